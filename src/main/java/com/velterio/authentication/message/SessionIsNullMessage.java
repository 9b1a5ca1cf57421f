package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;

/**
 * Indicates that no session could be found for a client message.
 */
public class SessionIsNullMessage extends AbstractMessage {

    /**
     * Required default constructor for serialization
     */
    public SessionIsNullMessage() {
    }
}
