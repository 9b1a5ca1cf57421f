package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.message.ResponseMessage;
import com.velterio.realtime.server.RealTimeSession;

import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Message queue fed by topic notifications through update(). The concrete subclass is chosen by
 * the static factory methods.
 */
public abstract class AbstractMessageQueue implements Observer {
	
	public static final String NAME 		= "NAME";
	public static final String ID 			= "ID";
	
	private String id							= null;
	private String name						= null;
	private boolean cloneOn 				= true;
	private boolean censorOn 				= true;

    private static final Logger log = LoggerFactory.getLogger(AbstractMessageQueue.class); 
    
    /**
     * Nothing here assigns this. While true, both factories return the array-blocking variants.
     */
    private static boolean useArrayBlockingQueue = true;
    
    // Subscription stuff. This remembers rooms being subscribed to.
	private List<String> subscribedRooms;
	
	/**
	 * A message queue for a particular client.
	 * 
	 * @param id  The client id.
	 * @param cloneOn  True if we should clone messages before sending them to clients. When set to true,
	 *                 clients don't share message objects.
	 * @param censorOn  True if we should censor the messages as we process them.
	 */
	public AbstractMessageQueue(String id, boolean cloneOn, boolean censorOn) {
        this.id = id;
        this.cloneOn = cloneOn;
        this.censorOn = censorOn;
    }
	
	public static AbstractMessageQueue getClientMessageQueue(String id, boolean cloneOn, boolean censorOn) {
        if(useArrayBlockingQueue) {
        	return new ArrayBlockingMessageQueue(id, cloneOn, censorOn);
        } else {
        	return new MessageQueue(id, cloneOn, censorOn);
        }
        
    }
	
	public static AbstractMessageQueue getServerMessageQueue(String id, RealTimeSession rts, boolean useFile,
			List<MessageQueueListener> listeners) {

		// Only the FileMessageQueue branch receives the listeners; the other three branches drop
		// them.
		if(useArrayBlockingQueue) {
			if (useFile) {
				return new FileMessageQueue(id, rts, listeners);
			} else {
				return new ArrayBlockingServerFileMessageQueue(id, rts);
			}
        } else {
        	if (useFile) {
				return new ServerFileMessageQueue(id, rts);
			} else {
				return new ServerMessageQueue(id, rts);
			}
        }
        
    }
	
    public boolean isCloneOn() {        
        return cloneOn;
    }
    
    public boolean isCensorOn() {
    	return censorOn;
    }

    public void update(Observable o, Object arg){
        // Only single messages and arrays are queued. A List or any other argument is ignored,
        // unlike in AbstractMessageDispatcher.update.
        if (arg instanceof AbstractMessage) {
            addMessage((AbstractMessage)arg);

        } else if (arg instanceof AbstractMessage[]) {
        	AbstractMessage[] msgs = (AbstractMessage[])arg;
        	addMessages(msgs);
        }
    }
    
    public abstract void addMessage(AbstractMessage msg, String ourCommandId, boolean LastOfBatch);

    /**
     * A null message is dropped. A single message is always the last of its batch, and no doNotify
     * is issued here.
     */
    public final void addMessage(AbstractMessage msg) {
    	if (msg != null)
    		addMessage(msg, null, true);
    }
    
    /*
     * Adds all messages, then notifies once.
     */
    public final void addMessages(AbstractMessage[] msgs) {
		if (msgs != null) {
			for (int i=0; i<msgs.length; i++) {
				AbstractMessage message = msgs[i];
				// Only the final element is marked last, e.g. three messages give false, false,
				// true. Null elements are passed on unchecked.
				addMessage(message, null, i == msgs.length-1);
			}
			// One notification for the whole batch, issued even for an empty array.
			doNotify();
		}
    }
    
    /**
     * Same contract as the array version, but subclasses may override it.
     */
    public void addMessages(List<AbstractMessage> msgs) {
		if (msgs != null) {
			for (int i=0; i<msgs.size(); i++) {
				AbstractMessage message = msgs.get(i);
				addMessage(message, null, i == msgs.size()-1);
			}
			doNotify();
		}
    }

    /**
     * A request message from the real-time client for all messages from nextRequestedMessageId to the 
     * client's most recently received messages.
     * 
     * @param nextRequestedMessageId
     * @return an array of AbstractMessage objects.
     */
    public AbstractMessage[] getMessages(int nextRequestedMessageId){
        // Passes 0 for timeout and maxMessages; the subclass defines what those mean.
        return getMessages(nextRequestedMessageId, 0, 0);
    }
    
    public abstract AbstractMessage[] getMessages(int nextRequestedMessageId, int timeout, int maxMessages);
    
    public abstract boolean hasMessage(int messageId);

    public void processMessage(ResponseMessage msg) {
        // An OK response with a non-zero reference id trims the queue, e.g. reference 42 gives
        // updateMessageQueue(41). Any other response only notifies.
        if (msg.getStatus().equals("OK") 
        		&& msg.getReferenceMessageId().intValue() != 0) {
        	updateMessageQueue(msg.getReferenceMessageId().intValue()-1);
        } else {
        	doNotify();
        }
    }
    
    /**
     * No-op by default; queues that keep history override this.
     */
    public void updateMessageQueue(int firstValidMessageId) {
		// noop
	}
    
    protected void queueOverflow(){
        log.error("Queue Overflowed " + getName() + " " + getId());
    }

    
    public String getId() {
        return id;
    }
    
    public void setId(String id) { 
    	this.id = id;
    }
    
    public String getName() {
        return name;
    }
      
    public void setName(String name) { 
    	this.name = name;
    }
    
    /**
     * Prefers the name and falls back to the id, which may also be null.
     */
    public String getDisplayName() {
    	if (getName() != null) {
    		return getName(); 
    	}
    	return getId();
    }
    
    /**
	 * Add a subscription to the specified room.
	 * 
	 * @param room  The room being subscribed to.
	 */
	public void addSubscription(String room) {
		// Created on the first subscription; until then the list is null.
		if(subscribedRooms == null)
			this.subscribedRooms = new Vector<String>();
		subscribedRooms.add(room);
	}
	
	/** 
	 * Remove a subscription from the specified room.
	 * 
	 * @param room  The room from which we are unsubscribing.
	 */
	public void deleteSubscription(String room) {
		if(subscribedRooms == null)
			return;
		subscribedRooms.remove(room);
	}
	
	/**
	 * Returns a list of the rooms already subscribed to.
	 * 
	 * @return a list Strings, each of which is a room subscribed to.
	 */
	public List getSubscribedRooms() {
		// Returns the live list, not a copy, and null before the first addSubscription.
		return subscribedRooms;
	}
	
	public abstract int getActiveMessageCount();
	
	public abstract int getMessageCount();
	
	public abstract double getLastXAvgTime();
	
	public boolean isValid() {
		return true;
	}
	
	public abstract void doNotify();
	
	/**
	 * Empties the rooms but keeps the list, and unsubscribes from nothing itself.
	 */
	public void cleanup() {
		if(subscribedRooms != null)
			subscribedRooms.clear();
	}
	
	public long getTotalRoundTripTime() {
		return 0L;
	}
}
