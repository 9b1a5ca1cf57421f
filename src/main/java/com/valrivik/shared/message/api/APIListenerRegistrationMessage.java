/*
 * Message extending AbstractMessage directly, not the API request or response bases, and carrying
 * one listener class name under the public listenerClassName key.
 */
package com.valrivik.shared.message.api;

import com.velterio.message.AbstractMessage;

public class APIListenerRegistrationMessage extends AbstractMessage {

    public static final String LISTENER_CLASSNAME = "listenerClassName";

    public String getListenerClassName() {
        return getString(LISTENER_CLASSNAME);
    }

    public void setListenerClassName(String listenerClassName) {
        setString(LISTENER_CLASSNAME, listenerClassName);
    }
}
