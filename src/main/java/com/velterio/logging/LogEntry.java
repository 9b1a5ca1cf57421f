package com.velterio.logging;

import java.io.Serializable;

/**
 * One log event kept in the client's log history. Sent to the server as a bean in a
 * LogEntriesMessage, where only category and level (the properties with a setter) travel.
 */
public class LogEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	private String category;
	private int level;
	private long timestamp;
	private String threadName;
	private Object message;
	private Throwable throwable;

	public LogEntry() {
	}

	public LogEntry(String category, int level, long timestamp, String threadName, Object message, Throwable throwable) {
		this.category = category;
		this.level = level;
		this.timestamp = timestamp;
		this.threadName = threadName;
		this.message = message;
		this.throwable = throwable;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getThreadName() {
		return threadName;
	}

	public Object getMessage() {
		return message;
	}

	public Throwable getThrowable() {
		return throwable;
	}
}
