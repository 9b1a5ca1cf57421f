package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

/**
 * Objects implementing this interface will be used in {@link MessageRoom} to filter {@link MessageListener} method
 * callback invocation.
 */
public interface MessageRoomFilter {
    /**
     * Determines whether the message listeners of a {@link MessageRoom} should be notified given the
     * specified message.
     *
     * @param message the message to be notified
     * @return true if the message listeners should be notified, false otherwise
     */
    boolean filterMessageNotification(AbstractMessage message);
}
