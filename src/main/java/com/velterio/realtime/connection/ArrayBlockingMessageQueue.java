/*
 * Holds a bounded FIFO of outgoing messages for one consumer. addMessage stamps each message with
 * a queued time and the next number from totalCount, optionally clones and censors it, passes it
 * through overridable hooks and offers it to a fixed queue, calling queueOverflow when the queue
 * is full. getMessages drains the queue for a poller: it waits up to 30 seconds for the first
 * message, then takes more without waiting, within count and byte limits, and keeps the last batch
 * so an older request can be answered again. The ReentrantLock makes id assignment and enqueueing
 * one step, so ids reach the queue in rising order; cleanup drains the queue and resets the
 * counter under the same lock.
 */
package com.velterio.realtime.connection;

import com.velterio.authentication.MessagingUser;
import com.velterio.message.AbstractMessage;
import com.velterio.message.WrappedMessage;
import com.velterio.realtime.server.RealTimeSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArrayBlockingMessageQueue extends AbstractMessageQueue {

	/**
	 * Capacity is 8192; once it is reached, offer returns false and the message goes to
	 * queueOverflow instead of into the queue.
	 */
	private final ArrayBlockingQueue<AbstractMessage> queue = new ArrayBlockingQueue<AbstractMessage>(8192);
	/**
	 * The next id to hand out, counted since construction or the last cleanup; it also counts
	 * messages rejected by a full queue, and getMessages uses it as the upper bound for requested
	 * ids.
	 */
	private AtomicInteger totalCount = new AtomicInteger(0);
	/**
	 * Held around id assignment plus offer, around the drain in cleanup and in
	 * getActiveMessageCount; getMessages polls without it.
	 */
	private ReentrantLock lock = new ReentrantLock();
	/**
	 * The last non-empty batch from getMessages, returned unchanged when a poller asks for an id
	 * older than the current head; it is null until a batch has been returned.
	 */
	private AbstractMessage[] previousMessages;

	private static final Logger log = LoggerFactory.getLogger(ArrayBlockingMessageQueue.class);

	public ArrayBlockingMessageQueue(String id, boolean cloneOn, boolean censorOn) {
		super(id, cloneOn, censorOn);
	}

	protected AbstractMessage doClone(AbstractMessage message) {
		return (AbstractMessage) message.clone();
	}

	protected boolean isServerMessageQueue() {
		return false;
	}

	protected void doCensor(RealTimeSession censorRTS, MessagingUser censorUser, AbstractMessage message) {

	}

	protected void setSessionId(AbstractMessage message) {

	}

	/**
	 * Null messages are ignored. The queued time is set on the message that was passed in, before
	 * any clone. The id, session id, target and censoring then apply to the copy, and they reach
	 * the caller's object only when cloning is off. The first message after construction or
	 * cleanup gets id 0.
	 */
	public void addMessage(AbstractMessage message, String targetUser, boolean notify) {
		if (message != null) {

			RealTimeSession censorRTS = null;
			MessagingUser censorUser = null;
			if (isServerMessageQueue()) {
				censorRTS = getCensorRealTimeSession(message);
			}
			message.setMessageQueuedTime(Messenger.getServerTime());
			AbstractMessage copy = message;
			if (isCloneOn()) {
				copy = doClone(message);
			}
			lock.lock();
			try {
				// getAndIncrement returns the value before the increment, so a message's id equals
				// the number of messages numbered before it.
				int size = totalCount.getAndIncrement();
				copy.setMessageId(size);
				setSessionId(copy);
				if (targetUser != null) {
					copy.setTargetUsername(targetUser);
				}
				if (isCensorOn()) {
					doCensor(censorRTS, censorUser, copy);
				}
				// The hook may return a different object, such as a wrapper, and that object is
				// what gets logged and queued.
				copy = doAdditionalTranslation(copy);
				logOutMessage(copy);
				// offer never blocks; on a full queue the message is dropped even though its id
				// was already used.
				if (!queue.offer(copy)) {
					queueOverflow();
				}
			} finally {
				lock.unlock();
			}

		}
	}

	protected RealTimeSession getCensorRealTimeSession(AbstractMessage message) {
		return null;
	}

	protected AbstractMessage doAdditionalTranslation(AbstractMessage message) {
		return message;
	}

	protected void logOutMessage(AbstractMessage message) {

	}

	/**
	 * Return null if there are no messages. otherwise return a long poller of
	 * messages
	 * 
	 * @param nextRequestedMessageId continuing from the last message Id
	 * @param maxMessages maximum number of messages to retrieve
	 * @param maxSize maximum size in bytes to retrieve
	 * @return messages
	 */
	final public AbstractMessage[] getMessages(int nextRequestedMessageId, int maxMessages, int maxSize) {

		AbstractMessage[] messages;
		int count = 0;
		long totalMsgSize = 0;
		// Example: totalCount 10, next id 4, maxMessages 3 gives size min(10, 7) = 7 and 3 to
		// retrieve. With maxMessages 0 or less, only totalCount bounds the count. If the requested
		// id has caught up with totalCount, the count is forced to 1 so the call still waits for
		// one new message.
		int size = getMessageCount();
		if (maxMessages > 0) {
			size = Math.min(size, nextRequestedMessageId + maxMessages);
		}
		int maxNumToRetrieve = size - nextRequestedMessageId;

		if (maxNumToRetrieve < 1) {
			maxNumToRetrieve = 1;
		}

		AbstractMessage peek = queue.peek();

		// The head's id is above the requested id, so the poller is asking for messages already
		// taken; the previous batch is returned instead of draining more.
		if (peek != null && nextRequestedMessageId < peek.getMessageId()) {
			return previousMessages;
		}

		messages = new AbstractMessage[maxNumToRetrieve];
		AbstractMessage message;
		while (maxNumToRetrieve - count > 0) {
			message = null;
			if (count == 0) {
				try {
					// wait for first, then grab as many as possible
					message = queue.poll(30000, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					// The interrupt flag is restored and message stays null, so the loop ends and,
					// with nothing taken yet, null is returned.
					Thread.currentThread().interrupt();
				}
			} else {
				message = queue.poll();
			}
			if (message == null) {
				break;
			}
			addStat(message.getMessageQueuedTime());
			messages[count] = message;
			count++;
			// The byte limit applies only when maxSize is positive and more than one message is
			// allowed.
			if (maxSize > 0 && maxMessages != 1) {
				long msgSize = message.size();
				// The message that crosses the limit is already stored, so a batch can exceed
				// maxSize by one message. Example: maxSize 100, with 60 bytes taken and then a
				// 50-byte message: 50 < 100 and 110 > 100, so the loop stops holding both. A first
				// message of 150 bytes does not stop the loop because the total is still 0.
				if ((msgSize < maxSize && (totalMsgSize + msgSize > maxSize)) || (msgSize >= maxSize && totalMsgSize > 0)) {
					break;
				}
				totalMsgSize += msgSize;
			}
		}

		// A full array is returned as is; a shorter batch is copied to an array of exactly count.
		// Null means nothing arrived within 30 seconds.
		if (count > 0) {
			if (count == maxNumToRetrieve) {
				previousMessages = messages;
				return messages;
			} else {
				AbstractMessage[] result = new AbstractMessage[count];
				System.arraycopy(messages, 0, result, 0, count);
				previousMessages = result;
				return result;
			}
		} else {
			return null;
		}
	}

	/**
	 * Logs before draining so the reported count is the pre-cleanup size. The counter is reset
	 * inside the lock, so ids restart at 0 for later messages. WrappedMessage cleanup runs after
	 * the lock is released.
	 */
	public synchronized void cleanup() {
		log.info("clean up queue for " + getDisplayName() + " with " + getActiveMessageCount() + " messages");
		super.cleanup();
		lock.lock();
		List<AbstractMessage> messages;
		try {
			messages = new ArrayList<AbstractMessage>(queue.size());
			queue.drainTo(messages);
			queue.clear();
			totalCount.set(0);
		} finally {
			lock.unlock();
		}
		for (int i = 0; i < messages.size(); i++) {
			AbstractMessage msg = messages.get(i);
			if (msg != null) {
				if (msg instanceof WrappedMessage) {
					WrappedMessage wm = (WrappedMessage) msg;
					wm.cleanup();
				}
			}
		}
	}

	public void doNotify() {

	}

	public boolean hasMessage(int messageId) {
		return false;
	}

	public int getActiveMessageCount() {
		lock.lock();
		try {
			return queue.size();
		} finally {
			lock.unlock();
		}
	}

	public int getMessageCount() {
		return totalCount.get();
	}

	// these stats measure the amount of time the message spent in the queue
	private static final int STAT_COUNT = 7;
	/**
	 * A ring of the last seven queue wait times in milliseconds, each measured when getMessages
	 * takes the message out.
	 */
	private final long[] stats = new long[STAT_COUNT];
	AtomicInteger statCounter = new AtomicInteger(0);

	private void addStat(long queueTime) {
		int count = statCounter.getAndIncrement();
		// floorMod keeps the index in 0..6 even after the counter wraps to negative values.
		stats[Math.floorMod(count, STAT_COUNT)] = System.currentTimeMillis() - queueTime;
	}

	public double getLastXAvgTime() {
		long total = 0;
		for (int i = 0; i < stats.length; i++) {
			total += stats[i];
		}
		// Slots not yet filled count as zero. Example: total 20 gives 2.86.
		return (double) total / stats.length;
	}
}
