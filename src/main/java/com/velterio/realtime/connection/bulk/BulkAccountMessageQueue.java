/*
 * Acts as the message queue of one bulk-account session and forwards every added message to a
 * shared bulk queue, tagged with this session's username. Its read-side methods return null, false
 * or zero, so it holds no messages of its own. If the shared queue reports itself invalid, an add
 * triggers BulkAccountServer.processLogout for this session instead. After cleanup both references
 * are null, so later adds are logged and discarded.
 */
package com.velterio.realtime.connection.bulk;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.AbstractMessageQueue;
import com.velterio.realtime.server.RealTimeSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BulkAccountMessageQueue extends AbstractMessageQueue {

    private static final Logger log = LoggerFactory.getLogger(BulkAccountMessageQueue.class);

    RealTimeSession rts = null;
    AbstractMessageQueue bulkMessageQueue = null;

    public BulkAccountMessageQueue(String id, AbstractMessageQueue bulkMessageQueue, RealTimeSession rts) {
        super(id, true, true);
        this.rts = rts;
        this.bulkMessageQueue = bulkMessageQueue;
    }

    public void setBulkMessageQueue(AbstractMessageQueue bulkMessageQueue) {
        this.bulkMessageQueue = bulkMessageQueue;
    }

    /**
     * targetUser is ignored in favour of the session's username. A null message is ignored without
     * logging, and a missing session or bulk queue logs a warning and drops the message. When the
     * shared queue is invalid, the message is not delivered anywhere.
     */
    public void addMessage(AbstractMessage message, String targetUser, boolean notify) {
        if (message != null) {
            if (rts == null || bulkMessageQueue == null) {
                logNullComponent(message);
                return;
            }

            // redirect to bulkMessageQueue
            log.info("-------BulkAccountMessageQueue.addMessage:22-rts.getUsername()-" + rts.getUsername() + "-");
            if (bulkMessageQueue.isValid()) {
                bulkMessageQueue.addMessage(message, rts.getUsername(), notify);
            } else {

                // the bulk queue is no longer valid, so log this session out
                BulkAccountServer.getInstance().processLogout(rts);
            }
        }
    }

    /**
     * Passes the notification on to the shared queue; with no queue set it does nothing.
     */
    public void doNotify() {
        if (bulkMessageQueue != null) {
            bulkMessageQueue.doNotify();
        }
    }

    /** {@inheritDoc} */
    public AbstractMessage[] getMessages(int nextRequestedMessageId, int ignoredMaxPacketCount, int ignoredMaxMessageSize) {
        // ignore args
        return null;
    }

    public void updateMessageQueue(int firstValidMessageId) {
        // Do nothing
    }

    /** {@inheritDoc} */
    public boolean hasMessage(int messageId) {
        // Do nothing
        return false;
    }

    public void cleanup() {
        super.cleanup();
        rts = null;
        bulkMessageQueue = null;
    }

    private void logNullComponent(AbstractMessage message) {
        log.warn("BulkAccountMessageQueue.addMessage: rts is null, message discarded" + message.getClass().getName());
    }

    /**
     * Zero because messages are forwarded and never held here; the other counters below return
     * zero for the same reason.
     */
    public int getMessageCount() {
        return 0;
    }

    public double getLastXAvgTime() {
        return 0.0;
    }

    public int getActiveMessageCount() {
        return 0;
    }
}
