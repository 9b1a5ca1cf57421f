package com.valrivik.api.businessObjects;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An IndexDeal with attachment and detachment points. getSpread returns null when the tranche
 * trades upfront.
 */
public interface Tranche extends IndexDeal
{
    /**
     * @return The attachment point.
     */
    BigDecimal getAttachmentPoint();

    /**
     * @return The detachment point.
     */
    BigDecimal getDetachmentPoint();

    /**
     * @return The spread.  Null if upfront.
     */
    BigDecimal getSpread();

    /**
     * @return The first accrued period start.
     */
    Date getFirstPeriodAccrualStart();

    /**
     * @return true for modified delivery.
     */
    Boolean getModifiedEquityDelivery();
}
