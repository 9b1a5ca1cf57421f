package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

/**
 * Message watcher that ignores all sent and received messages.
 */
public class NullMessageWatcher implements MessageWatcher {

    /**
     * Both callbacks do nothing, so watched messages are left unchanged.
     */
    public void sending(AbstractMessage abstractMessage) {
    }

    public void receiving(AbstractMessage abstractMessage) {
    }
}
