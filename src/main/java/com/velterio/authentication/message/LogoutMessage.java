package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;
import com.velterio.message.ProtocolMessage;

/**
 * Logout message for logout
 */
public class LogoutMessage extends AbstractMessage implements ProtocolMessage {
    /**
     * Required default constructor for serialization
     */
    public LogoutMessage() {
    }
}
