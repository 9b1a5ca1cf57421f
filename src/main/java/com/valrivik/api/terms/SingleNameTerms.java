/*
 * Extends CDSTerms with the terms of a single-name trade: entity id and name, ISIN and CUSIP,
 * payment frequency, and effective, first payment and first accrual start dates. It also holds
 * restructuring and seniority, fixed and traded fixed rates, upfront points, fixed settlement, and
 * recovery price and provision.
 */
package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.RestructuringTypeEnum;
import com.valrivik.shared.enumtype.SeniorityTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * This class is used to define the method signatures for cds single name
 * category.
 */
public interface SingleNameTerms extends CDSTerms {

    Integer getFrequency();

    void setFrequency(Integer frequency);

    String getEntityId();

    void setEntityId(String entityId);

    String getEntityName();

    void setEntityName(String entityName);

    String getISIN();

    void setISIN(String isin);

    String getCUSIP();

    void setCUSIP(String cusip);

    Date getFirstPaymentDate();

    void setFirstPaymentDate(Date firstPaymentDate);

    RestructuringTypeEnum getRestructuring();

    void setRestructuring(RestructuringTypeEnum restructuring);

    SeniorityTypeEnum getSeniority();

    void setSeniority(SeniorityTypeEnum seniority);

    Date getEffectiveDate();

    void setEffectiveDate(Date effectiveDate);

    BigDecimal getFixedRate();

    void setFixedRate(BigDecimal fixedRate);

    /**
     * Fixed rate and traded fixed rate are separate properties, so either may be set without the
     * other.
     */
    BigDecimal getTradedFixedRate();

    void setTradedFixedRate(BigDecimal value);

    BigDecimal getUpfrontPoints();

    void setUpfrontPoints(BigDecimal upfrontPoints);

    Date getFirstPeriodAccrualStart();

    void setFirstPeriodAccrualStart(Date firstPeriodAccrualStart);

    /**
     * Boxed Boolean, so null is possible besides true and false.
     */
    Boolean getFixedSettlement();

    void setFixedSettlement(Boolean fixedSettlement);

    BigDecimal getRecoveryPrice();

    void setRecoveryPrice(BigDecimal value);

    String getRecoveryProvision();

    void setRecoveryProvision(String value);

}
