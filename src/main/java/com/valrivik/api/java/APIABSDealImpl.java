/*
 * Carries the ABS-specific terms of a single-name deal and moves them to and from a message
 * adapter on top of the fields handled by APISingleNameDealImpl. toMessageAdapter writes each
 * field under a fixed string key, and populate reads the same keys back through the setters, so
 * the two methods must stay in step key by key. Both call the parent first, so parent fields are
 * always handled before the ABS fields. getAmendableFieldNames adds this class's property names
 * after the parent's list. Plain getters and setters hold the state in between.
 */
package com.valrivik.api.java;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.ABSDeal;
import com.valrivik.shared.enumtype.BusinessCenterEnum;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.enumtype.InterestShortfallCapEnum;
import com.valrivik.shared.enumtype.MortgageSectorEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Represents an ABS deal.
 */
public class APIABSDealImpl extends APISingleNameDealImpl implements ABSDeal {



    //ABSDeal fields
    private static final String BUSINESSCENTERS = "BUSINESSCENTERS";
    /**
     * Each key constant is used once in toMessageAdapter and once in populate; changing a key's
     * text means messages written with the old text no longer populate that field.
     */
    private static final String ISOPTIONALEARLYTERMINATIONAPPLICABLE = "ISOPTIONALEARLYTERMINATIONAPPLICABLE";
    private static final String REFERENCEPRICE = "REFERENCEPRICE";
    private static final String ISREFERENCEPOLICYAPPLICABLE = "ISREFERENCEPOLICYAPPLICABLE";
    private static final String ISFIXEDAMOUNTPAYMENTDELAYAPPLICABLE = "ISFIXEDAMOUNTPAYMENTDELAYAPPLICABLE";
    private static final String ISSTEPUPPROVISIONSAPPLICABLE = "ISSTEPUPPROVISIONSAPPLICABLE";
    private static final String ISWACCAPINTERESTPROVISIONAPPLICABLE = "ISWACCAPINTERESTPROVISIONAPPLICABLE";
    private static final String ISINTERESTSHORTFALLCAPAPPLICABLE = "ISINTERESTSHORTFALLCAPAPPLICABLE";
    private static final String INTERESTSHORTFALLCAPBASIS = "INTERESTSHORTFALLCAPBASIS";
    private static final String ISINTERESTSHORTFALLCOMPOUNDINGAPPLICABLE = "ISINTERESTSHORTFALLCOMPOUNDINGAPPLICABLE";
    /**
     * Unlike the other keys, this one and the few after it are declared with tabs, but they are
     * ordinary message keys all the same.
     */
    private static final String	RATESOURCE	= "RATESOURCE";
    private static final String	DESIGNATEDMATURITY	= "DESIGNATEDMATURITY";
    private static final String	BLOOMBERGID	= "BLOOMBERGID";
    private static final String 	ISINSURERAPPLICABLE = "ISINSURERAPPLICABLE";
    private static final String	LEGALFINALMATURITYDATE	= "LEGALFINALMATURITYDATE";
    private static final String	ORIGINALPRINCIPALAMOUNT	= "ORIGINALPRINCIPALAMOUNT";
    private static final String INITIALFACTOR = "INITIALFACTOR";
    /**
     * Key under which the mortgageSector field is written and read; the key name and the field
     * name differ, so search for this constant rather than the field name when tracing the
     * message.
     */
    private static final String OBLIGATIONSECTOR = "OBLIGATIONSECTOR";

    //list of businessCenters
    private List businessCenters = new ArrayList();
    /**
     * Flags are Boolean objects rather than primitives, so null stands for "not set"; callers that
     * unbox one in a condition get a NullPointerException when it is null.
     */
    private Boolean isOptionalEarlyTerminationApplicable;
    private BigDecimal referencePrice;
    private Boolean isReferencePolicyApplicable;
    private Boolean isFixedAmountPaymentDelayApplicable;
    private Boolean isStepUpProvisionApplicable;
    private Boolean isWACCapInterestProvisionApplicable;
    private Boolean isInterestShortfallCapApplicable;
    private InterestShortfallCapEnum interestShortfallCapBasis;
    private Boolean isInterestShortfallCompoundingApplicable;
    private Boolean isInsurerApplicable;
    private String rateSource;
    /**
     * Kept as an Integer so an absent value stays null through setInteger and getInteger instead
     * of becoming 0.
     */
    private Integer designatedMaturity;
    private String bloombergId;
    /**
     * Sent as a string through setDateAsString and read back with getDateFromString, not through
     * the adapter's plain date methods.
     */
    private java.util.Date legalFinalMaturityDate;
    private BigDecimal originalPrincipalAmount;
    private BigDecimal initialFactor;
    /**
     * Populated from the OBLIGATIONSECTOR key, as a MortgageSectorEnum.
     */
    private MortgageSectorEnum mortgageSector;

    /**
     * Entries are Java property names such as "bloombergId", not the upper-case message keys; all
     * 18 are appended after the parent's names, and legalFinalMaturityDate comes last here even
     * though it is declared earlier among the fields.
     */
    private final static String[] amendableFields = { "businessCenters",
                                                      "isOptionalEarlyTerminationApplicable",
                                                      "referencePrice",
                                                      "isReferencePolicyApplicable",
                                                      "isFixedAmountPaymentDelayApplicable",
                                                      "isStepUpProvisionApplicable",
                                                      "isWACCapInterestProvisionApplicable",
                                                      "isInterestShortfallCapApplicable",
                                                      "interestShortfallCapBasis",
                                                      "isInterestShortfallCompoundingApplicable",
                                                      "isInsurerApplicable",
                                                      "rateSource",
                                                      "designatedMaturity",
                                                      "bloombergId",
                                                      "originalPrincipalAmount",
                                                      "initialFactor",
                                                      "mortgageSector",
                                                      "legalFinalMaturityDate"

                                                    };



    /**
     * Combines the parent's amendable names with this class's. For example, if the parent returns
     * 5 names the result has 23 entries: parent names at indexes 0 to 4, then the 18 ABS names at
     * 5 to 22.
     */
    public String[] getAmendableFieldNames() {
        // The length comes from one call to the parent and the copied contents from a second call,
        // so the parent must return an array of the same length both times or the copy at the next
        // steps overruns or leaves null slots.
        final String[] fieldNames = new String[amendableFields.length + super.getAmendableFieldNames().length];
        final String[] parentFieldNames = super.getAmendableFieldNames();
        // Parent names are copied first so they keep their positions at the front.
        System.arraycopy( parentFieldNames, 0, fieldNames, 0, parentFieldNames.length);
        // Own names start at the offset equal to the parent's count, directly after the parent
        // block.
        System.arraycopy( amendableFields, 0, fieldNames, parentFieldNames.length, amendableFields.length );
        return fieldNames;
    }




    /**
     * send object to XML adapter
     *
     * @param ma XML Adapter
     */
    public void toMessageAdapter( MessageableWriter ma ) {
        // The parent writes its fields first; the ABS keys follow in the order below, which
        // mirrors the order populate reads them.
        super.toMessageAdapter(ma);
        // The list is raw, so the writer treats its elements as labeled enums; populate reads them
        // back as BusinessCenterEnum values.
        ma.setLabeledEnumList(BUSINESSCENTERS, businessCenters);
        ma.setBoolean(ISOPTIONALEARLYTERMINATIONAPPLICABLE, isOptionalEarlyTerminationApplicable);
        ma.setBigDecimal(REFERENCEPRICE, referencePrice);
        ma.setBoolean(ISREFERENCEPOLICYAPPLICABLE, isReferencePolicyApplicable);
        ma.setBoolean(ISFIXEDAMOUNTPAYMENTDELAYAPPLICABLE, isFixedAmountPaymentDelayApplicable);
        ma.setBoolean(ISSTEPUPPROVISIONSAPPLICABLE, isStepUpProvisionApplicable);
        ma.setBoolean(ISWACCAPINTERESTPROVISIONAPPLICABLE, isWACCapInterestProvisionApplicable);
        ma.setBoolean(ISINTERESTSHORTFALLCAPAPPLICABLE, isInterestShortfallCapApplicable);
        // Written as a labeled enum and read back as an InterestShortfallCapEnum in populate.
        ma.setLabeledEnum(INTERESTSHORTFALLCAPBASIS, interestShortfallCapBasis);
        ma.setBoolean(ISINTERESTSHORTFALLCOMPOUNDINGAPPLICABLE, isInterestShortfallCompoundingApplicable);
        ma.setBoolean(ISINSURERAPPLICABLE, isInsurerApplicable);
        ma.setString(RATESOURCE, rateSource);
        // The Integer is passed as is, so a null designated maturity reaches the writer as null.
        ma.setInteger(DESIGNATEDMATURITY, designatedMaturity);
        ma.setString(BLOOMBERGID, bloombergId);
        // Uses the string form for the date, matching getDateFromString in populate.
        ma.setDateAsString(LEGALFINALMATURITYDATE, legalFinalMaturityDate);
        ma.setBigDecimal(ORIGINALPRINCIPALAMOUNT, originalPrincipalAmount);
        ma.setBigDecimal(INITIALFACTOR, initialFactor);
        // The mortgage sector travels under OBLIGATIONSECTOR, not a key named after the field.
        ma.setLabeledEnum(OBLIGATIONSECTOR, mortgageSector);
    }


    /**
     * populate the object from an XML adapter.
     *
     * @param ma XML Adapter
     */
    public void populate( MessageableReader ma ) {
        // Parent fields are filled before the ABS fields, mirroring toMessageAdapter.
        super.populate(ma);
        // Passing BusinessCenterEnum.class tells the reader which labeled enum type to build, and
        // the result replaces the empty list set at construction rather than adding to it.
        setBusinessCenters(ma.getLabeledEnumList(BUSINESSCENTERS, BusinessCenterEnum.class));
        setIsOptionalEarlyTerminationApplicable(ma.getBoolean(ISOPTIONALEARLYTERMINATIONAPPLICABLE));
        setReferencePrice(ma.getBigDecimal(REFERENCEPRICE));
        setIsReferencePolicyApplicable(ma.getBoolean(ISREFERENCEPOLICYAPPLICABLE));
        setIsFixedAmountPaymentDelayApplicable(ma.getBoolean(ISFIXEDAMOUNTPAYMENTDELAYAPPLICABLE));
        setIsStepUpProvisionApplicable(ma.getBoolean(ISSTEPUPPROVISIONSAPPLICABLE));
        setIsWACCapInterestProvisionApplicable(ma.getBoolean(ISWACCAPINTERESTPROVISIONAPPLICABLE));
        setIsInterestShortfallCapApplicable(ma.getBoolean(ISINTERESTSHORTFALLCAPAPPLICABLE));
        // The enum class argument lets the reader turn the stored label back into an
        // InterestShortfallCapEnum.
        setInterestShortfallCapBasis(ma.getLabeledEnum(INTERESTSHORTFALLCAPBASIS, InterestShortfallCapEnum.class));
        setIsInterestShortfallCompoundingApplicable(ma.getBoolean(ISINTERESTSHORTFALLCOMPOUNDINGAPPLICABLE));
        setIsInsurerApplicable(ma.getBoolean(ISINSURERAPPLICABLE));
        setRateSource(ma.getString(RATESOURCE));
        // Goes through the setter, so whatever Integer the reader returns for this key becomes the
        // designated maturity.
        setDesignatedMaturity(ma.getInteger(DESIGNATEDMATURITY));
        setBloombergId(ma.getString(BLOOMBERGID));
        // Reads the date from its string form, pairing with setDateAsString on the write side.
        setLegalFinalMaturityDate(ma.getDateFromString(LEGALFINALMATURITYDATE));
        setOriginalPrincipalAmount(ma.getBigDecimal(ORIGINALPRINCIPALAMOUNT));
        setInitialFactor(ma.getBigDecimal(INITIALFACTOR));
        // Reads OBLIGATIONSECTOR into mortgageSector as a MortgageSectorEnum, the counterpart of
        // the last write in toMessageAdapter.
        setMortgageSector(ma.getLabeledEnum(OBLIGATIONSECTOR, MortgageSectorEnum.class));

    }


    /**
     * Returns the same field as getIsInsurerApplicable further down; the two names exist side by
     * side and may return null.
     */
    public Boolean isInsurerApplicable() {
        return isInsurerApplicable;
    }

    public void setIsInsurerApplicable(Boolean isInsurerApplicable) {
        this.isInsurerApplicable = isInsurerApplicable;
    }


    /**
     * Retrieve businessCenters
     *
     * @return businessCenters
     */
    public List getBusinessCenters() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it show up in
        // the next toMessageAdapter call.
        return businessCenters;
    }

    /**
     * Sets businessCenters
     *
     * @param businessCenters  - to set
     */
    public void setBusinessCenters(List businessCenters) {
        // Stores the given reference without copying or null checking, replacing the initial empty
        // list.
        this.businessCenters = businessCenters;
    }

    /**
     * Retrieve isOptionalEarlyTerminationApplicable
     *
     * @return isOptionalEarlyTerminationApplicable
     */
    public Boolean isOptionalEarlyTerminationApplicable() {
        // May return null when the flag was never set or was absent from the message;
        // getIsOptionalEarlyTerminationApplicable returns the same field.
        return isOptionalEarlyTerminationApplicable;
    }

    /**
     * Sets isOptionalEarlyTerminationApplicable
     *
     * @param isOptionalEarlyTerminationApplicable  - to set
     */
    public void setIsOptionalEarlyTerminationApplicable(Boolean isOptionalEarlyTerminationApplicable) {
        this.isOptionalEarlyTerminationApplicable = isOptionalEarlyTerminationApplicable;
    }

    /**
     * Retrieve referencePrice
     *
     * @return referencePrice
     */
    public BigDecimal getReferencePrice() {
        return referencePrice;
    }

    /**
     * Sets referencePrice
     *
     * @param referencePrice  - to set
     */
    public void setReferencePrice(BigDecimal referencePrice) {
        this.referencePrice = referencePrice;
    }

    /**
     * Retrieve isReferencePolicyApplicable
     *
     * @return isReferencePolicyApplicable
     */
    public Boolean isReferencePolicyApplicable() {
        // Same field as getIsReferencePolicyApplicable; null when not set.
        return isReferencePolicyApplicable;
    }

    /**
     * Sets isReferencePolicyApplicable
     *
     * @param isReferencePolicyApplicable  - to set
     */
    public void setIsReferencePolicyApplicable(Boolean isReferencePolicyApplicable) {
        this.isReferencePolicyApplicable = isReferencePolicyApplicable;
    }

    /**
     * Retrieve isFixedAmountPaymentDelayApplicable
     *
     * @return isFixedAmountPaymentDelayApplicable
     */
    public Boolean isFixedAmountPaymentDelayApplicable() {
        // Same field as getIsFixedAmountPaymentDelayApplicable; null when not set.
        return isFixedAmountPaymentDelayApplicable;
    }

    /**
     * Sets isFixedAmountPaymentDelayApplicable
     *
     * @param isFixedAmountPaymentDelayApplicable  - to set
     */
    public void setIsFixedAmountPaymentDelayApplicable(Boolean isFixedAmountPaymentDelayApplicable) {
        this.isFixedAmountPaymentDelayApplicable = isFixedAmountPaymentDelayApplicable;
    }

    /**
     * Retrieve isStepUpProvisionApplicable
     *
     * @return isStepUpProvisionApplicable
     */
    public Boolean isStepUpProvisionApplicable() {
        // Same field as getIsStepUpProvisionApplicable, which is written under the
        // ISSTEPUPPROVISIONSAPPLICABLE key.
        return isStepUpProvisionApplicable;
    }

    /**
     * Sets isStepUpProvisionApplicable
     *
     * @param isStepUpProvisionApplicable  - to set
     */
    public void setIsStepUpProvisionApplicable(Boolean isStepUpProvisionApplicable) {
        this.isStepUpProvisionApplicable = isStepUpProvisionApplicable;
    }

    /**
     * Retrieve isWACCapInterestProvisionApplicable
     *
     * @return isWACCapInterestProvisionApplicable
     */
    public Boolean isWACCapInterestProvisionApplicable() {
        // Same field as getIsWACCapInterestProvisionApplicable; null when not set.
        return isWACCapInterestProvisionApplicable;
    }

    /**
     * Sets isWACCapInterestProvisionApplicable
     *
     * @param isWACCapInterestProvisionApplicable  - to set
     */
    public void setIsWACCapInterestProvisionApplicable(Boolean isWACCapInterestProvisionApplicable) {
        this.isWACCapInterestProvisionApplicable = isWACCapInterestProvisionApplicable;
    }

    /**
     * Retrieve isInterestShortfallCapApplicable
     *
     * @return isInterestShortfallCapApplicable
     */
    public Boolean isInterestShortfallCapApplicable() {
        // Same field as getIsInterestShortfallCapApplicable; interestShortfallCapBasis is a
        // separate field and is not cleared or checked when this flag is false.
        return isInterestShortfallCapApplicable;
    }

    /**
     * Sets isInterestShortfallCapApplicable
     *
     * @param isInterestShortfallCapApplicable  - to set
     */
    public void setIsInterestShortfallCapApplicable(Boolean isInterestShortfallCapApplicable) {
        this.isInterestShortfallCapApplicable = isInterestShortfallCapApplicable;
    }

    /**
     * Retrieve interestShortfallCapBasis
     *
     * @return interestShortfallCapBasis
     */
    public InterestShortfallCapEnum getInterestShortfallCapBasis() {
        return interestShortfallCapBasis;
    }

    /**
     * Sets interestShortfallCapBasis
     *
     * @param interestShortfallCapBasis  - to set
     */
    public void setInterestShortfallCapBasis(InterestShortfallCapEnum interestShortfallCapBasis) {
        this.interestShortfallCapBasis = interestShortfallCapBasis;
    }

    /**
     * Retrieve isInterestShortfallCompoundingApplicable
     *
     * @return isInterestShortfallCompoundingApplicable
     */
    public Boolean isInterestShortfallCompoundingApplicable() {
        // Same field as getIsInterestShortfallCompoundingApplicable; null when not set.
        return isInterestShortfallCompoundingApplicable;
    }

    /**
     * Sets isInterestShortfallCompoundingApplicable
     *
     * @param isInterestShortfallCompoundingApplicable  - to set
     */
    public void setIsInterestShortfallCompoundingApplicable(Boolean isInterestShortfallCompoundingApplicable) {
        this.isInterestShortfallCompoundingApplicable = isInterestShortfallCompoundingApplicable;
    }

    /**
     * Retrieve rateSource
     *
     * @return rateSource
     */
    public String getRateSource() {
        return rateSource;
    }

    /**
     * Sets rateSource
     *
     * @param rateSource  - to set
     */
    public void setRateSource(String rateSource) {
        this.rateSource = rateSource;
    }

    /**
     * Retrieve designatedMaturity
     *
     * @return designatedMaturity
     */
    public Integer getDesignatedMaturity() {
        return designatedMaturity;
    }

    /**
     * Sets designatedMaturity
     *
     * @param designatedMaturity  - to set
     */
    public void setDesignatedMaturity(Integer designatedMaturity) {
        this.designatedMaturity = designatedMaturity;
    }

    /**
     * Retrieve bloombergId
     *
     * @return bloombergId
     */
    public String getBloombergId() {
        return bloombergId;
    }

    /**
     * Sets bloombergId
     *
     * @param bloombergId  - to set
     */
    public void setBloombergId(String bloombergId) {
        this.bloombergId = bloombergId;
    }

    /**
     * The Date object itself is returned and stored, not copied, so changing it through a caller's
     * reference changes this deal.
     */
    public java.util.Date getLegalFinalMaturityDate() {
        return this.legalFinalMaturityDate;
    }

    public void setLegalFinalMaturityDate(java.util.Date legalFinalMaturityDate) {
        this.legalFinalMaturityDate = legalFinalMaturityDate;
    }

    /**
     * Retrieve originalPrincipalAmount
     *
     * @return originalPrincipalAmount
     */
    public BigDecimal getOriginalPrincipalAmount() {
        return originalPrincipalAmount;
    }

    /**
     * Sets originalPrincipalAmount
     *
     * @param originalPrincipalAmount  - to set
     */
    public void setOriginalPrincipalAmount(BigDecimal originalPrincipalAmount) {
        this.originalPrincipalAmount = originalPrincipalAmount;
    }

    /**
     * Retrieve mortgageSector
     *
     * @return mortgageSector
     */
    public MortgageSectorEnum getMortgageSector() {
        return mortgageSector;
    }

    /**
     * Sets mortgageSector
     *
     * @param mortgageSector  - to set
     */
    public void setMortgageSector(MortgageSectorEnum mortgageSector) {
        this.mortgageSector = mortgageSector;
    }


    /**
     * Fixed to ABS regardless of any field value.
     */
    public DealTypeEnum getDealType() {
        return DealTypeEnum.ABS;
    }

    /**
     * Retrieve initialFactor
     *
     * @return initialFactor
     */
    public BigDecimal getInitialFactor() {
        return initialFactor;
    }

    /**
     * Sets initialFactor
     *
     * @param initialFactor  - to set
     */
    public void setInitialFactor(BigDecimal initialFactor) {
        this.initialFactor = initialFactor;
    }

    /**
     * The getIs... methods below are get-prefixed duplicates of the is... getters above; each
     * returns the same field as its counterpart.
     */
    public Boolean getIsOptionalEarlyTerminationApplicable() {
        return isOptionalEarlyTerminationApplicable;
    }

    public Boolean getIsReferencePolicyApplicable() {
        return isReferencePolicyApplicable;
    }

    public Boolean getIsFixedAmountPaymentDelayApplicable() {
        return isFixedAmountPaymentDelayApplicable;
    }

    public Boolean getIsStepUpProvisionApplicable() {
        return isStepUpProvisionApplicable;
    }

    public Boolean getIsWACCapInterestProvisionApplicable() {
        return isWACCapInterestProvisionApplicable;
    }

    public Boolean getIsInterestShortfallCapApplicable() {
        return isInterestShortfallCapApplicable;
    }

    public Boolean getIsInterestShortfallCompoundingApplicable() {
        return isInterestShortfallCompoundingApplicable;
    }

    public Boolean getIsInsurerApplicable() {
        return isInsurerApplicable;
    }
}
