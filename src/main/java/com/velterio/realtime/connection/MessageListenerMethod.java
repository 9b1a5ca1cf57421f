/*
 * Pairs a listener with the message class it handles, plus a lazily cached reflective Method and
 * an abstract-listener flag. Equality uses only the class and the listener, which lets
 * MessageListenerList match and deduplicate entries; the cached method and the flag play no part
 * in it.
 */
package com.velterio.realtime.connection;

import java.lang.reflect.Method;

public class MessageListenerMethod {
    MessageListener ml = null;
    Class messageClass = null;
    Method method = null;
    private boolean abstractListener = false;

    public MessageListenerMethod(MessageListener ml, Class messageClass) {
        this.ml = ml;
        this.messageClass = messageClass;
    }

    public MessageListener getMessageListener() {
        return ml;
    }

    public Class getMessageClass() {
        return messageClass;
    }

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public boolean isAbstractListener() {
        return abstractListener;
    }

    public void setAbstractListener(boolean abstractListener) {
        this.abstractListener = abstractListener;
    }
    
    /**
     * Throws NullPointerException if this entry's message class or listener is null.
     */
    public boolean equals(Object obj) {
        if (obj instanceof MessageListenerMethod) {
            MessageListenerMethod mlm = (MessageListenerMethod)obj;
            return getMessageClass().equals( mlm.getMessageClass() ) &&
                   getMessageListener().equals( mlm.getMessageListener() );
        }
        return false;
    }
}
