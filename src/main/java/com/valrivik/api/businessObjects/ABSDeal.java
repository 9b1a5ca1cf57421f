package com.valrivik.api.businessObjects;

import com.valrivik.shared.enumtype.InterestShortfallCapEnum;
import com.valrivik.shared.enumtype.MortgageSectorEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * An ABS deal is a SingleNameDeal, so it also carries every CDSDeal and Deal getter. The
 * applicability flags return Boolean objects, so test them for null before unboxing. The reference
 * price is quoted per 10,000 notional: a value of 9,500 means 95% of notional. The cap basis is
 * read alongside isInterestShortfallCapApplicable. getBusinessCenters returns a raw List, so
 * element types are not checked by the compiler.
 */
public interface ABSDeal extends SingleNameDeal
{
    /**
     * @return List of businesscenters codes.
     */
    List getBusinessCenters();

    /**
     * @return Whether optional early termination is applicable.
     */
    Boolean isOptionalEarlyTerminationApplicable();

    /**
     * @return The reference price per 10,000 notional of the reference obligation.
     */
    BigDecimal getReferencePrice();


    /**
     * @return Whether reference policy is applicable.
     */
    Boolean isReferencePolicyApplicable();


    /**
     * @return Whether fixed amount payment delay is applicable.
     */
    Boolean isFixedAmountPaymentDelayApplicable();


    /**
     * @return Whether step up provision is applicable.
     */
    Boolean isStepUpProvisionApplicable();


    /**
     * @return Whether weighted average coupon cap interest provision is applicable.
     */
    Boolean isWACCapInterestProvisionApplicable();


    /**
     * @return Whether interest shortfall cap is applicable.
     * Either Step Up Provisions or Weighted Average Coupon Cap Interest Provision apply.
     * The Interest Shortfall Cap Basis may also be specified as one of the following
     * 1. Final Allocated Notional Amount.
     * 2. Outstanding Notional Amount.
     * 3. Allocated Notional Amount.
     */
    Boolean isInterestShortfallCapApplicable();

    /**
     * @return The interest shortfall cap basis.
     * Either Step Up Provisions or Weighted Average Coupon Cap Interest Provision apply.
     * The Interest Shortfall Cap Basis may also be specified as one of the following
     * 1. Final Allocated Notional Amount.
     * 2. Outstanding Notional Amount.
     * 3. Allocated Notional Amount.
     *
     * The cap basis to use with an ABS deal,
     */
    InterestShortfallCapEnum getInterestShortfallCapBasis();

    /**
     * @return Whether interest shortfall compounding is applicable.
     */
    Boolean isInterestShortfallCompoundingApplicable();


    /**
     * @return Whether insurer is applicable.
     */
    Boolean isInsurerApplicable();

    /**
     * @return The rate source of an ABS deal.
     */
    String getRateSource();

    /**
     * @return The designated maturity.
     */
    Integer getDesignatedMaturity();

    /**
     * @return Bloomberg Id.
     */
    String getBloombergId();

    /**
     * @return The legal final maturity.
     */
    Date getLegalFinalMaturityDate();

    /**
     * @return The original principal amount.
     */
    BigDecimal getOriginalPrincipalAmount();

    /**
     * @return The initial factor of the reference obligation.
     */
    BigDecimal getInitialFactor();

    /**
     * @return Mortgage Sector Enum.
     */
    MortgageSectorEnum getMortgageSector();
}
