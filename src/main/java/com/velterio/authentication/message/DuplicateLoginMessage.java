package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;

/**
 * Duplicate login is detected
 */
public class DuplicateLoginMessage extends AbstractMessage {
    public static final String MESSAGE = "MESSAGE";
    /**
     * This key is private, so the duplicate session id is reachable only through
     * setDupliateSessionId and getDupliateSessionId.
     */
    private static final String DUPSESSID = "DUPSESSID";

    /**
     * Required default constructor for serialization
     */
    public DuplicateLoginMessage() {
    }

    /**
     * Constructor with message
     */
    public DuplicateLoginMessage(String message) {

        // Only the message text is set. The duplicate session id must be set separately.
        setMessage(message);
    }

    /**
     * Set the message
     */
    public void setMessage(String message) {
        setString(MESSAGE, message);
    }

    /**
     * Get the message
     */
    public String getMessage() {
        return getString(MESSAGE);
    }

    /**
     * Set the duplicate session id.
     * @param id Duplicate session id
     */
    public void setDupliateSessionId(String id) {
        setString(DUPSESSID, id);
    }

    /**
     * Get the duplicate session id.
     */
    public String getDupliateSessionId() {
        return getString(DUPSESSID);
    }
}
