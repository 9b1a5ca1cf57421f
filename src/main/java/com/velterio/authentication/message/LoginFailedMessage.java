package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;

/**
 * Login failed message for any failure during the login process.
 */
public class LoginFailedMessage extends AbstractMessage {
    /**
     * These key names match BulkAccountLoginFailedMessage, but this message carries no target
     * user.
     */
    public static final String REASON = "REASON";
    public static final String REASONDETAIL = "REASONDETAIL";

    /**
     * Required default constructor for serialization
     */
    public LoginFailedMessage() {
    }

    /**
     * Constructor with reason
     * @param reason login failed reason
     */
    public LoginFailedMessage(String reason) {
        // Only the reason is set. The detail stays unset until setReasonDetail is called.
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
