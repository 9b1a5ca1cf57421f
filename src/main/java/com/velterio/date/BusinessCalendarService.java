/*
 * Steps dates forward or backward over weekends and holidays, either to find the nearest business
 * day or to count a number of business days. Holidays come from the injected
 * HolidayCalendarService by currency and transaction type and are fetched once per call. One
 * counting variant skips only weekends, and another takes the holiday set from the caller. Each
 * day is tested at midnight in the default time zone, so a holiday matches only if its Date is
 * stored at local midnight.
 */
package com.velterio.date;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;

public class BusinessCalendarService {
    /**
     * Holiday source, queried once by each public method that takes a currency and transaction
     * type.
     */
    private HolidayCalendarService holidayService;

    public BusinessCalendarService(HolidayCalendarService holidayService) {
        this.holidayService = holidayService;
    }

    /**
     * Rejects a null date, currency or transaction type with IllegalArgumentException before any
     * holiday lookup.
     */
    private void checkArguments(Date date, String ccy,
                                String transactionType) {
        if (date == null) {
            throw new IllegalArgumentException("Date cannot be null");
        }
        if (ccy == null) {
            throw new IllegalArgumentException("Currency cannot be null");
        }
        if (transactionType == null) {
            throw new IllegalArgumentException("TransactionType cannot be null");
        }
    }

    /**
     * Truncates the given calendar to midnight in place, so the caller's calendar loses its time
     * of day once it has been tested; only Saturday and Sunday count as non-business days here.
     */
    private boolean isBusinessDateNoHolidays(Calendar gc) {
        gc.set(Calendar.HOUR_OF_DAY, 0);
        gc.set(Calendar.MINUTE, 0);
        gc.set(Calendar.SECOND, 0);
        gc.set(Calendar.MILLISECOND, 0);
        return !isWeekend(gc);
    }

    /**
     * Truncating first is what lets gc.getTime() compare equal to a holiday Date in the set.
     */
    private boolean isBusinessDate(Calendar gc, Set<Date> holidays) {
        gc.set(Calendar.HOUR_OF_DAY, 0);
        gc.set(Calendar.MINUTE, 0);
        gc.set(Calendar.SECOND, 0);
        gc.set(Calendar.MILLISECOND, 0);
        return !isWeekend(gc) && !holidays.contains(gc.getTime());
    }

    private boolean isWeekend(Calendar gc) {
        int dow = gc.get(Calendar.DAY_OF_WEEK);
        return dow == Calendar.SATURDAY || dow == Calendar.SUNDAY;
    }

    /**
     * Returns the date itself at midnight if it is a business day, otherwise the first business
     * day after it: Saturday gives Monday, or Tuesday if Monday is a holiday.
     */
    public Date nextBusinessDate(Date date, String ccy,
                                 String transactionType) {
        checkArguments(date, ccy, transactionType);

        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        gc.set(Calendar.HOUR_OF_DAY, 0);
        gc.set(Calendar.MINUTE, 0);
        gc.set(Calendar.SECOND, 0);
        gc.set(Calendar.MILLISECOND, 0);
        Set<Date> holidays = holidayService.getHolidays(ccy, transactionType);
        while(!isBusinessDate(gc, holidays)) {
            gc.add(Calendar.DATE, 1);
        }
        return gc.getTime();
    }

    /**
     * Mirrors nextBusinessDate but walks backward: Sunday gives Friday, or Thursday if Friday is a
     * holiday.
     */
    public Date prevBusinessDate(Date date, String ccy,
                                 String transactionType) {
        checkArguments(date, ccy, transactionType);

        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        gc.set(Calendar.HOUR_OF_DAY, 0);
        gc.set(Calendar.MINUTE, 0);
        gc.set(Calendar.SECOND, 0);
        gc.set(Calendar.MILLISECOND, 0);
        Set<Date> holidays = holidayService.getHolidays(ccy, transactionType);
        while(!isBusinessDate(gc, holidays)) {
            gc.add(Calendar.DATE, -1);
        }
        return gc.getTime();
    }

    /**
     * Counts business days after startDate and never the start itself: Friday plus 1 gives Monday,
     * and Friday minus 3 gives Tuesday. A count of 0 returns startDate with its time intact, while
     * any other count returns midnight because each test truncates gc.
     */
    public Date addBusinessDaysNoHolidays(Date startDate, int numDays) {
        int delta = (numDays >= 0) ? 1 : -1;
        numDays = Math.abs(numDays);
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(startDate);
        while (numDays > 0) {
            gc.add(Calendar.DATE, delta);
            if (isBusinessDateNoHolidays(gc)) {
                numDays--;
            }
        }
        return gc.getTime();
    }

    /**
     * Steps the same way as addBusinessDaysNoHolidays but also skips holidays for ccy and
     * transactionType: Friday plus 1 with a holiday on Monday gives Tuesday.
     */
    public Date addBusinessDays(Date startDate, int numDays, String ccy,
                                String transactionType) {
       checkArguments(startDate, ccy, transactionType);
       int delta = (numDays >= 0) ? 1 : -1;
       numDays = Math.abs(numDays);
       GregorianCalendar gc = new GregorianCalendar();
       gc.setTime(startDate);
       Set<Date> holidays = holidayService.getHolidays(ccy, transactionType);
       while (numDays > 0) {
        gc.add(Calendar.DATE, delta);
         if (isBusinessDate(gc, holidays)) {
           numDays--;
         }
       }
    	return gc.getTime();
  }

    /**
     * Steps the same way using the caller's own holiday set, and does no argument checks.
     */
    public Date addBusinessDaysSkippingHolidays(Date startDate, int numDays,
                                                Set<Date> holidays) {
        int delta = (numDays >= 0) ? 1 : -1;
        numDays = Math.abs(numDays);
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(startDate);
        while (numDays > 0) {
            gc.add(Calendar.DATE, delta);
            if (isBusinessDate(gc, holidays)) {
                numDays--;
            }
        }
        return gc.getTime();
    }

}
