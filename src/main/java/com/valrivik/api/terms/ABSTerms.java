/*
 * Declares the accessor contract for asset-backed single-name terms, adding to SingleNameTerms a
 * set of provision flags, a reference price, rate source and designated maturity, identifiers,
 * dates, principal and factor amounts, a mortgage sector and an isEuropeanABS marker. Every member
 * is an abstract get or set, so implementing classes hold all the state and no order of calls is
 * imposed. The yes/no provisions use the Boolean wrapper, so null is a third value beside true and
 * false, and callers that unbox must check for it first.
 */
package com.valrivik.api.terms;

import com.valrivik.shared.enumtype.BusinessCenterEnum;
import com.valrivik.shared.enumtype.InterestShortfallCapEnum;
import com.valrivik.shared.enumtype.MortgageSectorEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface ABSTerms extends SingleNameTerms {
    /**
     * The business centers come as a List, so order and repeats are kept as given; the interface
     * sets no rule on null or empty lists.
     */
    public List<BusinessCenterEnum> getBusinessCenters();

    public void setBusinessCenters(List<BusinessCenterEnum> businessCenters);

    public Boolean isOptionalEarlyTerminationApplicable();

    public void setOptionalEarlyTerminationApplicable(Boolean applicable);

    public BigDecimal getReferencePrice();

    public void setReferencePrice(BigDecimal referencePrice);

    public Boolean isReferencePolicyApplicable();

    public void setReferencePolicyApplicable(Boolean applicable);

    public Boolean isFixedAmountPaymentDelayApplicable();

    public void setFixedAmountPaymentDelayApplicable(Boolean applicable);

    public Boolean isStepUpProvisionApplicable();

    public void setStepUpProvisionApplicable(Boolean applicable);

    public Boolean isWACCapInterestProvisionApplicable();

    public void setWACCapInterestProvisionApplicable(Boolean applicable);

    public Boolean isInterestShortfallCapApplicable();

    public void setInterestShortfallCapApplicable(Boolean applicable);

    /**
     * The shortfall cap basis is an enum kept apart from the Boolean applicability flag above, so
     * the two can be set independently and nothing here ties them together.
     */
    public InterestShortfallCapEnum getInterestShortfallCapBasis();

    public void setInterestShortfallCapBasis(InterestShortfallCapEnum basis);

    public Boolean isInterestShortfallCompoundingApplicable();

    public void setInterestShortfallCompoundingApplicable(Boolean applicable);

    public Boolean isInsurerApplicable();

    public void setInsurerApplicable(Boolean applicable);

    public String getRateSource();

    public void setRateSource(String rateSource);

    /**
     * Designated maturity is an Integer wrapper with no unit in its signature, so it can be null,
     * unlike an int.
     */
    public Integer getDesignatedMaturity();

    public void setDesignatedMaturity(Integer designatedMaturity);

    public String getBloombergId();

    public void setBloombergId(String bloombergId);

    public Date getLegalFinalMaturityDate();

    public void setLegalFinalMaturityDate(Date legalFinalMaturityDate);

    public BigDecimal getOriginalPrincipalAmount();

    public void setOriginalPrincipalAmount(BigDecimal originalPrincipalAmount);

    public BigDecimal getInitialFactor();

    public void setInitialFactor(BigDecimal initialFactor);

    public MortgageSectorEnum getMortgageSector();

    public void setMortgageSector(MortgageSectorEnum mortgageSector);

    /**
     * Unlike the is-prefixed flags above, this pair uses get/set naming with an Is prefix, so bean
     * tools see a property named isEuropeanABS.
     */
    public void setIsEuropeanABS(Boolean isEuropeanABS);

    public Boolean getIsEuropeanABS();
}
