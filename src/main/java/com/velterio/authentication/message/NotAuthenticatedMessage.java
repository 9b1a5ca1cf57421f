package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;

/**
 * Not Authenticated Message
 */
public class NotAuthenticatedMessage extends AbstractMessage {
    /**
     * Required default constructor for serialization
     */
    public NotAuthenticatedMessage() {
    }
}
