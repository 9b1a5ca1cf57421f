package com.velterio.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.TimeZone;

import org.junit.Test;

/**
 * Moving by business days over the holiday table, whose keys are "yyyy.MM.dd" day strings.
 */
public class BusinessCalendarTest {

	@Test
	public void addingBusinessDaysSkipsAListedHoliday() {
		Hashtable holidays = new Hashtable();
		holidays.put("2026.12.25", "Christmas");
		BusinessCalendar bc = new BusinessCalendar(holidays);
		bc.set(2026, Calendar.DECEMBER, 24, 15, 30, 0);

		bc.add(1);

		// Friday the 25th is a holiday, so the next business day is Monday the 28th
		assertEquals(28, bc.get(Calendar.DAY_OF_MONTH));
		assertEquals(Calendar.DECEMBER, bc.get(Calendar.MONTH));
	}

	@Test
	public void offsetFromNewYorkUsesTheTimeOfDayOnADaylightSavingDate() {
		TimeZone saved = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		try {
			Calendar c = Calendar.getInstance();
			c.clear();
			// noon on the day New York moves to daylight time; London is still on GMT, 4 hours ahead
			c.set(2026, Calendar.MARCH, 8, 12, 0, 0);
			long noon = c.getTimeInMillis();
			assertEquals(noon + 4 * 3600 * 1000L, BusinessCalendar.getTime("Europe/London", c.getTime()).getTime());
		} finally {
			TimeZone.setDefault(saved);
		}
	}
}
