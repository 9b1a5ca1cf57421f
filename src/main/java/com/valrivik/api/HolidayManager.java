package com.valrivik.api;

import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.util.IHoliday;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The holiday calendar can be chosen three ways: by currency plus a reporting modifier, by
 * business-center codes, or by an explicit IHoliday list. The Date overload of addBusinessDays
 * returns a new date. The Calendar overload returns nothing, so its result can only show up as a
 * change to the Calendar passed in; pass a copy if the original must stay unchanged.
 * addBusinessDays takes a single Currency, while next and prevBusinessDate take currencies as one
 * String, so the two groups need converting between.
 */
public interface HolidayManager {
    /**
     * Add the specified number of business days to a date
     * @param startDate The date to which the business days should be added
     * @param businessDays The number of business days to add
     * @param currency The currency to use for lookup of holidays
     * @param reportingModifier The reporting modifier
     * @return The new date
     */
    Date addBusinessDays(Date startDate, int businessDays, Currency currency, String reportingModifier);

    /**
     * Add the specified number of business days to a calendar
     * @param cal The calendar to which the business days should be added
     * @param businessDays The number of business days to add
     * @param currency The currency to use for lookup of holidays
     * @param reportingModifier The reporting modifier
     */
    void addBusinessDays(Calendar cal, int businessDays, Currency currency, String reportingModifier);

    /**
     * Get the next business day after the given date
     * @param date The base date
     * @param currencies Currencies to use for holidays lookup
     * @param reportingModifier The reporting modifier
     * @return The next valid business day
     */
    Date nextBusinessDate(Date date, String currencies, String reportingModifier);

    /**
     * Get the next business day after the given date
     * @param date The base date
     * @param businessCenter The business center
     * @return The next valid business day
     */
    Date nextBusinessDateByBusinessCenter(Date date, List<String> businessCenter);

    /**
     * Get the next business day after the given date using a list of holidays
     * @param date The base date
     * @param holidays The list of holidays to take into account
     * @return The next valid business day
     */
    Date nextBusinessDate(Date date, List<IHoliday> holidays);


    /**
     * Get the previous business day before the given date using the holidays of the given currencies
     * @param date The base date
     * @param currencies Currencies to use for holidays lookup
     * @param reportingModifier The reporting modifier
     * @return The previous valid business day
     */
    Date prevBusinessDate(Date date, String currencies, String reportingModifier);

    /**
     * Get the previous business day before the given date from a list of business centers
     * @param date The base date
     * @param businessCenter The business center
     * @return The previous valid business day
     */
    Date prevBusinessDateByBusinessCenter(Date date, List<String> businessCenter);

    /**
     * Get the previous business day before the given date using a list of holidays
     * @param date The base date
     * @param holidays The list of holidays to take into account
     * @return The previous valid business day
     */
    Date prevBusinessDate(Date date, List<IHoliday> holidays);

    /**
     * Get the date a given number of days after the given date
     * @param date The base date
     * @param days Number of days to add
     * @param holidays Holidays to take into account
     * @return The resulting date
     */
    Date addDays(Date date, int days, List<IHoliday> holidays);

}
