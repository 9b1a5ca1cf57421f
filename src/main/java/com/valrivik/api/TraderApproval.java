package com.valrivik.api;

import com.valrivik.api.businessObjects.Trader;

import java.util.Date;

public interface TraderApproval
{
    /**
     * Returns the approval status of a particular Trader for a particular Order
     * or Quote.
     * 
     * @return An ApprovalStatusEnum giving the approval status for the Trader.
     */
    ApprovalStatusEnum getApprovalStatus();
    
    /**
     * Returns the Trader who affirmed the transaction.
     * @return A Trader.
     */
    Trader getApprover();
    
    /**
     * Returns the date and time when the quote was approved or rejected by
     * the Trader's institution.
     * 
     * @return A java.util.Date representing the time of the approval status.   
     */
    Date getApprovalTime();
    
    /**
     * In TraderApprovalImpl this is a boxed Integer that stays null until it is set or populated.
     */
    Integer getInstitutionApprovalOrder();

}
