/*
 * Hook told of each message as it is sent and as it is received.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

public interface MessageWatcher {
    void sending(AbstractMessage message);
    void receiving(AbstractMessage message);
}
