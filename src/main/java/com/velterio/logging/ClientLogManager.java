package com.velterio.logging;

import com.velterio.authentication.MessagingAuthenticationManager;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.spring.ServiceBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Manager for client logs. Listens for messages to adjust client logger levels and configure log
 * history.
 * 
 */
public class ClientLogManager implements MessageListener, ServiceBean
{
	private Messenger messenger;

	private MessagingAuthenticationManager authenticationManager;

	/** log size buffer **/
	private int logHistorySize = 4096;

	private LinkedList logHistory = new LinkedList();

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velterio.spring.ServiceBean#afterPropertiesSet()
	 */
	public void afterPropertiesSet()
	{
		// Needs the messenger set first. Installs the static hooks, then listens for level and
		// entry requests.
		MessengerLogger.setMessenger(getMessenger());
		MessengerLogger.setClientLogManager(this);
		messenger.addMessageListener(new GetLogEntriesMessage(), this);
		messenger.addMessageListener(new SetLogLevelMessage(), this);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.velterio.spring.ServiceBean#destroy()
	 */
	public void destroy()
	{
		// Undoes afterPropertiesSet by clearing the static hooks and removing this manager as a
		// listener.
		MessengerLogger.setMessenger(null);
		MessengerLogger.setClientLogManager(null);
		messenger.removeMessageListener(this);
	}

	// --- Getters & Setters ---

	public Messenger getMessenger()
	{
		return messenger;
	}

	public void setMessenger(Messenger messenger)
	{
		this.messenger = messenger;
	}

	/**
	 * @return the logHistorySize
	 */
	public int getLogHistorySize()
	{
		// Read under the history lock so it matches the size used by a concurrent trim.
		synchronized (logHistory)
		{
			return logHistorySize;
		}
	}

	/**
	 * @param logHistorySize
	 *            the logHistorySize to set
	 */
	public void setLogHistorySize(int logHistorySize)
	{
		synchronized (logHistory)
		{
			// trim down to new buffer size
			while (!logHistory.isEmpty() && logHistory.size() >= logHistorySize)
			{
				// Leaves one slot free for the next entry, so 10 entries trimmed for size 4 leave
				// 3.
				logHistory.removeFirst();
			}

			this.logHistorySize = logHistorySize;
		}
	}

	/**
	 * @return a copy of the log history
	 */
	public List getLogHistory()
	{
		synchronized (logHistory)
		{
			// Returns a copy, so callers iterate without holding the lock.
			return new ArrayList(logHistory);
		}
	}

	/**
	 * 
	 * @param authenticationManager
	 */
	public void setAuthenticationManager(MessagingAuthenticationManager authenticationManager)
	{
		this.authenticationManager = authenticationManager;
	}

	/**
	 * Appends an entry to the log history, dropping the oldest one when the buffer is full.
	 * 
	 * @param logEntry
	 */
	public void addLogHistory(LogEntry logEntry)
	{
		synchronized (logHistory)
		{
			// Bounded first-in first-out buffer in which the oldest entry makes way once the size
			// limit is reached.
			if (!logHistory.isEmpty() && logHistory.size() >= logHistorySize)
			{
				logHistory.removeFirst();
			}
			logHistory.addLast(logEntry);
		}
	}

	/**
	 * Accessor for bean-style log factory
	 * 
	 * @return factory
	 */
	public ClientLogFactory getClientLogFactory()
	{
		// Assumes SLF4J is bound to ClientLogFactory. Any other binding gives ClassCastException.
		return (ClientLogFactory) LoggerFactory.getILoggerFactory();
	}

	/**
	 * Set the log level
	 * 
	 * @param msg
	 */
	public void processMessage(SetLogLevelMessage msg)
	{			
		String logName = msg.getLogName();
		int level = msg.getLevel();

		// A null or blank log name sets the level on every logger. Only MessengerLogger instances
		// change and others are ignored.
		if (StringUtils.hasText(logName))
		{
			Logger log = LoggerFactory.getLogger(logName);

			if (log != null && log instanceof MessengerLogger)
			{
				MessengerLogger l = (MessengerLogger) log;
				l.setLevel(level);
			}
		}
		else
		{
			Collection logs = getClientLogFactory().getLogs();
			for (Iterator it = logs.iterator(); it.hasNext();)
			{
				Logger log = (Logger) it.next();
				if (log instanceof MessengerLogger)
				{
					MessengerLogger l = (MessengerLogger) log;
					l.setLevel(level);
				}
			}
		}
	}

	/**
	 * Return the current log entries
	 * 
	 * @param msg
	 */
	public void processMessage(GetLogEntriesMessage msg)
	{
		LogEntriesMessage resp = new LogEntriesMessage(msg.getUsername());
		// Lists only loggers made on the client path of ClientLogFactory. The reply carries the
		// requester's username.
		Collection logs = getClientLogFactory().getLogs();
		ArrayList list = new ArrayList(logs.size());

		for (Iterator it = logs.iterator(); it.hasNext();)
		{
			Logger log = (Logger) it.next();
			if (log instanceof MessengerLogger)
			{
				MessengerLogger l = (MessengerLogger) log;
				LogEntry logEntry = new LogEntry();
				logEntry.setCategory(l.getName());
				logEntry.setLevel(l.getLevel());

				list.add(logEntry);
			}
		}

		resp.setLogEntries(list);
		messenger.sendMessage(resp);
	}
}
