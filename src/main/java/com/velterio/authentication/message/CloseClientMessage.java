package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;
import com.velterio.message.ProtocolMessage;

/**
 * Shutdown client message.
 */
public class CloseClientMessage extends AbstractMessage implements ProtocolMessage {
    public static final String REASON = "REASON";
    public static final String RESTART = "RESTART";

    /**
     * Required default constructor for serialization
     */
    public CloseClientMessage() {
        // Restart defaults to false here. The two-argument constructor stores whatever it is
        // given, including null.
        setRestart(Boolean.FALSE);
    }

    /**
     * Constructor with reason
     */
    public CloseClientMessage(String reason, Boolean restart) {
        setReason(reason);
        setRestart(restart);
    }

    /**
     * Set the reason
     */
    public void setReason(String reason) {
        setString(REASON, reason);
    }

    /**
     * Get the reason for close client
     */
    public String getReason() { return getString(REASON); }

    /**
     * Set restart
     */
    public void setRestart(Boolean restart) { setBoolean(RESTART, restart); }

    /**
     * Get restart
     */
    public Boolean getRestart() { return getBoolean(RESTART); }
}
