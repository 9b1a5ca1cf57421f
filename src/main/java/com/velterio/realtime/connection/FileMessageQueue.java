/*
 * Queues outgoing messages for one real-time session. Each message is marshalled into a
 * per-session file, and only an in-memory index of offsets and lengths is kept. addMessage numbers
 * a message, writes its bytes through a buffered stream, appends a ByteWrappedMessage and wakes a
 * waiting reader. getMessages drains entries, flushes the buffer and moves them to a delivered
 * list, and each entry's write() later copies its bytes back from the file. updateMessageQueue
 * reports deliveries to listeners and empties the file once the acknowledged id catches up, with
 * all state guarded by one fair lock.
 */
package com.velterio.realtime.connection;

import com.velterio.core.util.IoUtils;
import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.io.CustomMessageable;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerMessenger;
import com.velterio.realtime.server.SessionManager;
import com.velterio.realtime.server.configuration.ServerConfiguration;
import com.velterio.realtime.wireformat.WireFormat;
import com.velterio.util.FastByteArrayOutputStream;
import com.google.common.io.CountingOutputStream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.io.input.BoundedInputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class FileMessageQueue extends AbstractMessageQueue {
	private static final Logger log = LoggerFactory.getLogger(FileMessageQueue.class);

	/**
	 * Shared by every instance; each session's file sits here as FMQ_ followed by the session id.
	 */
	private static final String FILE_DIR = ServerConfiguration.getInstance().getMessageFileCacheDir();

	protected RealTimeSession rts = null;

	private final CopyOnWriteArrayList<MessageQueueListener> listeners = new CopyOnWriteArrayList<>();

	/**
	 * Entries written to the file but not yet returned by getMessages, oldest first.
	 */
	private final Deque<ByteWrappedMessage> indexList = new LinkedList<>();

	/**
	 * Entries returned by getMessages that wait for the next updateMessageQueue to report them to
	 * listeners.
	 */
	private final List<ByteWrappedMessage> deliveredList = new LinkedList<>();

	/**
	 * Fair lock guarding the lists, counters and streams; available lets getMessages sleep until
	 * addMessage signals.
	 */
	private final ReentrantLock lock = new ReentrantLock(true);

	private final Condition available = lock.newCondition();

	/**
	 * Bytes written since the file was last opened; the next message's bytes start here.
	 */
	private long writeOffset = 0;

	private FileInputStream fis;

	private FileOutputStream fos;

	private BufferedOutputStream writeBuffer;

	private File file;

	/**
	 * Next message id, counting up from 0 per addMessage call, including a call that overflows.
	 */
	private int count = 0;

	/**
	 * These defaults (1 GiB, 256 KiB, 1 MiB) hold unless the server configuration supplies a
	 * non-null value.
	 */
	private int maxFileSize = 1024 * 1024 * 1024;

	private int bufSize = 256 * 1024;
	
	private int minTruncateSize = 1024 * 1024;

	private boolean truncateOutputFile = true;

	static {
		// Runs once at class load: removes files left in the cache directory, or creates the
		// directory.
		File f = new File(FILE_DIR);
		if (f.exists()) {
			File[] oldCacheFiles = f.listFiles();
			for (int i = 0; i < oldCacheFiles.length; i++) {
				oldCacheFiles[i].delete();
			}
		} else {
			f.mkdirs();
		}
	}

	public FileMessageQueue(String sessionId, RealTimeSession rts,List<MessageQueueListener> listeners) {
		super(sessionId,false,true);
		this.rts = rts;
		this.file = new File(FILE_DIR + "/FMQ_" + sessionId);
		if (!CollectionUtils.isEmpty(listeners)) {
			this.listeners.addAll(listeners);
		}
		if (ServerConfiguration.getInstance().getFmqMaxFileSize() != null) {
			this.maxFileSize = ServerConfiguration.getInstance().getFmqMaxFileSize();
		}
		if (ServerConfiguration.getInstance().getFmqBufSize() != null) {
			this.bufSize = ServerConfiguration.getInstance().getFmqBufSize();
		}
        if (ServerConfiguration.getInstance().getFmqMinTruncateSize() != null) {
            this.minTruncateSize = ServerConfiguration.getInstance().getFmqMinTruncateSize();
        }
		open();
	}

	public void open() {
		try {
			writeOffset = 0;
			// FileOutputStream creates or empties the file, so it must come before
			// FileInputStream, which fails on a missing file; the reader then starts at byte 0,
			// matching writeOffset.
			fos = new FileOutputStream(file);
			fis = new FileInputStream(file);
			writeBuffer = new BufferedOutputStream(fos,bufSize);
		} catch (Exception e) {
			throw new RuntimeException("Error creating FileBackedQueue for " + file, e);
		}
	}

	@Override
	public void cleanup() {
		super.cleanup();
		// super.cleanup() runs before the lock is taken; only closing and deleting the file happen
		// under it.
		lock.lock();

		try {
			close();
		} finally {
			lock.unlock();
		}
	}

	public void clear() {
		lock.lock();
		try {
			close();
			open();
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Close errors are ignored so the index is still cleared and the file still deleted.
	 */
	public void close() {
		try {
			fos.close();
		} catch (IOException ex) {
		}
		try {
			fis.close();
		} catch (IOException ex) {
		}
		indexList.clear();

		if (file.exists()) {
			file.delete();
		}
	}
	@Override
	protected void queueOverflow() {
		super.queueOverflow();
		// Overflow ends the whole session, not just this queue.
		SessionManager.getInstance().removeSession(this.rts);
		
	}
	@Override
	public void addMessage(AbstractMessage msg, String targetUser,boolean sendYourOwnMessagesFlag) {

		// Translation happens before locking, on the caller's message object.
		if (rts.needsMessageTranslation()) {
			ServerMessenger.getMessagingTranslationServer().translateMessageAndMessageablesToVersion(msg, rts.getApplicationVersion(), rts);
		}

		lock.lock();
		try {
			// A message that already has an id is cloned, so renumbering below leaves the caller's
			// object unchanged.
			if (msg.getMessageId() != null) {
				msg = (AbstractMessage) msg.clone();
			}
			msg.setSessionId(rts.getId());
			msg.setMessageId(count++);
			if (targetUser != null) {
				msg.setTargetUsername(targetUser);
			}
			WireFormat fmt = rts.getWireFormat();
			// Checked before marshalling, so the file can pass maxFileSize by at most one message:
			// 10 bytes below the limit, a 500-byte message is still written.
			if (writeOffset >= maxFileSize) {
				queueOverflow();
				return;
			}
			// Counting bytes as they enter the buffer gives the length without rereading; the
			// bytes may stay buffered until getMessages flushes.
			CountingOutputStream cos = new CountingOutputStream(writeBuffer);
			fmt.marshal(msg, cos);
			int len = (int) cos.getCount();
			// The entry starts at the old writeOffset: offset 1000 with length 250 moves
			// writeOffset to 1250.
			ByteWrappedMessage wm = new ByteWrappedMessage(msg, fis, writeOffset, len);
			writeOffset += len;
			indexList.addLast(wm);
			for (MessageQueueListener listener : listeners) {
				listener.onMessageQueued(targetUser, msg, wm);
			}
			available.signal();
		} catch (Exception e) {
			throw new RuntimeException("Error creating FileBackedQueue for " + msg, e);
		} finally {
			lock.unlock();
		}
	}

	@Override
	public void updateMessageQueue(int first) {
		lock.lock();
		try {
			// Each entry handed out since the last update is reported once, then forgotten.
			for (ByteWrappedMessage msg : deliveredList) {
				for (MessageQueueListener listener : listeners) {
                    listener.onMessageDelivered(msg.getTargetUsername(), msg);
                }
			}
			deliveredList.clear();
			// Truncates only if first has reached count and at least minTruncateSize bytes were
			// written: count 10, first 10, 2 MiB written resets the file; 500 KiB leaves it.
			if (truncateOutputFile && first >= count && writeOffset >= minTruncateSize) {
				long time = System.currentTimeMillis();
				close();
				open();
				time = System.currentTimeMillis() - time;
				log.debug("truncate file: elapsed={}, count={}, writeOffset={}", 
						new Object[] { 
								IoUtils.formatLong(time), 
								IoUtils.formatInteger(first), 
								IoUtils.formatLong(writeOffset) } );
			}
		} finally {
			lock.unlock();
		}
	}

	@Override
	public AbstractMessage[] getMessages(int nextRequestedMessageId, int maxMessages, int maxSize) {
		lock.lock();
		try {
			// An empty queue waits up to 30 seconds for addMessage; an interrupt restores the flag
			// and returns null.
			if (indexList.size() <= 0) {
				try {
					available.await(30000, TimeUnit.MILLISECONDS);
				} catch (InterruptedException ex) {
					Thread.currentThread().interrupt();
					return null;
				}
			}
			int cnt = 0;
			if (maxMessages == 0) {
				maxMessages = 512; // a sane default
			}
			AbstractMessage[] msgs = new AbstractMessage[maxMessages];
			// maxSize is checked before each take, so the last message may exceed it: with 100
			// left and a 300-byte message, it is returned and maxSize drops to -200.
			while ((indexList.size() > 0) && (maxSize > 0) && (cnt < maxMessages)) {
				ByteWrappedMessage msg = indexList.pollFirst();
				if (msg == null) {
					break;
				}
				msgs[cnt++] = msg;
				maxSize -= msg.len;
                // Stores how long this message waited since being queued in the eight-slot ring
                // read by getLastXAvgTime.
                long currentTime = Messenger.getServerTime();
                long diff = currentTime - msg.getMessageQueuedTime();
                lastX[lastXidx++] = diff;
                lastXidx &= LASTXANDVAL;
				deliveredList.add(msg);
			}
			// Null rather than an empty array, including after a timed-out wait.
			if (cnt < 1) {
				return null;
			}
			// Flushing pushes buffered bytes into the file so write() on the returned entries can
			// read them.
			try {
				writeBuffer.flush();
			} catch (IOException e) {
				log.error("Error",e);
			}
			if (cnt < maxMessages) {
				AbstractMessage[] tmp = new AbstractMessage[cnt];
				System.arraycopy(msgs, 0, tmp, 0, cnt);
				return tmp;
			}
			return msgs;
		} finally {
			lock.unlock();
		}
	}

	@Override
	public boolean hasMessage(int messageId) {
		return false;
	}

	@Override
	public int getActiveMessageCount() {
		lock.lock();
		try {
			return indexList.size();
		} finally {
			lock.unlock();
		}
	}

	@Override
	public int getMessageCount() {
		lock.lock();
		try {
			return indexList.size();
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Stands in for a queued message: it carries the original's ids, times, target and class name,
	 * while its body is the marshalled bytes that write() copies from the file.
	 */
	public class ByteWrappedMessage extends AbstractMessage implements CustomMessageable {
		private long offset;

		private int len;

		private String msgClass;

		private final FileInputStream fis;

		public ByteWrappedMessage(AbstractMessage msg, FileInputStream fis, long offset, int len) {
			this.fis = fis;
			this.offset = offset;
			this.len = len;
			this.setMessageId(msg.getMessageId());
			this.setPersistentMessageId(msg.getPersistentMessageId());
            this.setMessageQueuedTime(msg.getMessageQueuedTime());
			this.setRoomId(msg.getRoomId());
			this.msgClass = msg.getFullClassName();
			setMessageExtractionTime( msg.getMessageExtractionTime());
			this.setMessageProcessedTime(msg.getMessageProcessedTime());
			this.setMessageDeliveredTime( msg.getMessageDeliveredTime());
			this.isencrypted = msg.isencrypted;
			setTargetUsername(msg.getTargetUsername());
			setSessionId(msg.getSessionId());
		}

		public long getOffset() {
			return this.offset;
		}

		public void setOffset(long offset) {
			this.offset = offset;
		}

		public int len() {
			return this.len;
		}

		public void cleanup() {
		}

		@Override
		public String getFullClassName() {
			return this.msgClass;
		}

		public void read(InputStream inputStream) {
		}

		public void write(OutputStream writer) {
			try {
				// Reads len bytes from the shared stream's current position rather than seeking to
				// offset, so entries must be written in queue order, each once.
				BoundedInputStream bis = new BoundedInputStream(fis,len);
				IoUtils.copyStreams(bis, writer,4096);
			} catch (Throwable e) {
				throw new RuntimeException("Error: ByteWrappedMessage[" + IoUtils.formatLong(offset) + ", " + IoUtils.formatLong(len) + "] " + msgClass + " - " + getMessageId(), e);
			}
		}

		@Override
		public void toString(FastStringBuffer buf) {
			buf.append(toString());
		}

		@Override
		public String toString() {
			return "ByteWrappedMessage[" + IoUtils.formatLong(offset) + ", " + IoUtils.formatLong(len) + "] " + msgClass + " - " + getMessageId();
		}
	}

	@Override
	public void doNotify() {
	}

	/**
	 * Wait times of the last eight messages taken; masking with LASTXANDVAL wraps the index from 8
	 * back to 0.
	 */
	long[] lastX = new long[] { 0, 0, 0, 0, 0, 0, 0, 0 };
	int lastXidx = 0;
	final static int LASTXANDVAL = 0x07; // A 8 element circular buffer.

	@Override
	public double getLastXAvgTime() {
		long total = 0;

		for (int i = 0; i < lastX.length; i++) {
			total += lastX[i];
		}
		// Divides by all eight slots, zeros included, so the average reads low until eight
		// messages have been taken.
		return (double) total / lastX.length;
	}

}
