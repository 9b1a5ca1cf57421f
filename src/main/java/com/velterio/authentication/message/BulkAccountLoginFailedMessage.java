package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;

/**
 * Reports a failed login for a target user. The reason keys have the same names as those in
 * LoginFailedMessage.
 */
public class BulkAccountLoginFailedMessage extends AbstractMessage {
    public static final String REASON = "REASON";
    public static final String REASONDETAIL = "REASONDETAIL";

    /**
     * Required default constructor for serialization
     */
    public BulkAccountLoginFailedMessage() {
    }

    /**
     * Constructor with username and reason
     * @param username target user
     * @param reason login failed reason
     */
    public BulkAccountLoginFailedMessage(String username, String reason) {
        // The user goes through the inherited setTargetUsername, so this class has no username key
        // of its own. The reason detail is left unset here.
        setTargetUsername(username);
        setReason(reason);
    }

    /**
     * Set the reason
     * @param reason login failed reason
     */
    public void setReason(String reason) {
        setString(REASON, reason);
    }

    /**
     * Get the reason
     * @return failed reason
     */
    public String getReason() { return getString(REASON); }

    /**
     * Set the reason detail
     * @param detail detail of the login error
     */
    public void setReasonDetail(String detail) {
        setString(REASONDETAIL, detail);
    }

    /**
     * Get the detail of the reason
     * @return detail of the reason
     */
    public String getReasonDetail() {
        return getString(REASONDETAIL);
    }
}
