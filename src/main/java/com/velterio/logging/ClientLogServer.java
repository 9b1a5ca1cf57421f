package com.velterio.logging;

import com.velterio.logging.format.DefaultLogEntryFormat;
import com.velterio.logging.format.LogEntryLevelFormat;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerInitializable;
import com.velterio.realtime.server.ServerMessenger;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The server's side of the clients' remote logging: the log lines a client's MessengerLogger sends
 * (LogMessage) and a client's loggers (LogEntriesMessage, its answer to GetLogEntriesMessage) are
 * written to the server's log with the client's user.
 */
public class ClientLogServer implements MessageListener, ServerInitializable {

	private static final Logger log = LoggerFactory.getLogger(ClientLogServer.class);

	private final DefaultLogEntryFormat entryFormat = new DefaultLogEntryFormat();

	private final LogEntryLevelFormat levelFormat = new LogEntryLevelFormat();

	public void initialize() {
		ServerMessenger messenger = ServerMessenger.getInstance();
		messenger.addMessageListener(new LogMessage(), this);
		messenger.addMessageListener(new LogEntriesMessage(), this);
	}

	public void uninitialize() {
		ServerMessenger.getInstance().removeMessageListener(this);
	}

	/**
	 * Writes the client's line at its level (TRACE to INFO as INFO), with its stack trace if any.
	 */
	public void processMessage(LogMessage message, RealTimeSession rts) {
		LogEntry entry = new LogEntry(message.getLogName(), message.getLevel(), message.getTimestamp(), message.getThreadName(),
				message.getMessage(), null);
		String line;
		synchronized (entryFormat) {
			line = "client " + rts.getUsername() + ": " + entryFormat.format(entry).trim();
		}
		if (message.getThrowableStackTrace() != null) {
			line += "\n" + message.getThrowableStackTrace();
		}
		if (message.getLevel() >= MessengerLogger.LOG_LEVEL_ERROR) {
			log.error(line);
		} else if (message.getLevel() == MessengerLogger.LOG_LEVEL_WARN) {
			log.warn(line);
		} else {
			log.info(line);
		}
	}

	public void processMessage(LogEntriesMessage message, RealTimeSession rts) {
		List entries = message.getLogEntries();
		StringBuilder text = new StringBuilder("loggers of client " + rts.getUsername() + " for " + message.getUsername() + ":");
		for (Iterator it = entries.iterator(); it.hasNext();) {
			LogEntry entry = (LogEntry) it.next();
			text.append("\n\t").append(levelFormat.format(entry)).append(' ').append(entry.getCategory());
		}
		log.info(text.toString());
	}
}
