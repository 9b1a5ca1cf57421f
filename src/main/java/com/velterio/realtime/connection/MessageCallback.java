/*
 * Receives the response message for a request, or a Throwable on error.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

public interface MessageCallback {
    public void onResponse(AbstractMessage response);

    public void onError(Throwable throwable);
}
