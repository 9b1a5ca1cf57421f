package com.valrivik.api.utils;

import com.valrivik.shared.enumtype.DealTypeEnum;
import java.util.Calendar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velterio.realtime.connection.Messenger;
import com.velterio.util.cache.message.CacheRefreshMessage;
import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.util.Holiday;
import com.valrivik.shared.util.IHoliday;
import com.valrivik.shared.util.TransactionTypeValue;

import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Business-day arithmetic with the Spring-made holiday manager, whose holidays arrive from the
 * server as the "Holiday" cache, and the configured transaction type values.
 */
public class BusinessDateHelperTest {

	private static final String STANDARD_NA = "StandardNorthAmericanCorporate";

	@BeforeClass
	public static void start() {
		TZeroAPIFactory.getInstance();
		Vector<Holiday> holidays = new Vector<Holiday>();
		holidays.add(holiday(1, "USNY", day(2026, 7, 3)));
		holidays.add(holiday(2, "USNY", day(2026, 9, 21)));
		holidays.add(holiday(3, "GBLO", day(2026, 8, 31)));
		// as the server's cache refresh reaches the client
		Messenger.getInstance().processMessage(new CacheRefreshMessage(Holiday.CACHENAME, holidays, false));
	}

	private static Holiday holiday(int id, String businessCenter, Date date) {
		Holiday holiday = new Holiday();
		holiday.setId(id);
		holiday.setBusinessCenter(businessCenter);
		holiday.setHoliday(date);
		return holiday;
	}

	private static Date day(int year, int month, int day) {
		return new GregorianCalendar(year, month - 1, day, 12, 0).getTime();
	}

	@Test
	public void businessDaysSkipWeekendsAndTheHolidaysOfTheCurrencysCenter() {
		// Friday 3 July is a New York holiday, not a London one
		assertEquals(day(2026, 7, 6), BusinessDateHelper.addBusinessDays(day(2026, 7, 2), 1, Currency.USD, null));
		assertEquals(day(2026, 7, 3), BusinessDateHelper.addBusinessDays(day(2026, 7, 2), 1, Currency.GBP, null));
		assertEquals(day(2026, 7, 2), BusinessDateHelper.addBusinessDays(day(2026, 7, 6), -1, Currency.USD, null));
		assertEquals(day(2026, 7, 2), BusinessDateHelper.addBusinessDays(day(2026, 7, 2), 0, Currency.USD, null));
		// no currency: weekends only
		assertEquals(day(2026, 8, 31), BusinessDateHelper.getNovationFeeDate(day(2026, 8, 26), null));
	}

	@Test
	public void feeAndEffectiveDatesFollowTheTransactionType() {
		TransactionTypeValue standard = BusinessDateHelper.getTransactionTypeValue(STANDARD_NA);
		// T+3 business days, the New York holiday skipped
		assertEquals(day(2026, 7, 7), BusinessDateHelper.getUpfrontFeeDate(day(2026, 7, 1), standard, Currency.USD));
		// T+1 calendar day, the holiday counts
		assertEquals(day(2026, 7, 3), BusinessDateHelper.getEffectiveDate(day(2026, 7, 2), STANDARD_NA));
		// an unknown type: defaults (effective T+1 calendar, upfront T+3 business)
		assertNull(BusinessDateHelper.getTransactionTypeValue("NoSuchType"));
		assertEquals(day(2026, 7, 3), BusinessDateHelper.getEffectiveDate(day(2026, 7, 2), "NoSuchType"));
		assertEquals(day(2026, 9, 3), BusinessDateHelper.getUpfrontFeeDate(day(2026, 8, 28), null, Currency.GBP));

		assertEquals(STANDARD_NA, BusinessDateHelper.getStandardTransactionTypeValue("NorthAmericanCorporate").getTransactionType());
		assertTrue(BusinessDateHelper.isStandardTransactionType(standard));
	}

	@Test
	public void firstAccrualStartRollsTheQuarterDateToABusinessDay() {
		// 20 September 2026 is a Sunday and Monday 21 a New York holiday
		assertEquals(day(2026, 9, 20), BusinessDateHelper.calculateFirstPeriodAccrualStartDateUnadjusted(day(2026, 9, 23), Currency.USD, STANDARD_NA));
		assertEquals(day(2026, 9, 22), BusinessDateHelper.calculateFirstPeriodAccrualStartDate(day(2026, 9, 23), Currency.USD, STANDARD_NA));
		assertEquals(day(2026, 9, 21), BusinessDateHelper.calculateFirstPeriodAccrualStartDate(day(2026, 9, 23), Currency.EUR, STANDARD_NA));
		// the trade date's next day is moved back to a business day first: Sunday 20 September gives
		// Friday 18, before the quarter date
		assertEquals(day(2026, 6, 20), BusinessDateHelper.calculateFirstPeriodAccrualStartDateUnadjusted(day(2026, 9, 19), Currency.USD, STANDARD_NA));
	}

	@Test
	public void addDaysSkipsOnlyTheGivenHolidays() {
		List<IHoliday> holidays = Collections.<IHoliday>singletonList(holiday(4, "USNY", day(2026, 7, 3)));
		assertEquals(day(2026, 7, 5), BusinessDateHelper.addDays(day(2026, 7, 2), 2, holidays));
		assertEquals(day(2026, 7, 4), BusinessDateHelper.addDays(day(2026, 7, 2), 2));
	}

	@Test
	public void monthlyAbsPaymentDayPastTheEndOfFebruaryStaysInFebruary() {
		TransactionTypeValue monthlyAbs = new TransactionTypeValue();
		monthlyAbs.setTransactionType("MonthlyABS");
		monthlyAbs.setCouponPaymentDate(5); // payment day 25 + 5 = 30, cutoff 19 + 5 = 24
		Calendar paid = new GregorianCalendar();
		paid.setTime(BusinessDateHelper.getFirstPaymentDate(day(2027, 2, 10), 1, monthlyAbs, DealTypeEnum.ABS, Currency.USD));
		assertEquals(Calendar.FEBRUARY, paid.get(Calendar.MONTH));
		assertEquals(28, paid.get(Calendar.DAY_OF_MONTH));
	}
}
