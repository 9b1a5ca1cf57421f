/*
 * Checks IsoDateConverter and TimestampConverter in both directions against instants built in the
 * default time zone. It also checks IsoDate on a date-time with a zone. Equality after decode
 * means every field matched, down to the millisecond. assertRefused requires decode to throw
 * ConverterException for malformed or impossible text.
 */
package com.velterio.message.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.velterio.util.IsoDate;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/**
 * The ISO date formats the message converters write and read: dates as YYYY-MM-DD, timestamps as
 * YYYY-MM-DDTHH:MM:SS.sss, and a value that is no date refused with a ConverterException.
 */
public class IsoDateConverterTest {

	/**
	 * Months are given from 1, and Calendar counts from 0, so date(2024, 3, 7, ...) sets month 2,
	 * which is March.
	 */
	private static Date date(int year, int month, int day, int hour, int minute, int second, int millis) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day, hour, minute, second);
		c.set(Calendar.MILLISECOND, millis);
		return c.getTime();
	}

	@Test
	public void dateIsWrittenAndReadAsYearMonthDay() throws ConverterException {
		IsoDateConverter converter = new IsoDateConverter();
		// The time of day is dropped on encode, and decode gives midnight local time of that day.
		assertEquals("2024-03-07", converter.encode(date(2024, 3, 7, 15, 30, 0, 0)));
		assertEquals(date(2024, 3, 7, 0, 0, 0, 0), converter.decode("2024-03-07"));
	}

	@Test
	public void timestampKeepsTheMilliseconds() throws ConverterException {
		TimestampConverter converter = new TimestampConverter();
		Date d = date(2024, 12, 31, 23, 59, 58, 7);
		// 7 milliseconds are written zero-padded as .007.
		assertEquals("2024-12-31T23:59:58.007", converter.encode(d));
		assertEquals(d, converter.decode("2024-12-31T23:59:58.007"));
	}

	@Test
	public void dateTimeWithZoneIsReadInThatZone() throws Exception {
		Date d = IsoDate.stringToDateTime("2024-06-01T10:00:00Z");
		// 1717236000000 ms is 2024-06-01 10:00 UTC, so the Z suffix is read as UTC whatever the
		// default zone.
		assertEquals(1717236000000L, d.getTime());
		assertEquals(d, IsoDate.stringToTime(IsoDate.dateTimeToString(d)));
	}

	@Test
	public void badDatesAreRefused() {
		// February 30 is refused rather than rolled over into March. A slash layout, hour 24 and a
		// date without a time are refused too.
		assertRefused(new IsoDateConverter(), "2024-02-30");
		assertRefused(new IsoDateConverter(), "07/03/2024");
		assertRefused(new TimestampConverter(), "2024-12-31T24:00:00.000");
		assertRefused(new TimestampConverter(), "2024-12-31");
	}

	private static void assertRefused(StringConverter converter, String text) {
		try {
			converter.decode(text);
			fail("accepted " + text);
		}
		catch (ConverterException e) {
			// refused
		}
	}
}
