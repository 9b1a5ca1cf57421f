package com.valrivik.shared.message.api;

import java.util.Date;

/**
 * The <code>GetDealsByDateRangeRequestMessage</code> class 
 * provides the implementation for the message to get deals by date range
 */
public class APIGetDealsByDateRangeRequestMessage extends APISynchronousRequestMessage {

    /**
     * Start and end are stored independently. Nothing here checks that start precedes end or that
     * both are set.
     */
    private static final String START_DATE = "Start_Date";
    private static final String END_DATE = "End_Date";


    /**
     * Public constructor
     */
    public APIGetDealsByDateRangeRequestMessage() {
    }

    /**
     * This method allows the client to set the start date in the message.
     * @param startDate
     */
    public final void setStartDate(Date startDate) {
        super.setDate(START_DATE, startDate);
    }

    /**
     * This method allows the client to set the end date of the deals.
     * @param endDate
     */
    public final void setEndDate(Date endDate) {
        super.setDate(END_DATE, endDate);
    }

    /**
     * This method returns the start date.
     * @return Date
     */
    public final Date getStartDate() {
        return super.getDate(START_DATE);
    }

    /**
     * This method returns the end date of the deals.
     * @return Date
     */
    public final Date getEndDate() {
        return super.getDate(END_DATE);
    }

}
