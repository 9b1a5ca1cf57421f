package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

public interface MessageQueueListener {
    /**
     * Called when a message is queued, with the conflated message passed alongside, and when it is
     * delivered.
     */
    void onMessageQueued(String queueId, AbstractMessage msg, AbstractMessage conflatedMessage);
    void onMessageDelivered(String queueId, AbstractMessage msg);
}
