/*
 * A HolidayCalendarService that reports no holidays for any currency or transaction type, so
 * business-day arithmetic over it skips only weekends.
 */
package com.velterio.date;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

public class EmptyHolidayCalendarService implements HolidayCalendarService {

    public EmptyHolidayCalendarService() {
    }

    /**
     * A shared instance, which works because the class holds no state.
     */
    public static final HolidayCalendarService EMPTY_SERVICE = new EmptyHolidayCalendarService();


    @Override
    public Set<Date> getHolidays(String ccy, String transactionType) {
        return Collections.emptySet();
    }

}
