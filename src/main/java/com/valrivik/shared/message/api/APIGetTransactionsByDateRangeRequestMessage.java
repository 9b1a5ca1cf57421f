package com.valrivik.shared.message.api;

import java.util.Date;

/**
 * APIGetTransactionsByDateRangeRequestMessage.java
 * 
 * Used by ExaTrax client applications to search for transactions that occurred within a particular date range.
 * 
 */
public class APIGetTransactionsByDateRangeRequestMessage extends APISynchronousRequestMessage {
    /**
     * Start and end use separate keys, and each setter writes only its own, so a request can carry
     * one bound without the other.
     */
    private static final String START_DATE = "Start_Date";
    private static final String END_DATE = "End_Date";

    public final void setStartDate(Date incomingDate) {
        super.setDate(START_DATE, incomingDate);
    }
    
    public final void setEndDate(Date incomingDate) {
        super.setDate(END_DATE, incomingDate);
    }
    
    public final Date getStartDate() {
        return super.getDate(START_DATE);
    }
    
    public final Date getEndDate() {
        return super.getDate(END_DATE);
    }
}
