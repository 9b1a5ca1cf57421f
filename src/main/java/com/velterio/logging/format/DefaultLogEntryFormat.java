package com.velterio.logging.format;

import com.velterio.logging.LogEntry;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Format for a log entry.
 *
 */
public class DefaultLogEntryFormat extends AbstractLogEntryFormat {
	/** the level formatter */
	private AbstractLogEntryFormat levelFormat = new LogEntryLevelFormat();

	/** SimpleDateFormat for timestamp */
	private SimpleDateFormat timestampFormat;

	/** desired number of chars for category */
	private int categoryColumns;

	/** desired number of chars for thread */
	private int threadColumns;

	/**
	 * Constructor.
	 */
	public DefaultLogEntryFormat() {
		// Default layout uses millisecond timestamps, with the category column 30 characters wide
		// and the thread column 15.
		this(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"), 30, 15);
	}

	/**
	 * Constructor.
	 * @param df date format 
	 * @param categoryColumns potential length of category column
	 * @param threadColumns potential length of thread column
	 * 
	 */
	public DefaultLogEntryFormat(SimpleDateFormat df, int categoryColumns, int threadColumns) {
		this.timestampFormat = df;
		this.categoryColumns = categoryColumns;
		this.threadColumns = threadColumns;
	}

	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
		if (obj != null) {
			format((LogEntry) obj, toAppendTo, pos);
		}

		return toAppendTo;
	}

	@Override
	public StringBuffer format(LogEntry logEntry, StringBuffer buf, FieldPosition pos) {
		// SimpleDateFormat is not thread-safe, so one instance of this format must not be used
		// from several threads at once.
		buf.append(timestampFormat.format(new Date(logEntry.getTimestamp())));
		buf.append(" ");
		// The level name is always five characters wide, so the bracketed columns after it stay
		// aligned.
		buf.append(levelFormat.format(logEntry));
		buf.append(" [");
		append(buf, logEntry.getCategory(), categoryColumns);
		buf.append("][");
		append(buf, logEntry.getThreadName(), threadColumns);
		buf.append("] ");
		buf.append(logEntry.getMessage());
		buf.append("\n");

		Throwable throwable = logEntry.getThrowable();

		//if throwable annotate log entry
		if (throwable != null) {
			// Only the stack frames are written, one per tab-indented line. The throwable's
			// message and its causes are not written.
			StackTraceElement[] stackTrace = throwable.getStackTrace();

			for (int i = 0; i < stackTrace.length; i++) {
				buf.append("\t");
				buf.append(stackTrace[i].toString());
				buf.append("\n");
			}
		}

		return buf;
	}

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		return null;
	}

	/**
	 * Append value to buffer for formatting fixed length record.
	 * @param buf the buffer for this row
	 * @param value the raw value to append.
	 * @param cols the desired width
	 */
	protected void append(StringBuffer buf, String value, int cols) {
		// Values longer than cols keep their last cols characters. For example, "a.b.Category"
		// with cols 8 becomes "Category". Shorter values are padded on the right with spaces, and
		// null is padded as an empty value.
		int c = value == null ? 0 : value.length();

		if (c > cols) {
			value = value.substring(c - cols);
		}

		if (value == null) {
			value = "";
		}

		buf.append(value);

		for (c = cols - value.length(); c > 0; c--) {
			buf.append(' ');
		}
	}
}
