package com.valrivik.api.businessObjects;

import com.valrivik.shared.enumtype.AdditionalProvisionEnum;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.RestructuringTypeEnum;
import com.valrivik.shared.enumtype.SeniorityTypeEnum;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

/**
 * The base for ABS, ELCDS, LCDS and option single-name deals. getUpfrontPoints repeats the CDSDeal
 * declaration. The deprecated single payment amount is a Double while other amounts are
 * BigDecimal, so it carries binary floating-point rounding. getFixedSettlement returns a Boolean
 * that may be null. getOriginalIsin is a separate field from getISIN.
 */
public interface SingleNameDeal extends CDSDeal
{
    /**
     * @return The entity name.
     */
    String getEntityName();

    /**
     * @return The entity id.
     */
    String getEntityId();

    /**
     * @return The restructuring clause.
     */
    RestructuringTypeEnum getRestructuring();

    /**
     * @return The frequency.
     */
    Integer getFrequency();

    /**
     * @return The first payment date.
     */
    Date getFirstPaymentDate();

    /**
     * @return The roll convention.
     */
    Integer getRollConvention();

    /**
     * @return The coupon rate.
     */
    BigDecimal getCouponRate();

    /**
     * @return The ISIN for the reference obligation.
     */
    String getISIN();

    /**
     * @return The CUSIP for the reference obligation.
     */
    String getCUSIP();

    /**
     * @return The maturity for the reference obligation.
     */
    Date getMaturity();

    /**
     * @return The seniority of the reference obligation.
     */
    SeniorityTypeEnum getSeniority();

    /**
     * @return amount of single payment.
     */
    @Deprecated
    Double getSinglePayment();

    /**
     * @return currency of single payment.
     */
    @Deprecated
    Currency getSinglePaymentCurrency();

    /**
     * @return date of single payment.
     */
    @Deprecated
    Date getSinglePaymentDate();

    /**
     * @return The first period accrued start.
     */
    Date getFirstPeriodAccrualStart();

    /**
     * @return Collection of additional provisions.
     */
    Collection<AdditionalProvisionEnum> getAdditionalProvisions();

    /**
     * @return The traded fixed rate.
     */
    BigDecimal getTradedFixedRate();

    /**
     * @return The upfront points for the deal.
     */
    BigDecimal getUpfrontPoints();

    /**
     * @return Whether fixed settlement applies.
     */
    Boolean getFixedSettlement();

    /**
     * @return The recovery price.
     */
    BigDecimal getRecoveryPrice();

    /**
     * @return The recovery provision.
     */
    String getRecoveryProvision();

    /**
     * @return The original Isin.
     */
    String getOriginalIsin();

}
