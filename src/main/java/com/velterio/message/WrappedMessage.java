/*
 * Converts an outgoing message into its session's wire format as soon as it is built, and keeps
 * the result in a FileFallBackWriter. The writer is given the configured threshold and a path in
 * the configured cache directory made from the username and a shared counter. Apart from the
 * marshalled bytes, only the source message's identifiers, timing fields, room, target user,
 * encryption flag and class name are kept. write streams the content to an output stream, toString
 * turns it into a String once and then releases the writer, and cleanup releases the writer
 * directly.
 */
package com.velterio.message;

import com.velterio.message.io.CustomMessageable;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerMessenger;
import com.velterio.realtime.server.configuration.ServerConfiguration;
import com.velterio.realtime.wireformat.WireFormat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WrappedMessage extends AbstractMessage implements CustomMessageable {
	private static final Logger log = LoggerFactory
			.getLogger(WrappedMessage.class);
	/**
	 * Read once from the ServerConfiguration singleton when the class loads and handed to every
	 * FileFallBackWriter this class creates.
	 */
	private static final int FILE_THRESHOLD = ServerConfiguration
			.getInstance().getMessageFileCacheTheshold();
	private static final String FILE_DIR = ServerConfiguration.getInstance()
			.getMessageFileCacheDir();
	/**
	 * Backs nextCnt, so two cache files in one run never get the same name, even for the same
	 * username.
	 */
	private static long cnt = 0;

	// Clear cache files left over in the cache directory, or create it.
	static {
		File file = new File(FILE_DIR);
		if (file.exists()) {
			File[] oldCacheFiles = file.listFiles();
			for (int i = 0; i < oldCacheFiles.length; i++) {
				oldCacheFiles[i].delete();
			}
		} else {
			file.mkdirs();
		}
	}

	/**
	 * Holds the marshalled form until toString copies it into msgString, then becomes null;
	 * toString, cleanup and write use it to tell the two states apart.
	 */
	FileFallBackWriter writer;
	private long size;
	private String msgClass;
	private String msgString;

	/**
	 * Stamps msg itself with the session id before marshalling, so the marshalled form carries it.
	 * When the session needs it, msg is then translated to the client's application version, and
	 * this also has to happen before marshalling. An IOException cleans up the writer and is
	 * rethrown unchecked, so the object is never finished with a half-written buffer.
	 */
	public WrappedMessage(RealTimeSession rts, AbstractMessage msg) {
		msg.setSessionId(rts.getSessionId());
		setMessageId(msg.getMessageId());
		setPersistentMessageId(msg.getPersistentMessageId());
		setMessageQueuedTime(msg.getMessageQueuedTime());
		setRoomId(msg.getRoomId());
		msgClass = msg.getFullClassName();
		setMessageExtractionTime(msg.getMessageExtractionTime());
		setMessageProcessedTime(msg.getMessageProcessedTime());
		setMessageDeliveredTime(msg.getMessageDeliveredTime());
		isencrypted = msg.isencrypted;
		setSessionId(rts.getSessionId());
		setTargetUsername(msg.getTargetUsername());
		if (rts.needsMessageTranslation()) {
			ServerMessenger.getMessagingTranslationServer()
					.translateMessageAndMessageablesToVersion(msg,
							rts.getApplicationVersion(), rts);
		}
		WireFormat fmt = rts.getWireFormat();
		// For example, user "ann" with counter value 7 gets the path FILE_DIR + "/ann_7".
		writer = new FileFallBackWriter(FILE_THRESHOLD, FILE_DIR + "/"
				+ rts.getUsername() + "_" + nextCnt());
		try {
			fmt.marshal(msg, writer);
			writer.close();
		} catch (IOException e) {
			log.error("Error", e);
			writer.cleanup();
			throw new RuntimeException(e);
		}
		// The size is taken after close, once marshalling has completed.
		size = writer.getLength();
	}

	/**
	 * Synchronized because sessions can build messages concurrently, and the post-increment must
	 * hand each caller a distinct value.
	 */
	private static synchronized long nextCnt() {
		return cnt++;
	}

	@Override
	public long size() {
		return size;
	}

	/**
	 * The first call takes the writer's string, caches it and releases the writer, and later calls
	 * return the cached string; if there is neither a writer nor a string, it returns null.
	 */
	@Override
	public String toString() {
		if (msgString == null) {
			if (writer == null) {
				return null;
			} else {
				msgString = writer.getString();
				writer.cleanup();
				writer = null;
			}
		}
		return msgString;
	}

	@Override
	public void toString(FastStringBuffer buf) {
		buf.append(toString());
	}

	/**
	 * Has nothing to release once toString has run, because the writer is null by then.
	 */
	public void cleanup() {
		if (writer != null) {
			writer.cleanup();
		}
	}

	@Override
	public String getFullClassName() {
		return msgClass;
	}

	/**
	 * Does nothing: the content of this message comes only from the constructor.
	 */
	public void read(InputStream ma) {
	}

	/**
	 * Once toString has run, writes the cached string's bytes in the platform default charset;
	 * otherwise the writer copies its buffered content. The parameter hides the field, which is
	 * why the field is reached through this.writer.
	 */
	public void write(OutputStream writer) {
		if (msgString != null) {
			try {
				writer.write(msgString.getBytes());
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		} else {
			this.writer.writeTo(writer);
		}
	}
}
