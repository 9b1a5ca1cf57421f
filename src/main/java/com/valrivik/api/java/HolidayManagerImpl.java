package com.valrivik.api.java;

import com.velterio.util.cache.Cache;
import com.velterio.util.cache.CacheManager;
import com.valrivik.api.HolidayManager;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.util.Holiday;
import com.valrivik.shared.util.IHoliday;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Business-day arithmetic over the holidays the server sends in the "Holiday" cache. Saturdays and
 * Sundays are never business days. A currency stands for its business center
 * (Currency.getBusinessCenter), and a currencies string lists ISO codes separated by commas. Days
 * are compared in the default time zone, and the time of day of the given date is kept.
 */
public class HolidayManagerImpl implements HolidayManager {

	private CacheManager cacheManager;

	public void setCacheManager(CacheManager cacheManager) {
		this.cacheManager = cacheManager;
	}

	public Date addBusinessDays(Date startDate, int businessDays, Currency currency, String reportingModifier) {
		if (startDate == null) {
			return null;
		}
		Calendar cal = new GregorianCalendar();
		cal.setTime(startDate);
		addBusinessDays(cal, businessDays, currency, reportingModifier);
		return cal.getTime();
	}

	/**
	 * The start day is not counted: Friday plus one business day is the next Monday. A negative
	 * count moves backwards.
	 */
	public void addBusinessDays(Calendar cal, int businessDays, Currency currency, String reportingModifier) {
		Set<Integer> holidays = getHolidaysOfCenters(getBusinessCenters(currency));
		int step = businessDays >= 0 ? 1 : -1;
		int left = Math.abs(businessDays);
		while (left > 0) {
			cal.add(Calendar.DAY_OF_MONTH, step);
			if (isBusinessDay(cal, holidays)) {
				left--;
			}
		}
	}

	public Date nextBusinessDate(Date date, String currencies, String reportingModifier) {
		return roll(date, 1, getHolidaysOfCenters(getBusinessCenters(currencies)));
	}

	public Date nextBusinessDateByBusinessCenter(Date date, List<String> businessCenter) {
		return roll(date, 1, getHolidaysOfCenters(businessCenter));
	}

	public Date nextBusinessDate(Date date, List<IHoliday> holidays) {
		return roll(date, 1, toDays(holidays));
	}

	public Date prevBusinessDate(Date date, String currencies, String reportingModifier) {
		return roll(date, -1, getHolidaysOfCenters(getBusinessCenters(currencies)));
	}

	public Date prevBusinessDateByBusinessCenter(Date date, List<String> businessCenter) {
		return roll(date, -1, getHolidaysOfCenters(businessCenter));
	}

	public Date prevBusinessDate(Date date, List<IHoliday> holidays) {
		return roll(date, -1, toDays(holidays));
	}

	/**
	 * Counts calendar days, weekends included, but a day in the holiday list is not counted.
	 */
	public Date addDays(Date date, int days, List<IHoliday> holidays) {
		if (date == null) {
			return null;
		}
		Set<Integer> holidayDays = toDays(holidays);
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		int step = days >= 0 ? 1 : -1;
		int left = Math.abs(days);
		while (left > 0) {
			cal.add(Calendar.DAY_OF_MONTH, step);
			if (!holidayDays.contains(dayKey(cal))) {
				left--;
			}
		}
		return cal.getTime();
	}

	/**
	 * Returns the date itself when it is a business day, otherwise the first business day in the
	 * given direction.
	 */
	private Date roll(Date date, int step, Set<Integer> holidays) {
		if (date == null) {
			return null;
		}
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		while (!isBusinessDay(cal, holidays)) {
			cal.add(Calendar.DAY_OF_MONTH, step);
		}
		return cal.getTime();
	}

	private boolean isBusinessDay(Calendar cal, Set<Integer> holidays) {
		int dow = cal.get(Calendar.DAY_OF_WEEK);
		return dow != Calendar.SATURDAY && dow != Calendar.SUNDAY && !holidays.contains(dayKey(cal));
	}

	private static Integer dayKey(Calendar cal) {
		return cal.get(Calendar.YEAR) * 10000 + cal.get(Calendar.MONTH) * 100 + cal.get(Calendar.DAY_OF_MONTH);
	}

	private static Integer dayKey(Date date) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		return dayKey(cal);
	}

	private Set<Integer> toDays(List<IHoliday> holidays) {
		Set<Integer> days = new HashSet<Integer>();
		if (holidays != null) {
			for (IHoliday holiday : holidays) {
				if (holiday != null && holiday.getHoliday() != null) {
					days.add(dayKey(holiday.getHoliday()));
				}
			}
		}
		return days;
	}

	private List<String> getBusinessCenters(Currency currency) {
		List<String> centers = new ArrayList<String>();
		if (currency != null && currency.getBusinessCenter() != null) {
			centers.add(currency.getBusinessCenter());
		}
		return centers;
	}

	private List<String> getBusinessCenters(String currencies) {
		List<String> centers = new ArrayList<String>();
		if (currencies != null) {
			for (String code : currencies.split(",")) {
				Currency currency = Currency.valueOf(code.trim());
				if (currency != null && currency.getBusinessCenter() != null) {
					centers.add(currency.getBusinessCenter());
				}
			}
		}
		return centers;
	}

	/**
	 * The holidays of the given business centers found in the cache; none when the list is empty
	 * or the cache holds no holiday yet.
	 */
	private Set<Integer> getHolidaysOfCenters(Collection<String> businessCenters) {
		Set<Integer> days = new HashSet<Integer>();
		if (businessCenters == null || businessCenters.isEmpty()) {
			return days;
		}
		Cache cache = cacheManager.getCache(Holiday.CACHENAME);
		for (Object element : cache.values()) {
			Holiday holiday = (Holiday) element;
			if (holiday.getHoliday() != null && businessCenters.contains(holiday.getBusinessCenter())) {
				days.add(dayKey(holiday.getHoliday()));
			}
		}
		return days;
	}
}
