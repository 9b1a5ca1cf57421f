/*
 * Turns a log entry's numeric level into a five-character label for the level column of a log
 * line. The generic Format entry point casts its argument to LogEntry and hands it to the typed
 * format method, which appends to the caller's buffer.
 */
package com.velterio.logging.format;

import com.velterio.logging.LogEntry;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

/**
 * Format log entry level.
 *
 */
public class LogEntryLevelFormat extends AbstractLogEntryFormat {
	/** SimpleDateFormat for timestamp */
	private SimpleDateFormat timestampFormat;

	/**
	 * Constructor.
	 */
	public LogEntryLevelFormat() {
		this(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"));
	}

	/**
	 * Constructor.
	 * @param df date format
	 */
	public LogEntryLevelFormat(SimpleDateFormat df) {
		this.timestampFormat = df;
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
		//get level
		int level = logEntry.getLevel();

		// Levels 1 to 6 map to TRACE through FATAL, with INFO and WARN space-padded to five
		// characters. Any other level appends nothing.
		switch (level) {
			case 1:
				buf.append("TRACE");

				break;

			case 2:
				buf.append("DEBUG");

				break;

			case 3:
				buf.append("INFO ");

				break;

			case 4:
				buf.append("WARN ");

				break;

			case 5:
				buf.append("ERROR");

				break;

			case 6:
				buf.append("FATAL");

				break;
		}

		return buf;
	}

	@Override
	public Object parseObject(String source, ParsePosition pos) {
		return null;
	}
}
