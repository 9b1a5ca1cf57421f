package com.valrivik.api.businessObjects;

import com.valrivik.shared.enumtype.DesignatedPriorityEnum;

import java.util.List;

/**
 * Shares getDesignatedPriority, getBloombergId and getBorrowerNames with LCDSDeal, but neither
 * interface extends the other. Code that serves both must check the concrete type.
 */
public interface ELCDSDeal extends SingleNameDeal
{
    /**
     * @return The designated priority.
     */
    DesignatedPriorityEnum getDesignatedPriority();

    /**
     *
     * <p>Cash settlement only requires cash settlement to occur & prohibits the ability to settle the deal
     * via physical delivery.</p>
     *
     * @return Returns the cashSettlementOnly.
     */
    Boolean isCashSettlementOnly();

    /**
     * @return Returns the deliveryOfCommitments.
     */
    Boolean isDeliveryOfCommitments();

    /**
     * @return Returns the continuity.
     */
    Boolean isContinuity();

    /**
     * @return Returns the Bloomberg Id for an LCDS or ELCDS.
     */
    String getBloombergId();

    /**
     * @return The borrower names associated with the deal.
     */
    List getBorrowerNames();
}
