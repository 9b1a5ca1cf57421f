package com.velterio.logging.format;

import com.velterio.logging.LogEntry;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 *
 * Abstract implementation of LogEntryFormat.
 *
 */
public abstract class AbstractLogEntryFormat extends Format {
	@Override
	public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
		// A null object appends nothing and returns the buffer unchanged. Any other object must be
		// a LogEntry, or the cast throws ClassCastException.
		if (obj != null) {
			format((LogEntry) obj, toAppendTo, pos);
		}

		return toAppendTo;
	}

	/**
	 * Formats a log entry into the buffer.
	 * @param logEntry the logEntry to format.
	 * @param buf the buffer to format into.
	 * @param pos field position for formatting
	 * @return the buffer
	 */
	public abstract StringBuffer format(LogEntry logEntry, StringBuffer buf, FieldPosition pos);

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		// Parsing text back into a LogEntry is not supported, so null is always returned.
		return null;
	}
}
