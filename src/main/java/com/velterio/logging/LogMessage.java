package com.velterio.logging;

import com.velterio.email.message.ExceptionParser;
import com.velterio.message.AbstractMessage;

import java.util.List;

/**
 * Log message for <code>MessengerLogger</code>
 * 
 */
public class LogMessage extends AbstractMessage
{
	/**
	 * Field keys. Each getter reads the key that its setter or the constructor wrote.
	 */
	private static final String LOGNAME = "LOGNAME";
	private static final String TIMESTAMP = "TIMESTAMP";
	private static final String LEVEL = "LEVEL";
	private static final String THREADNAME = "THREADNAME";
	private static final String LOGMESSAGE = "LOGMESSAGE";
	private static final String THROWABLE_TYPE = "THROWABLE_TYPE";
	private static final String THROWABLE_LOCATION = "THROWABLE_LOCATION";
	private static final String THROWABLE_STACK_TRACE = "THROWABLE_STACK_TRACE";
	private static final String SYSTEM_INFO = "SYSTEM_INFO";
	private static final String LOG_ENTRY_LIST = "LOG_ENTRY_LIST";

	/**
	 * Construct a LogMessage
	 */
	public LogMessage()
	{
	}

	/**
	 * Construct a LogMessage with the specified elements
	 * 
	 * @param logName
	 * @param timestamp
	 * @param level
	 * @param threadName
	 * @param message
	 * @param t
	 */
	public LogMessage(String logName, long timestamp, int level, String threadName, Object message, Throwable t)
	{
		setString(LOGNAME, logName);
		// Timestamp and level are stored as decimal text and read back through getLong and
		// getInteger.
		setString(TIMESTAMP, Long.toString(timestamp));
		setString(LEVEL, Integer.toString(level));
		setString(THREADNAME, threadName);
		// String.valueOf turns a null message into the text "null", so this field is always set.
		setString(LOGMESSAGE, String.valueOf(message));

		setThrowable(t);
	}

	/**
	 * @return the log name
	 */
	public String getLogName()
	{
		return getString(LOGNAME);
	}

	/**
	 * @return the time stamp
	 */
	public long getTimestamp()
	{
		return getLong(TIMESTAMP);
	}

	/**
	 * @return the level constant
	 */
	public int getLevel()
	{
		return getInteger(LEVEL);
	}

	/**
	 * @return the thread name
	 */
	public String getThreadName()
	{
		return getString(THREADNAME);
	}

	/**
	 * @return the message
	 */
	public String getMessage()
	{
		return getString(LOGMESSAGE);
	}

	/**
	 * Stores type, location and stack trace of the throwable, if any.
	 */
	public void setThrowable(Throwable t)
	{
		// A null throwable leaves the three throwable fields unset.
		if (t == null) return;
		setString(THROWABLE_TYPE, ExceptionParser.getType(t));
		setString(THROWABLE_LOCATION, ExceptionParser.getLocation(t));
		setString(THROWABLE_STACK_TRACE, ExceptionParser.getStackTrace(t));
	}

	public String getThrowableType()
	{
		return getString(THROWABLE_TYPE);
	}

	public String getThrowableLocation()
	{
		return getString(THROWABLE_LOCATION);
	}

	public String getThrowableStackTrace()
	{
		return getString(THROWABLE_STACK_TRACE);
	}

	/**
	 * Not set by the constructor, so callers add system info separately.
	 */
	public void setSystemInfo(String systemInfo)
	{
		setString(SYSTEM_INFO, systemInfo);
	}

	public String getSystemInfo()
	{
		return getString(SYSTEM_INFO);
	}

	public void setLogEntryList(List logEntryList)
	{
		setSerializableList(LOG_ENTRY_LIST, logEntryList);
	}

	public List getLogEntryList(List logEntryList)
	{
		return getSerializableList(LOG_ENTRY_LIST);
	}
	
}
