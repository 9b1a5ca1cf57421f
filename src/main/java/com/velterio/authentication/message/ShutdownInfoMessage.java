package com.velterio.authentication.message;

/**
 * A shutdown warning message.
 */
public class ShutdownInfoMessage extends InfoMessage {

    /**
     * Required default constructor for serialization
     */
    public ShutdownInfoMessage() {
    }

    /**
     * Constructor with warning message
     */
    public ShutdownInfoMessage(String warningMessage) {
        // The warning is stored under InfoMessage's INFO key, so getInfo returns it.
        super(warningMessage);
    }

}
