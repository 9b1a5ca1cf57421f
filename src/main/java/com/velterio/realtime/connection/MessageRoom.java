/*
 * A named broadcast room. sendMessage pushes each message to observer queues through CxObservable,
 * and also invokes processMessage on listeners registered for the message's exact class if the
 * room's filter allows it. When a queue joins as an observer, the room also records it in
 * occupants by id and adds the room name to the queue's subscriptions. The room is written to a
 * MessageableWriter, and read back from a MessageableReader, as its name plus a numbered list of
 * occupant ids and names.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.CxObservable;
import com.velterio.util.Helper;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

public class MessageRoom extends CxObservable implements Messageable {

    String name = null;
    Hashtable occupants;
    MessageListenerList messageListenerList = new MessageListenerList();
    private static final String NAME = "NAME";
    private static final String OCCUPANT = "OCCUPANT";
    private MessageRoomFilter filter;

    private static MessageRoomFilter defaultFilter = new DefaultMessageRoomFilter();

    public void sendMessage(AbstractMessage message) {
        // Observers are notified before listeners. The filter gates only listeners, never
        // observers.
        notifyObservers(message);
        notifyMessageListeners(message);
    }

    public void sendMessages(AbstractMessage[] messages) {
        notifyObservers(messages);
        notifyMessageListeners(messages);
    }

    /**
     * Constructor used for Messageable objects
     */
    public MessageRoom() {
        // The name stays null until populate sets it.
        this.filter = defaultFilter;
    }

    /**
     * Constructor used for default MessageRoomFilter
     *
     * @param name Name
     */
    public MessageRoom(String name) {
        this(name, defaultFilter);
    }

    /**
     * Constructor
     *
     * @param filter MessageRoomFilter used to filter MessageListenerNotifications
     */
    public MessageRoom(String name, MessageRoomFilter filter) {
        this.name = name;
        this.filter = filter;
    }

    public String getName() {
        return name;
    }

    /**
     * Rooms are equal by name alone; this throws NullPointerException if the other room's name is
     * null.
     */
    public boolean equals(Object obj) {
        if (obj instanceof MessageRoom) {
            return ((MessageRoom) obj).getName().equals(this.getName());
        }
        return false;
    }

    public void addMessageListener(AbstractMessage t, MessageListener m) {

        // Registers under the runtime class of the sample message t, so only messages of exactly
        // that class reach m.
        messageListenerList.add(t.getClass(), m);

    }

    public void removeMessageListener(MessageListener m) {

        messageListenerList.remove(m);
    }

    public void removeMessageListener(AbstractMessage t, MessageListener m) {
        messageListenerList.remove(t.getClass(), m);
    }

    public void removeAllListeners() {
        // Replaces the registry instead of clearing it; enumerations already handed out are copies
        // and keep running.
        messageListenerList = new MessageListenerList();
    }

    private void notifyMessageListeners(AbstractMessage am) {
        // Null messages, and messages the filter rejects, reach no listener.
        if (am != null && filter.filterMessageNotification(am)) {
            Object[] oneParam = new Object[1];
            oneParam[0] = am;
            Enumeration listeners = messageListenerList.get(am.getClass());
            MessageListener ml;
            Method m;
            MessageListenerMethod mlm;
            while (listeners != null && listeners.hasMoreElements()) {
                mlm = (MessageListenerMethod) listeners.nextElement();
                ml = mlm.getMessageListener();
                m = mlm.getMethod();

                try {
                    if (m == null) {
                        // On first delivery the method is looked up by the message's runtime class
                        // and stored on the shared entry, so later deliveries skip the lookup.
                        // Only public methods are found.
                        m = ml.getClass().getMethod(MessageListener.METHOD_NAME, am.getClass());
                        // cache the looked-up method
                        mlm.setMethod(m);
                    }
                    m.invoke(ml, oneParam);
                } catch (Exception ignored) {
                    Helper.printTrace(ignored);
                }
            }
        }
    }

    private void notifyMessageListeners(AbstractMessage[] ams) {
        if (ams != null) {
            for (int i = 0; i < ams.length; i++) {
                this.notifyMessageListeners(ams[i]);
            }
        }
    }

    public void addObserver(AbstractMessageQueue mq) {
        // occupants is created on the first join; until then getObservers returns null.
        if (occupants == null) occupants = new Hashtable();
        super.addObserver(mq);
        occupants.put(mq.getId(), mq);
        mq.addSubscription(getName());
    }

    public void deleteObserver(AbstractMessageQueue mq) {
        // A delete before any queue has joined does nothing at all.
        if (occupants != null) {
            super.deleteObserver(mq);
            occupants.remove(mq.getId());
            mq.deleteSubscription(getName());
        }
    }

    public Hashtable getObservers() {
        return occupants;
    }

    /**
     * Reads OCCUPANT0ID, OCCUPANT1ID and so on until the first missing id, with each one's name if
     * written. Each entry becomes a new queue with cloning and censoring off.
     */
    public void populate(MessageableReader ma) {
        String name;
        String id;
        this.name = ma.getString(NAME);
        for (int i = 0; ma.getString(OCCUPANT + i + "ID") != null; i++) {
            name = ma.getString(OCCUPANT + i + "NAME");
            id = ma.getString(OCCUPANT + i + "ID");
            MessageQueue q = new MessageQueue(id, false, false);
            q.setName(name);
            addObserver(q);
        }
    }

    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(NAME, name);
        if (occupants != null) {
            Enumeration em = occupants.elements();
            // Numbering follows Hashtable enumeration order, not join order, and starts at 0
            // because populate reads from index 0 until the first missing id.
            int i = 0;
            while (em.hasMoreElements()) {
                AbstractMessageQueue q = (AbstractMessageQueue) em.nextElement();
                // Every occupant has an id, which populate reads the list by; the name may be absent.
                if (q.getName() != null) {
                    ma.setString(OCCUPANT + i + "NAME", q.getName());
                }
                ma.setString(OCCUPANT + i + "ID", q.getId());
                i++;
            }
        }
    }
}
