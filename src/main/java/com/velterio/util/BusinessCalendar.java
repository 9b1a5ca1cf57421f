package com.velterio.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.TimeZone;

/**
 * Calendar that treats Saturdays, Sundays and entries in the holiday table as non-business days
 * when moving by business days.
 */
public class BusinessCalendar extends GregorianCalendar implements Cloneable
{
	private Hashtable holidays;
	public static final String HOLIDAY_DATE_FORMAT = "yyyy.MM.dd";
	public BusinessCalendar()
	{
		super();
		setHolidays(new Hashtable());
	}
	/**
	 * The table is used as given and shared, not copied.
	 */
	public BusinessCalendar(Hashtable holidays)
	{
		super();
		this.holidays = holidays;
	}
	/**
	 * Enforces business day convention.
	 * <dl>If the business day convention is following, forwards date to
	 * be the next business day</dl>
	 */
	public void following()
	{
		if (!isBusinessDay())
			add(1);
	}
	/**
	 * Enforces business day convention.
	 * <dl>If the business day convention is modified following, forwards
	 * date to be the next business day, as long as not spanning the month
	 * boundary </dl>
	 */
	public void modifiedFollowing()
	{
		if (!isBusinessDay())
		{
			// If the next business day falls in the next month, add(-1) moves back to the last
			// business day before the original date.
			int currentMonth = get(Calendar.MONTH);
			add(1);
			//check to see if date has to move inside the current month
			if (currentMonth != get(Calendar.MONTH))
				add(-1);
		}
	}
	public void preceding()
	{
		if (!isBusinessDay())
			add(-1);
	}
	/**
	 * Moves the date by the given number of business days,
	 * forwards for positive and backwards for negative values.
	 */
	public void add(int days)
	{
		// Each step moves one calendar day, and only steps that land on a business day are
		// counted. Example: Friday plus 1 gives Monday when that day is not a holiday. Zero days
		// does not move the date.
		int increment;
		if (days > 0)
			increment = 1;
		else
		{
			increment = -1;
			days *= -1;
		}
		while (days != 0)
		{
			add(GregorianCalendar.DATE, increment);
			if (isBusinessDay())
				days--;
		}
	}
	public boolean isBusinessDay()
	{
		return !(isWeekend() || isHoliday());
	}
	public boolean isLastBusinessDayOfMonth()
	{
		// Side effect: on a business day this moves the calendar forward one business day.
		if (isBusinessDay())
		{
			int currentMonth = get(Calendar.MONTH);
			add(1);
			return (currentMonth != (get(Calendar.MONTH)));
		}
		return false;
	}
	public void setCurrentTime()
	{
		setTimeInMillis(System.currentTimeMillis());
	}
	public boolean isHoliday(Date date)
	{
		SimpleDateFormat f = new SimpleDateFormat(HOLIDAY_DATE_FORMAT);
		// Holiday keys are compared as "yyyy.MM.dd" strings in the default time zone.
		return getHolidays().containsKey(f.format(date));
	}
	public boolean isHolidayNoFormat(Date date)
	{
		return getHolidays().containsKey(date);
	}
	/**
	 * Looks up the current date as a "yyyy.MM.dd" key.
	 */
	private boolean isHoliday()
	{
		Date date = getTime();
		return isHoliday(date);
	}
	private boolean isWeekend()
	{
		return ((get(GregorianCalendar.DAY_OF_WEEK) == GregorianCalendar.SATURDAY)
				|| (get(GregorianCalendar.DAY_OF_WEEK) == GregorianCalendar.SUNDAY));
	}
	public Hashtable getHolidays()
	{
		return holidays;
	}
	public void setHolidays(Hashtable holidays)
	{
		this.holidays = holidays;
	}
	/**
	 * Counts the calendar days from the start of the day after the current
	 * date up to, but not including, the compare date.
	 * Moves this calendar forward while counting.
	 *
	 * @param compareDate the date to compare to
	 * @return the number of days counted
	 */
	public int getDiffDays(Date compareDate)
	{
		int diffDays = 0;
		// Example: from the 10th at 15:00 to the 13th at 00:00, the 11th and 12th are counted,
		// giving 2.
		add(Calendar.DATE, 1);
		clearTime();
		while (getTime().before(compareDate))
		{
			diffDays++;
			add(Calendar.DATE, 1);
		}
		return diffDays;
	}
	/**
	 * Counts the calendar days from the start of the current date up to and
	 * including the compare date. Moves this calendar forward while counting.
	 *
	 * @param compareDate the date to compare to
	 * @return the number of days counted
	 */
	public int getDiffDaysInclusive(Date compareDate)
	{
		int diffDays = 0;
		clearTime();
		while ((getTime().before(compareDate))
			|| (getTime().equals(compareDate)))
		{
			diffDays++;
			add(Calendar.DATE, 1);
		}
		return diffDays;
	}
	public void clearTime()
	{
		set(Calendar.HOUR_OF_DAY, 0);
		set(Calendar.MINUTE, 0);
		set(Calendar.SECOND, 0);
		set(Calendar.MILLISECOND, 0);
	}
	public Date getTime(String timeZoneId)
	{
		return BusinessCalendar.getTime(timeZoneId, getTime());
	}
	/**
	 * Adds the zone's offset from New York. getTimeEST subtracts the same offset.
	 */
	public static Date getTime(String timeZoneId, Date time)
	{
		return new Date(time.getTime() + getOffsetFromEST(timeZoneId, time));
	}
	public static Timestamp getTime(String timeZoneId,
			Timestamp time)
	{
		return new Timestamp(time.getTime()
				+ getOffsetFromEST(timeZoneId, time));
	}
	public static Date getTimeEST(String timeZoneId, Date time)
	{
		return new Date(time.getTime() - getOffsetFromEST(timeZoneId, time));
	}
	public static Timestamp getTimeEST(String timeZoneId,
			Timestamp time)
	{
		return new Timestamp(time.getTime()
				- getOffsetFromEST(timeZoneId, time));
	}
	public void setTime(String timeZoneId)
	{
		setTime(getTime(timeZoneId));
	}
	private static int getOffset(String timeZoneId, Date time)
	{
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(time);
		TimeZone t = TimeZone.getTimeZone(timeZoneId);
		return t.getOffset(gc.get(Calendar.ERA), gc.get(Calendar.YEAR), gc
				.get(Calendar.MONTH), gc.get(Calendar.DAY_OF_MONTH),
				gc.get(Calendar.DAY_OF_WEEK),
				((gc.get(Calendar.HOUR_OF_DAY) * 60 + gc.get(Calendar.MINUTE)) * 60
						+ gc.get(Calendar.SECOND)) * 1000 + gc.get(Calendar.MILLISECOND));
	}
	/**
	 * Example: London in winter gives 0 - (-5h) = +18,000,000 ms.
	 */
	private static int getOffsetFromEST(String timeZoneId, Date time)
	{
		return getOffset(timeZoneId, time)
				- getOffset("America/New_York", time);
	}
	public static Date calculatePostingExpirationTime(String timeZoneId,
			Integer expirationDaysOffset, Integer expirationHour)
			throws Exception
	{
		Calendar caLocal = new GregorianCalendar(TimeZone
				.getTimeZone(timeZoneId));

		Calendar expLocal = new GregorianCalendar(TimeZone
				.getTimeZone(timeZoneId));
		// Expiry is at the given hour, the given number of days ahead, in the zone's local time. A
		// time already past is pushed one day later.
		expLocal.add(Calendar.DATE, expirationDaysOffset);
		expLocal.set(Calendar.HOUR_OF_DAY, expirationHour.intValue());
		expLocal.set(Calendar.MINUTE, 0);
		expLocal.set(Calendar.SECOND, 0);
		if (expLocal.before(caLocal))
		{
			expLocal.add(Calendar.DATE, 1);
		}

		// New York's offset from itself is zero, so this returns the same instant.
		Date expEst = BusinessCalendar.getTime("America/New_York",
				expLocal.getTime());
		return expEst;
	}
	public static Timestamp calculateExpirationTime(String timeZoneId,
			Integer expirationDaysOffset, Integer expirationHour)
			throws Exception
	{
		return new Timestamp(calculatePostingExpirationTime(
				timeZoneId,
				expirationDaysOffset,
				expirationHour).getTime());
	}
	@Override
	public Object clone()
	{
		BusinessCalendar clone;
		clone = (BusinessCalendar) super.clone();
		// Holidays are shared, not copied
		clone.setHolidays(holidays);
		return clone;
	}
}
