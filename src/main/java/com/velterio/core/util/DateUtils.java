package com.velterio.core.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic in the default time zone.
 */
public final class DateUtils {

	private DateUtils() {
	}

	/**
	 * A new date, amount units of the Calendar field (e.g. Calendar.MONTH) after date; a negative
	 * amount goes back. Adding months to the 31st ends on the last day of a shorter month.
	 */
	public static Date add(Date date, int calendarField, int amount) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(calendarField, amount);
		return c.getTime();
	}
}
