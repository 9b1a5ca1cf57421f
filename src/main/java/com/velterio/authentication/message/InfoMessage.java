package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;

/**
 * An info message informing the users about some new information.
 */
public class InfoMessage extends AbstractMessage {
    /**
     * ShutdownInfoMessage inherits this key, so a shutdown warning is stored under the same INFO
     * entry.
     */
    public static final String INFO = "INFO";

    /**
     * Required default constructor for serialization
     */
    public InfoMessage() {
    }

    /**
     * Constructor with info
     */
    public InfoMessage(String info) {
        setInfo(info);
    }

    /**
     * Set the info
     */
    public void setInfo(String info) {
        setString(INFO, info);
    }

    /**
     * Get the info
     */
    public String getInfo() {
        return getString(INFO);
    }
}
