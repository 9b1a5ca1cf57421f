/*
 * Queues outgoing messages for one real-time session by marshalling them straight into a
 * FileBackedStream named after the session and indexing each by offset and length. addMessage
 * writes the bytes and appends a ByteWrappedMessage; getMessages drains entries after waiting up
 * to 30 seconds on an empty queue; each entry later copies its own byte range out of the stream
 * through write(). updateMessageQueue calls cleanup on the stream once the acknowledged id has
 * reached every assigned id. One fair lock guards the index, the id counter and the stream.
 */
package com.velterio.realtime.connection;

import com.velterio.core.util.IoUtils;
import com.velterio.message.AbstractMessage;
import com.velterio.message.FastStringBuffer;
import com.velterio.message.FileBackedStream;
import com.velterio.message.io.CustomMessageable;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerMessenger;
import com.velterio.realtime.server.SessionManager;
import com.velterio.realtime.server.configuration.ServerConfiguration;
import com.velterio.realtime.wireformat.WireFormat;
import com.velterio.util.FastByteArrayOutputStream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileStreamMessageQueue extends AbstractMessageQueue {
	private static final Logger log = LoggerFactory.getLogger(FileStreamMessageQueue.class);

	private static final String FILE_DIR = ServerConfiguration.getInstance().getMessageFileCacheDir();

	protected RealTimeSession rts = null;

	/**
	 * Entries written but not yet returned by getMessages, oldest first.
	 */
	private final Deque<ByteWrappedMessage> indexList = new ArrayDeque<>();

	private final ReentrantLock lock = new ReentrantLock(true);

	private final Condition available = lock.newCondition();

	private FileBackedStream writeBuffer;

	/**
	 * Next id to assign, counting up from 0.
	 */
	private int count = 0;

	/**
	 * Offset limit past which the session is ended; no configuration value replaces it in this
	 * class.
	 */
	private int maxFileSize = 1024 * 1024 * 1024;

	private int bufSize = 256 * 1024;
	
	private int sendBufSize = 4096;
	
	private int minTruncateSize = 1024 * 1024;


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

	public FileStreamMessageQueue(String sessionId, RealTimeSession rts) {
		super(sessionId,false,true);
		this.rts = rts;
		// Field initializers have already run, so bufSize and sendBufSize hold their defaults
		// here.
		writeBuffer = new FileBackedStream(FILE_DIR + "/FMQ_" + sessionId,bufSize,sendBufSize);
	}

	@Override
	public void cleanup() {
		super.cleanup();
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
		} finally {
			lock.unlock();
		}
	}

	public void close() {
		try {
			writeBuffer.close();
		} catch (IOException ex) {
		}
		indexList.clear();
	}
	@Override
	protected void queueOverflow() {
		super.queueOverflow();
		// Overflow ends the whole session.
		SessionManager.getInstance().removeSession(this.rts);
		
	}
	
	@Override
	public void addMessage(AbstractMessage msg, String targetUser,boolean sendYourOwnMessagesFlag) {

		if (rts.needsMessageTranslation()) {
			ServerMessenger.getMessagingTranslationServer().translateMessageAndMessageablesToVersion(msg, rts.getApplicationVersion(), rts);
		}

		lock.lock();
		try {
			// The caller's message is numbered in place, without cloning.
			msg.setSessionId(rts.getId());
			msg.setMessageId(count++);
			if (targetUser != null) {
				msg.setTargetUsername(targetUser);
			}
			WireFormat fmt = rts.getWireFormat();
			// Start offset read before marshalling; the overflow test uses it, so the stream can
			// pass maxFileSize by at most one message.
			int sOff = writeBuffer.getOffset();
			if (sOff >= maxFileSize) {
				queueOverflow();
				return;
			}
			fmt.marshal(msg, writeBuffer);
			
			// Length is the offset growth during marshalling: 4000 before and 4320 after gives an
			// entry at 4000 of length 320.
			int len = writeBuffer.getOffset() - sOff;
			ByteWrappedMessage wm = new ByteWrappedMessage(msg, writeBuffer, sOff, len);
			log.info("[{}] addMessage: {}, {}",new Object[] { rts.getId(), IoUtils.formatLong(sOff), IoUtils.formatLong(len) } );
			indexList.addLast(wm);
			// Wakes one getMessages caller waiting on an empty queue.
			available.signal();
		} catch (Exception e) {
			throw new RuntimeException("Error creating FileBackedQueue for " + msg, e);
		} finally {
			lock.unlock();
		}
	}

	@Override
	public void updateMessageQueue(int first) {
		// The base class update runs before the lock is taken.
		super.updateMessageQueue(first);
		lock.lock();
		try {
			int writeOffset = writeBuffer.getOffset();
			// first at or past count means every assigned id is covered; with count 5, first 5 and
			// 3 MiB written, the stream's cleanup runs.
			if (first >= count && writeOffset >= minTruncateSize) {
				long time = System.currentTimeMillis();
				writeBuffer.cleanup();
				time = System.currentTimeMillis() - time;
				log.info("truncate file: elapsed={}, count={}, writeOffset={}", 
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
			// maxSize is checked before each take, so one message can overrun it: 100 left and a
			// 300-byte message ends at -200.
			while ((indexList.size() > 0) && (maxSize > 0) && (cnt < maxMessages)) {
				ByteWrappedMessage msg = indexList.pollFirst();
				if (msg == null) {
					break;
				}
				msgs[cnt++] = msg;
				maxSize -= msg.len;
                long currentTime = Messenger.getServerTime();
                long diff = currentTime - msg.getMessageQueuedTime();
                lastX[lastXidx++] = diff;
                lastXidx &= LASTXANDVAL;
			}
			// Null rather than an empty array, including after a timed-out wait.
			if (cnt < 1) {
				return null;
			}
			try {
				// Flushed before returning so each entry's write() can copy its bytes.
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
	 * Stands in for a queued message: it copies the original's metadata, and write() copies its
	 * own byte range from the backing stream.
	 */
	public class ByteWrappedMessage extends AbstractMessage implements CustomMessageable {
		private int offset;

		private int len;

		private String msgClass;

		private final FileBackedStream fis;

		public ByteWrappedMessage(AbstractMessage msg, FileBackedStream fis, int offset, int len) {
			this.fis = fis;
			this.offset = offset;
			this.len = len;
			this.setMessageId(msg.getMessageId());
			this.setPersistentMessageId(msg.getPersistentMessageId());
            this.setMessageQueuedTime(msg.getMessageQueuedTime());
			this.setRoomId(msg.getRoomId());
			this.msgClass = msg.getFullClassName();
			this.setMessageExtractionTime( msg.getMessageExtractionTime());
			this.setMessageProcessedTime(msg.getMessageProcessedTime());
			this.setMessageDeliveredTime( msg.getMessageDeliveredTime());
			this.isencrypted = msg.isencrypted;
			this.setTargetUsername(msg.getTargetUsername());
			this.setSessionId(msg.getSessionId());
		}

		public long getOffset() {
			return this.offset;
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
				log.info("[" + this.getSessionId() + "] write: " + IoUtils.formatLong(offset) + ", " + IoUtils.formatLong(len) + ", " + msgClass + " - " + getMessageId());
				// Copies by explicit offset and length, so entries can be written in any order.
				fis.writeTo(writer, offset, len);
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
			// Renders the marshalled bytes themselves, by running write into a buffer sized to
			// len.
			FastByteArrayOutputStream bos = new FastByteArrayOutputStream(len);
			write(bos);
			return bos.toString();
		}
	}

	@Override
	public void doNotify() {
	}

	/**
	 * Wait times of the last eight messages taken; masking with LASTXANDVAL wraps the index back
	 * to 0.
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
		// Zeros count too, so the average reads low until eight messages have been taken.
		return (double) total / lastX.length;
	}

}
