/*
 * An IOException that carries an AbstractMessage alongside its text, readable through
 * getErrorMessage. The message is stored as given, so it may be null.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

import java.io.IOException;

public class MessageErrorResponseException extends IOException {
    AbstractMessage errorMessage;

    public MessageErrorResponseException(String message, AbstractMessage errorMessage) {
        super(message);
        this.errorMessage = errorMessage;
    }

    public AbstractMessage getErrorMessage() {
        return errorMessage;
    }
}
