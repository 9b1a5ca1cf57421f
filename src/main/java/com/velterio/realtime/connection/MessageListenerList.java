/*
 * Registry of message listeners indexed two ways, by listener and by message class, each key
 * mapping to a list of MessageListenerMethod entries. Every add and remove updates both maps so
 * they stay mirror images. get hands out an Enumeration over a copy of a class's list, so callers
 * can iterate while listeners change. Lookup is by exact class, so a listener registered for a
 * superclass is not returned for a subclass.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MessageListenerList {
    private HashtableOfVectors keyByListener = new HashtableOfVectors();
    private HashtableOfVectors keyByClass = new HashtableOfVectors();

    public MessageListenerList() {
    }

    // register the listener for every message type its processMessage methods accept
    public synchronized void add(MessageListener m) {
        // getMethods returns public methods, including inherited ones. Only processMessage methods
        // with exactly one parameter of type AbstractMessage or a subclass are registered. For
        // example, a listener with processMessage(FooMessage) and processMessage(BarMessage) ends
        // up under both classes.
        Method[] methods = m.getClass().getMethods();
        for (Method method : methods) {
            String name = method.getName();
            if (name.equals(MessageListener.METHOD_NAME)) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length == 1) {
                    Class<?> msgClass = parameterTypes[0];
                    if (AbstractMessage.class.isAssignableFrom(msgClass))
                        add(msgClass, m);
                }
            }
        }
    }

    public synchronized void add(Class t, MessageListener m) {
        // Entries are equal when class and listener match, so adding the same pair twice leaves
        // one entry in each map.
        MessageListenerMethod mlm = new MessageListenerMethod(m, t);
        keyByListener.add(m, mlm);
        keyByClass.add(t, mlm);
    }

    /*
     * @param t Message subclass
     *
     * returns the Object: java.util.Enumeration
     */
    public synchronized Enumeration get(Class t) {
        // Returns null, not an empty enumeration, when nothing is registered for exactly class t.
        List l = keyByClass.get(t);
        Enumeration e = null;
        if (l != null) {
            List copy = new LinkedList(l);
            Collections.copy(copy, l);  // this makes the enumeration safe for modification
            e = Collections.enumeration(copy);
        }
        return e;
    }

    public boolean hasListeners(Class t) {
        List l = keyByClass.get(t);
        // The size check is a guard only: remove deletes a class key as soon as its list empties.
        return (l != null && l.size() > 0);
    }

    public synchronized void remove(Class t, MessageListener m) {
        // A fresh entry is built only to match stored ones through equals, which compares class
        // and listener, so the method cached on the stored entry doesn't affect the match.
        MessageListenerMethod mlm = new MessageListenerMethod(m, t);
        keyByListener.remove(m, mlm);
        keyByClass.remove(t, mlm);
    }

    public synchronized void remove(MessageListener m) {
        // Drops the listener's whole list from keyByListener first, then removes each of its
        // entries from the per-class lists, deleting any class key whose list becomes empty.
        List arrayOfMLMs = keyByListener.remove(m);
        if (arrayOfMLMs != null) {
            MessageListenerMethod mlm;
            for (int i = 0; i < arrayOfMLMs.size(); i++) {
                mlm = (MessageListenerMethod) arrayOfMLMs.get(i);
                keyByClass.remove(mlm.getMessageClass(), mlm);
            }
        }
    }

    public synchronized void remove(Class t) {
        // The mirror of remove(MessageListener): every listener registered for t loses that entry,
        // and a listener left with no entries disappears from keyByListener.
        List arrayOfMLMs = keyByClass.remove(t);
        if (arrayOfMLMs != null) {
            MessageListenerMethod mlm;
            for (int i = 0; i < arrayOfMLMs.size(); i++) {
                mlm = (MessageListenerMethod) arrayOfMLMs.get(i);
                keyByListener.remove(mlm.getMessageListener(), mlm);
            }
        }
    }

    /**
     * Map from key to an ArrayList of distinct values. Because a key is removed once its list
     * empties, every key that is present has a non-empty list.
     */
    private class HashtableOfVectors {
        Map ht;

        public HashtableOfVectors() {
            ht = new HashMap();
        }

        public synchronized void add(Object key, Object value) {
            if (ht.containsKey(key)) {
                if (!((List) ht.get(key)).contains(value)) {
                    ((List) ht.get(key)).add(value);
                }
            } else {
                List l = new ArrayList();
                l.add(value);
                ht.put(key, l);
            }
        }

        public List get(Object key) {
            return (List) ht.get(key);
        }

        public synchronized List remove(Object key) {
            return (List) ht.remove(key);
        }

        public synchronized void remove(Object key, Object value) {
            List l = (List) ht.get(key);
            if (l != null) {
                l.remove(value);
                if (l.size() == 0) {
                    ht.remove(key);
                }
            }
        }

        /**
         * Removes value from the list under each given key; a null key list is ignored.
         */
        public synchronized void remove(List keys, Object value) {
            if (keys != null) {
                for (int i = 0; i < keys.size(); i++) {
                    remove(keys.get(i), value);
                }
            }
        }
    }
}
