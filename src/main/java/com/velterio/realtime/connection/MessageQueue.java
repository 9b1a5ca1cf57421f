package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.message.io.CustomMessageable;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Ring buffer of 8192 slots indexed by ever-increasing message ids. Id n lives in slot n & 8191.
 * _first is the lowest id still held and _count is the next id to assign.
 */
public class MessageQueue extends AbstractMessageQueue {
    private static final Logger log = LoggerFactory.getLogger(MessageQueue.class);

    private AbstractMessage[] messageArray;
    protected final Integer sema;
    long[] lastX;
    int lastXidx;
    static final int LASTXANDVAL = 7;

    static final int vectorSize = 8192;
    /**
     * vectorSize must stay a power of two for this mask to act as a modulo. For example, 8195 &
     * 8191 = 3.
     */
    static final int INDEX_MASK = vectorSize - 1;  //8191 (0x1FFF)
    private int _count;
    private int _first;
    long totalRoundTripTime = 0;

    public MessageQueue(String id, boolean cloneOn, boolean censorOn) {
        super(id, cloneOn, censorOn);
        messageArray = new AbstractMessage[vectorSize];
        sema = new Integer(0);
        lastX = new long[]{0, 0, 0, 0, 0, 0, 0, 0};
        lastXidx = 0;
    }

    protected void logOutMessage(AbstractMessage message) {
    }

    protected synchronized void addToMessageArray(AbstractMessage message, boolean notify) {
        int size = _count;
        // The id is the message's position in the stream, and clients request messages by this id.
        message.setMessageId(size);

        log.info("addToMessageArray: {}", size);
        logOutMessage(message);
        messageArray[size & INDEX_MASK] = message;
        // Once size - _first reaches 8191, all 8192 slots hold live ids and queueOverflow is
        // called. For example, _first 100 and size 8291.
        _count++;
        // check to see if we've overflowed the queue
        if (size - _first >= (INDEX_MASK)) queueOverflow();
        // notify the queue thread if necessary
        if (notify) doNotify();
    }

    public synchronized void addMessage(AbstractMessage message, String targetUsername, boolean notify) {
        if (message != null)  {
            message.setMessageQueuedTime(Messenger.getServerTime());
            // With cloning off, the caller's own instance is queued and gets the id. With cloning
            // on, the caller's object only gets the queued time.
            AbstractMessage copy = message;
            if (isCloneOn()) {
                copy = (AbstractMessage) message.clone();
            }
            addToMessageArray(copy, notify);
        }
    }

    public void doNotify() {
        // notify wakes a single thread waiting in doWait.
        synchronized (sema) {
            sema.notify();
        }
    }

    /**
     * May block up to 30 s for new ids. Returns messages from nextRequestedMessageId onward, or
     * null if none qualify. A maxMessages or maxSize of 0 or less means no limit.
     */
    public AbstractMessage[] getMessages(int nextRequestedMessageId, int maxMessages, int maxSize) {

        doWait(nextRequestedMessageId);

        AbstractMessage msg;
        AbstractMessage[] messages = null;

        int size = _count;
        if (maxMessages > 0) {
            // With next 10, maxMessages 5 and _count 40, size becomes 15 and ids 10 to 14 are
            // read.
            size = Math.min(size, nextRequestedMessageId + maxMessages);
        }
        AbstractMessage[] result = null;
        // A span of 8192 or more ids would wrap the ring, so such a request returns null.
        if (nextRequestedMessageId < size && (size - nextRequestedMessageId) < vectorSize) {
            messages = new AbstractMessage[size - nextRequestedMessageId];
            int index = 0;
            long totalMsgSize = 0;
            for (int i = nextRequestedMessageId, j = nextRequestedMessageId & INDEX_MASK; i < size; i++, j++) {
                j &= INDEX_MASK;
                msg = messageArray[j];
                // Cleared slots are skipped without ending the batch.
                if (null == msg) continue;

                // A CustomMessageable is never appended after other messages. It ends the batch
                // and heads the next call.
                if (index > 0 && msg instanceof CustomMessageable) {
                    break;
                }
                // The size threshold is only valid when there are more than 1 message in the queue
                // Also, it only takes effect when the accumulated size reaches max size.
                if (maxSize > 0 && maxMessages != 1) {
                    // With maxSize 1000 and messages of 400, 500 and 300, the first two are taken
                    // (900) and the third stops the batch. A first message of 1500 is sent alone.
                    long msgSize = msg.size();
                    // this means the current message size plus the total message size exceeds the max Limit
                    // also the current message size is smaller than max Limit
                    if (msgSize < maxSize && (totalMsgSize + msgSize) > maxSize) {
                        break;
                    }
                    // this means the current message size is larger than max Limit and previous message size
                    // is greater than 0. When it is the first message, we make an exception and just send out
                    // this message no matter how large the it is.
                    else if (msgSize >= maxSize && totalMsgSize > 0) {
                        break;
                    }
                    // up to this point, this message should be included in this call
                    totalMsgSize += msgSize;
                }

                messages[index++] = msg;
            }

            // Trims to the number actually collected. Stays null when nothing qualified.
            if (index > 0) {
                result = new AbstractMessage[index];
                System.arraycopy(messages, 0, result, 0, index);
            }
        }
        return result;
    }

    private void doWait(int nextRequestedMessageId) {
        // Waits only when the requested id has not been assigned yet. An add with notify ends the
        // wait early; otherwise it returns after 30 s and getMessages gives null.
        synchronized (sema) {
            try {
                if (nextRequestedMessageId >= _count) {
                    sema.wait(30000);
                }
            } catch (InterruptedException ie) {
                // Need to wake up and get out of here since the client may
                // be timing out and disconnecting.
                Thread.currentThread().interrupt();
            }
        }
    }

    protected int getVectorSize() {
        return messageArray.length;
    }

    protected AbstractMessage getElementAt(int index) {
        return messageArray[index];
    }

    protected void unsetElement(int index) {
        messageArray[index] = null;
    }

    public boolean isValid() {
        return true;
    }

    /**
     * Acknowledges every id below first. Their slots are cleared, and each sampled non-null
     * message adds its queue-to-now time to the last-eight ring and to the running total.
     */
    public void updateMessageQueue(int first) {
        final long currentTime = Messenger.getServerTime();
        AbstractMessage currMsg;

        for (int i = _first; i < first; i++){
            currMsg = messageArray[(i + 2) & INDEX_MASK];
            //in some instances, we might fail to update messageQueuedTime ==> ignore currMsg == null
            if(null != currMsg) {
                long diff = currentTime - currMsg.getMessageQueuedTime();
                lastX[lastXidx++] = diff;
                // The ring has 8 entries, so the index wraps from 7 to 0 (8 & 7 = 0).
                lastXidx &= LASTXANDVAL; // keeps the index between 0 and LASTXANDVAL

                totalRoundTripTime += diff; // accumulate for average round trip time
            }
            messageArray[i & INDEX_MASK] = null;
        }

        _first = first;
    }

    public int getMessageCount() {
        return _count;
    }

    protected void setFirst(int _first) {
        this._first = _first;
    }

    public int getFirst() {
        return _first;
    }

    public int getActiveMessageCount() {
        return _count - _first;
    }

    public long getTotalRoundTripTime() { return totalRoundTripTime; }

    /**
     * After wraparound a slot may hold a different id, so the stored id is compared with the one
     * asked for.
     */
    public boolean hasMessage(int messageId) {
        if (messageId >= _count) return false;
        int j = messageId & INDEX_MASK;
        AbstractMessage msg = messageArray[j];
        if(null == msg) return false;
        return (msg.getMessageId().intValue() == messageId);
    }

    /**
     * Averages all 8 entries, including unfilled zeros, so it reads low until eight samples exist.
     */
    public double getLastXAvgTime() {
        long total = 0;
        for (int i = 0; i < lastX.length; i++)
            total += lastX[i];
        return (double) total/lastX.length;
    }

    /**
     * Ids start again from 0 after cleanup.
     */
    public void cleanup() {
        super.cleanup();
        Arrays.fill(messageArray, null);
        _count = 0;
        _first = 0;
    }
}
