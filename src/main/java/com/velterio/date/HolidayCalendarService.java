/*
 * Supplies the holiday dates for a given currency and transaction type.
 */
package com.velterio.date;

import java.util.Date;
import java.util.Set;

public interface HolidayCalendarService {
    Set<Date> getHolidays(String ccy, String transactionType);
}
