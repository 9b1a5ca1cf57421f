/*
 * Turns Date values into ISO text and back in the JVM's default zone. formatter(format) maps a
 * format constant to its formatter and throws IllegalArgumentException for any other number. DATE
 * parses through parseDate, which yields the start of that day. Every other parse goes through
 * parseDateTime, whose more lenient parser applies an offset if the text has one. Both parsers
 * trim the text and wrap a DateTimeParseException in a ParseException that keeps it as the cause.
 */
package com.velterio.util;

import java.text.ParseException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

/**
 * ISO 8601 dates as text, in the default time zone of the JVM. Format 1 (DATE) is "YYYY-MM-DD";
 * format 7 (DATE_TIME) is "YYYY-MM-DDTHH:MM:SS.sss". Parsing a date-time also takes it without the
 * milliseconds and with a zone designator ("Z" or "+01:00"), which then wins over the default zone.
 * A string that is not a valid date in the format throws ParseException.
 */
public final class IsoDate {

	/** "YYYY-MM-DD" */
	public static final int DATE = 1;

	/** "YYYY-MM-DDTHH:MM:SS.sss" */
	public static final int DATE_TIME = 7;

	/**
	 * STRICT rejects an impossible day such as February 30 instead of moving it to the last valid
	 * day. With STRICT, "uuuu" (proleptic year) is needed, because "yyyy" would also demand an
	 * era.
	 */
	private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("uuuu-MM-dd")
			.withResolverStyle(ResolverStyle.STRICT);

	private static final DateTimeFormatter DATE_TIME_FORMAT = DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSS")
			.withResolverStyle(ResolverStyle.STRICT);

	/**
	 * The fraction takes 0 to 9 digits after a point, so ":05", ":05.1" and ":05.123456789" all
	 * parse. Digits below the millisecond are lost in Date.from.
	 */
	private static final DateTimeFormatter DATE_TIME_PARSER = new DateTimeFormatterBuilder()
			.appendPattern("uuuu-MM-dd'T'HH:mm:ss")
			.optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
			.optionalStart().appendOffsetId().optionalEnd()
			.toFormatter()
			.withResolverStyle(ResolverStyle.STRICT);

	private IsoDate() {
	}

	public static String dateToString(Date date) {
		return dateToString(date, DATE);
	}

	public static String dateToString(Date date, int format) {
		// A null date gives null rather than an exception.
		if (date == null) {
			return null;
		}
		// The formatters hold no zone field, so the text shows local wall time with no offset.
		LocalDateTime local = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
		return formatter(format).format(local);
	}

	public static Date stringToDate(String text, int format) throws ParseException {
		if (format == DATE) {
			return parseDate(text);
		}
		// Called only to throw for an unknown format. DATE_TIME then parses with DATE_TIME_PARSER,
		// not DATE_TIME_FORMAT.
		formatter(format);
		return parseDateTime(text);
	}

	public static String dateTimeToString(Date date) {
		return dateToString(date, DATE_TIME);
	}

	public static StringBuffer dateTimeToString(StringBuffer toAppendTo, Date date) {
		// For a null date, StringBuffer.append adds the four characters "null".
		return toAppendTo.append(dateTimeToString(date));
	}

	public static Date stringToDateTime(String text) throws ParseException {
		return parseDateTime(text);
	}

	/** Parses what dateTimeToString writes. */
	public static Date stringToTime(String text) throws ParseException {
		return parseDateTime(text);
	}

	private static DateTimeFormatter formatter(int format) {
		switch (format) {
			case DATE:
				return DATE_FORMAT;
			case DATE_TIME:
				return DATE_TIME_FORMAT;
			default:
				throw new IllegalArgumentException("Unknown ISO date format: " + format);
		}
	}

	private static Date parseDate(String text) throws ParseException {
		if (text == null) {
			throw new ParseException("No date", 0);
		}
		try {
			LocalDate date = LocalDate.parse(text.trim(), DATE_FORMAT);
			// atStartOfDay takes the first valid time of the day, so a day starting in a
			// daylight-saving gap still resolves.
			return Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
		}
		catch (DateTimeParseException e) {
			throw parseException(text, e);
		}
	}

	private static Date parseDateTime(String text) throws ParseException {
		if (text == null) {
			throw new ParseException("No date", 0);
		}
		try {
			TemporalAccessor parsed = DATE_TIME_PARSER.parse(text.trim());
			// The pattern always needs a date and a time, so LocalDateTime.from finds both fields.
			LocalDateTime local = LocalDateTime.from(parsed);
			Instant instant;
			// The offset is present only if the text ended in a designator. Local 10:00 with
			// "+02:00" becomes 08:00 UTC, whatever the JVM zone.
			if (parsed.isSupported(ChronoField.OFFSET_SECONDS)) {
				instant = local.toInstant(java.time.ZoneOffset.ofTotalSeconds(parsed.get(ChronoField.OFFSET_SECONDS)));
			}
			else {
				instant = local.atZone(ZoneId.systemDefault()).toInstant();
			}
			return Date.from(instant);
		}
		catch (DateTimeParseException e) {
			throw parseException(text, e);
		}
	}

	private static ParseException parseException(String text, DateTimeParseException e) {
		// The error index counts from the trimmed text, while the message quotes the text as
		// given.
		ParseException pe = new ParseException("Invalid ISO date '" + text + "'", e.getErrorIndex());
		pe.initCause(e);
		return pe;
	}
}
