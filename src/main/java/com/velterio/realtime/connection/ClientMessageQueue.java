/*
 * A queue with cloning and censoring off that turns every message into a ClientWrappedMessage
 * built with its WireFormat before queueing it. It writes no per-message log.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.wireformat.WireFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientMessageQueue extends ArrayBlockingMessageQueue {

    private static final Logger log = LoggerFactory.getLogger(ClientMessageQueue.class);

    private WireFormat wireFormat;
    
    public ClientMessageQueue(String id,WireFormat wireFormat) {
        super(id,false,false);
        this.wireFormat = wireFormat;
    }

    /**
     * Forced off regardless of any constructor flag, so addMessage queues the caller's message
     * object itself.
     */
    public boolean isCloneOn() {
        return false;
    }

    protected void logOutMessage(AbstractMessage message) {}

    protected AbstractMessage doAdditionalTranslation(AbstractMessage message) {
        WireFormat wireFormat = this.wireFormat;
        return new ClientWrappedMessage(message, wireFormat);
    }
}
