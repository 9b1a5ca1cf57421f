/*
 * Holds the asset-backed-security terms that sit on top of the inherited single-name terms, and
 * moves them to and from a keyed message. toMessageAdapter and populate each call the parent first
 * and then handle this class's fields under matching string keys, so a value written under one key
 * is read back under that same key. Every field is plain mutable state that the accessors read or
 * replace directly, and the Boolean flags may be null. The legal final maturity date is written in
 * two forms, and populate prefers the string form. toString adds this class's section after the
 * parent's text.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.ABSTerms;
import com.valrivik.shared.enumtype.BusinessCenterEnum;
import com.valrivik.shared.enumtype.InterestShortfallCapEnum;
import com.valrivik.shared.enumtype.MortgageSectorEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Common Terms for any GenericABS.
 */

public class ABSTermsImpl extends SingleNameTermsImpl implements ABSTerms {

	/**
	 * Message keys for the fields below. toMessageAdapter and populate use the same constant for
	 * each field, so changing a value changes both sides at once, but a message written under the
	 * old key would no longer be read.
	 */
	private static final String BUSINESSCENTERS = "BUSINESSCENTERS";
	private static final String ISOPTIONALEARLYTERMINATIONAPPLICABLE = "ISOPTIONALEARLYTERMINATIONAPPLICABLE";
	private static final String REFERENCEPRICE = "REFERENCEPRICE";
	private static final String ISREFERENCEPOLICYAPPLICABLE = "ISREFERENCEPOLICYAPPLICABLE";
	private static final String ISFIXEDAMOUNTPAYMENTDELAYAPPLICABLE = "ISFIXEDAMOUNTPAYMENTDELAYAPPLICABLE";
	private static final String ISSTEPUPPROVISIONSAPPLICABLE = "ISSTEPUPPROVISIONSAPPLICABLE";
	private static final String ISWACCAPINTERESTPROVISIONAPPLICABLE = "ISWACCAPINTERESTPROVISIONAPPLICABLE";
	private static final String ISINTERESTSHORTFALLCAPAPPLICABLE = "ISINTERESTSHORTFALLCAPAPPLICABLE";
	private static final String INTERESTSHORTFALLCAPBASIS = "INTERESTSHORTFALLCAPBASIS";
	private static final String ISINTERESTSHORTFALLCOMPOUNDINGAPPLICABLE = "ISINTERESTSHORTFALLCOMPOUNDINGAPPLICABLE";
	private static final String RATESOURCE = "RATESOURCE";
	private static final String DESIGNATEDMATURITY = "DESIGNATEDMATURITY";
	private static final String BLOOMBERGID = "BLOOMBERGID";
	private static final String ISINSURERAPPLICABLE = "ISINSURERAPPLICABLE";
	private static final String LEGALFINALMATURITYDATE = "LEGALFINALMATURITYDATE";
	/**
	 * Second key for the same legalFinalMaturityDate value, which is written as a string next to
	 * the plain date form.
	 */
	private static final String LEGALFINALMATURITYDATE_STR = "LEGALFINALMATURITYDATE_STR";
	private static final String ORIGINALPRINCIPALAMOUNT = "ORIGINALPRINCIPALAMOUNT";
	private static final String INITIALFACTOR = "INITIALFACTOR";
	/**
	 * This key carries the mortgageSector field, not a field with a matching name.
	 */
	private static final String OBLIGATIONSECTOR = "OBLIGATIONSECTOR";
	/**
	 * Unlike the other keys, this value is in mixed case, and it is used as it stands on both the
	 * write and the read side.
	 */
	private static final String ISEUROPEANABS = "isEuropeanABS";



	/**
	 * Starts as an empty raw list, but setBusinessCenters and populate replace the reference
	 * outright, so it can end up null or hold whatever list was passed in.
	 */
	private List businessCenters = new ArrayList();
	/**
	 * The flags are Boolean wrappers rather than primitives, so each one has three states: true,
	 * false, or null for not set. They are passed through to the message unchanged.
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
	private Integer designatedMaturity;
	private String bloombergId;
	private Date legalFinalMaturityDate;
	private BigDecimal originalPrincipalAmount;
	private BigDecimal initialFactor;
	private MortgageSectorEnum mortgageSector;
	private Boolean isEuropeanABS;


	public Boolean getIsEuropeanABS() {
		return isEuropeanABS;
	}

	public void setIsEuropeanABS(Boolean isEuropeanABS) {
		this.isEuropeanABS = isEuropeanABS;
	}

	/**
     * {@inheritDoc}
     */
    public String toString() {    	
        // Starts from the parent's text and then appends one labelled line per field.
        // StringBuffer.append(Object) prints a null field as the word "null", so unset values show
        // up instead of being skipped.
        StringBuffer result = new StringBuffer(super.toString());
        result.append("\nABSTerms:\n");
        result.append("----------------\n");
        result.append("businessCenters: ");
        result.append(businessCenters);
        result.append("\nisOptionalEarlyTerminationApplicable: ");
        result.append(isOptionalEarlyTerminationApplicable);
        result.append("\nreferencePrice: ");
        result.append(referencePrice);
        result.append("\nisReferencePolicyApplicable: ");
        result.append(isReferencePolicyApplicable);
        result.append("\nisFixedAmountPaymentDelayApplicable: ");
        result.append(isFixedAmountPaymentDelayApplicable);
        result.append("\nisStepUpProvisionApplicable: ");
        result.append(isStepUpProvisionApplicable);
        result.append("\nisWACCapInterestProvisionApplicable: ");
        result.append(isWACCapInterestProvisionApplicable);
        result.append("\nisInterestShortfallCapApplicable: ");
        result.append(isInterestShortfallCapApplicable);
        result.append("\ninterestShortfallCapBasis: ");
        result.append(interestShortfallCapBasis);
        result.append("\nisInterestShortfallCompoundingApplicable: ");
        result.append(isInterestShortfallCompoundingApplicable);
        result.append("\nisInsurerApplicable: ");
        result.append(isInsurerApplicable);
        result.append("\nrateSource: ");
        result.append(rateSource);
        result.append("\ndesignatedMaturity: ");
        result.append(designatedMaturity);
        result.append("\nbloombergId: ");
        result.append(bloombergId);
        result.append("\nlegalFinalMaturityDate: ");
        result.append(legalFinalMaturityDate);
        result.append("\noriginalPrincipalAmount: ");
        result.append(originalPrincipalAmount);
        result.append("\ninitialFactor: ");
        result.append(initialFactor);
        result.append("\nmortgageSector: ");
        result.append(mortgageSector);
        result.append("\nIs European ABS: ");
        result.append(isEuropeanABS);
        return result.toString();
    }

    /** {@inheritDoc} */
    public void toMessageAdapter(MessageableWriter ma) {
    	// The parent writes its own fields first. This class then adds its fields under its own
    	// keys, in the same order that populate reads them.
    	super.toMessageAdapter(ma);
		// The business centers are written as labelled enums. populate reads them back with
		// BusinessCenterEnum as the target type.
		ma.setLabeledEnumList(BUSINESSCENTERS, businessCenters);
		ma.setBoolean(ISOPTIONALEARLYTERMINATIONAPPLICABLE, isOptionalEarlyTerminationApplicable);
		ma.setBigDecimal(REFERENCEPRICE, referencePrice);
		ma.setBoolean(ISREFERENCEPOLICYAPPLICABLE, isReferencePolicyApplicable);
		ma.setBoolean(ISFIXEDAMOUNTPAYMENTDELAYAPPLICABLE, isFixedAmountPaymentDelayApplicable);
		ma.setBoolean(ISSTEPUPPROVISIONSAPPLICABLE, isStepUpProvisionApplicable);
		ma.setBoolean(ISWACCAPINTERESTPROVISIONAPPLICABLE, isWACCapInterestProvisionApplicable);
		ma.setBoolean(ISINTERESTSHORTFALLCAPAPPLICABLE, isInterestShortfallCapApplicable);
		ma.setLabeledEnum(INTERESTSHORTFALLCAPBASIS, interestShortfallCapBasis);
		ma.setBoolean(ISINTERESTSHORTFALLCOMPOUNDINGAPPLICABLE, isInterestShortfallCompoundingApplicable);
		ma.setBoolean(ISINSURERAPPLICABLE, isInsurerApplicable);
		ma.setString(RATESOURCE, rateSource);
		ma.setInteger(DESIGNATEDMATURITY, designatedMaturity);
		ma.setString(BLOOMBERGID, bloombergId);
		// The date is written twice, once as a date and once as a string under
		// LEGALFINALMATURITYDATE_STR. populate tries the string key first.
		ma.setDate(LEGALFINALMATURITYDATE, legalFinalMaturityDate);
		ma.setDateAsString(LEGALFINALMATURITYDATE_STR, legalFinalMaturityDate);
		ma.setBigDecimal(ORIGINALPRINCIPALAMOUNT, originalPrincipalAmount);
		ma.setBigDecimal(INITIALFACTOR, initialFactor);
		// mortgageSector travels under the OBLIGATIONSECTOR key, so any reader of this message
		// must use that key to find it.
		ma.setLabeledEnum(OBLIGATIONSECTOR, mortgageSector);
		ma.setBoolean(ISEUROPEANABS, isEuropeanABS);
    	
    }

    /**
     * {@inheritDoc}
     */
    public void populate(MessageableReader ma) {
    	// The parent fills its inherited fields first. Each setter below then overwrites this
    	// class's field with whatever the message holds under its key.
    	super.populate(ma);
        // The enum class tells the reader how to turn the stored labels back into
        // BusinessCenterEnum values. The returned list replaces the existing one instead of being
        // merged into it.
        setBusinessCenters(ma.getLabeledEnumList(BUSINESSCENTERS, BusinessCenterEnum.class));
        setOptionalEarlyTerminationApplicable(ma.getBoolean(ISOPTIONALEARLYTERMINATIONAPPLICABLE));
        setReferencePrice(ma.getBigDecimal(REFERENCEPRICE));
        setReferencePolicyApplicable(ma.getBoolean(ISREFERENCEPOLICYAPPLICABLE));
        setFixedAmountPaymentDelayApplicable(ma.getBoolean(ISFIXEDAMOUNTPAYMENTDELAYAPPLICABLE));
        setStepUpProvisionApplicable(ma.getBoolean(ISSTEPUPPROVISIONSAPPLICABLE));
        setWACCapInterestProvisionApplicable(ma.getBoolean(ISWACCAPINTERESTPROVISIONAPPLICABLE));
        setInterestShortfallCapApplicable(ma.getBoolean(ISINTERESTSHORTFALLCAPAPPLICABLE));
        // InterestShortfallCapEnum.class is the target type for turning the stored label back into
        // an enum value.
        setInterestShortfallCapBasis(ma.getLabeledEnum(INTERESTSHORTFALLCAPBASIS, InterestShortfallCapEnum.class));
        setInterestShortfallCompoundingApplicable(ma.getBoolean(ISINTERESTSHORTFALLCOMPOUNDINGAPPLICABLE));
        setInsurerApplicable(ma.getBoolean(ISINSURERAPPLICABLE));
        setRateSource(ma.getString(RATESOURCE));
		setDesignatedMaturity(ma.getInteger(DESIGNATEDMATURITY));
		setBloombergId(ma.getString(BLOOMBERGID));
		// The string form is tried first. The plain date under LEGALFINALMATURITYDATE is used only
		// when the string lookup yields null, so a message carrying both keys takes its value from
		// the string.
		Date legalFinalMaturityDate = ma.getDateFromString(LEGALFINALMATURITYDATE_STR);
		if(legalFinalMaturityDate == null)
			legalFinalMaturityDate = ma.getDate(LEGALFINALMATURITYDATE);
		setLegalFinalMaturityDate(legalFinalMaturityDate);
		setOriginalPrincipalAmount(ma.getBigDecimal(ORIGINALPRINCIPALAMOUNT));
		setInitialFactor(ma.getBigDecimal(INITIALFACTOR));
		// The value is read from the OBLIGATIONSECTOR key, the same one toMessageAdapter writes
		// mortgageSector under.
		setMortgageSector(ma.getLabeledEnum(OBLIGATIONSECTOR, MortgageSectorEnum.class));
		setIsEuropeanABS(ma.getBoolean(ISEUROPEANABS));
    }

    /**
     * {@inheritDoc}
     */
    public Boolean isInsurerApplicable() {
        // The is- and get- accessors for each flag return the same field, so the two forms always
        // agree.
        return isInsurerApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public Boolean getInsurerApplicable() {
        return isInsurerApplicable;
    }
    
    
    /**
     * {@inheritDoc}
     */
    public List getBusinessCenters() {
        // Returns the field's own list reference, so a caller's changes to it also change this
        // object and what toMessageAdapter writes next.
        return businessCenters;
    }
    
    /**
     * {@inheritDoc}
     */
    public void setBusinessCenters(List businessCenters) {
        // Stores the given reference without copying or a null check.
        this.businessCenters = businessCenters;
    }

    /**
     * {@inheritDoc}
     */
    public Boolean isOptionalEarlyTerminationApplicable() {
        return isOptionalEarlyTerminationApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public Boolean getOptionalEarlyTerminationApplicable() {
        return isOptionalEarlyTerminationApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public BigDecimal getReferencePrice() {
        return referencePrice;
    }
    
    /**
     * {@inheritDoc}
     */
    public void setReferencePrice(BigDecimal referencePrice) {
        this.referencePrice = referencePrice;
    }

    /**
     * {@inheritDoc}
     */
    public Boolean isReferencePolicyApplicable() {
        return isReferencePolicyApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public Boolean getReferencePolicyApplicable() {
        return isReferencePolicyApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public Boolean isFixedAmountPaymentDelayApplicable() {
        return isFixedAmountPaymentDelayApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public Boolean getFixedAmountPaymentDelayApplicable() {
        return isFixedAmountPaymentDelayApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public Boolean isStepUpProvisionApplicable() {
        return isStepUpProvisionApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public Boolean getStepUpProvisionApplicable() {
        return isStepUpProvisionApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public Boolean isWACCapInterestProvisionApplicable() {
        return isWACCapInterestProvisionApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public Boolean getWACCapInterestProvisionApplicable() {
        return isWACCapInterestProvisionApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public Boolean isInterestShortfallCapApplicable() {
        return isInterestShortfallCapApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public Boolean getInterestShortfallCapApplicable() {
        return isInterestShortfallCapApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public InterestShortfallCapEnum getInterestShortfallCapBasis() {
        return interestShortfallCapBasis;
    }
    
    /**
     * {@inheritDoc}
     */
    public void setInterestShortfallCapBasis(InterestShortfallCapEnum interestShortfallCapBasis) {
        this.interestShortfallCapBasis = interestShortfallCapBasis;
    }

    /**
     * {@inheritDoc}
     */
    public Boolean isInterestShortfallCompoundingApplicable() {
        return isInterestShortfallCompoundingApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public Boolean getInterestShortfallCompoundingApplicable() {
        return isInterestShortfallCompoundingApplicable;
    }
    
    /**
     * {@inheritDoc}
     */
    public void setInterestShortfallCompoundingApplicable(Boolean interestShortfallCompoundingApplicable) {
        // The setter name drops the "is" prefix that the field and getter carry. This is the only
        // one of these flag setters with an inherited doc comment.
        this.isInterestShortfallCompoundingApplicable = interestShortfallCompoundingApplicable;
    }

	/**
     * {@inheritDoc}
     */
	public String getRateSource() {
		return rateSource;
	}

	/**
     * {@inheritDoc}
     */
	public void setRateSource(final String rateSource) {
		this.rateSource = rateSource;
	}

	/**
     * {@inheritDoc}
     */
	public Integer getDesignatedMaturity() {
		return designatedMaturity;
	}

	/**
     * {@inheritDoc}
     */
	public void setDesignatedMaturity(final Integer designatedMaturity) {
		this.designatedMaturity = designatedMaturity;
	}

	/**
     * {@inheritDoc}
     */
	public String getBloombergId() {
		return bloombergId;
	}

	/**
     * {@inheritDoc}
     */
	public void setBloombergId(final String bloombergId) {
		this.bloombergId = bloombergId;
	}

	/**
     * {@inheritDoc}
     */
	public Date getLegalFinalMaturityDate() {
		return legalFinalMaturityDate;
	}

	/**
     * {@inheritDoc}
     */
	public void setLegalFinalMaturityDate(final Date legalFinalMaturityDate) {
		this.legalFinalMaturityDate = legalFinalMaturityDate;
	}

	/**
     * {@inheritDoc}
     */
	public BigDecimal getOriginalPrincipalAmount() {
		return originalPrincipalAmount;
	}

	/**
     * {@inheritDoc}
     */
	public void setOriginalPrincipalAmount(
			final BigDecimal originalPrincipalAmount) {
		this.originalPrincipalAmount = originalPrincipalAmount;
	}

	/**
     * {@inheritDoc}
     */
	public MortgageSectorEnum getMortgageSector() {
		return mortgageSector;
	}

	/**
     * {@inheritDoc}
     */
	public void setMortgageSector(final MortgageSectorEnum mortgageSector) {
		this.mortgageSector = mortgageSector;
	}

	/**
     * {@inheritDoc}
     */
	public BigDecimal getInitialFactor() {
		return initialFactor;
	}

	/**
     * {@inheritDoc}
     */
	public void setInitialFactor(final BigDecimal initialFactor) {
		this.initialFactor = initialFactor;
	}

	/**
	 * Flag setters without the "is" prefix. populate calls them, so renaming one means changing
	 * populate too.
	 */
	public void setOptionalEarlyTerminationApplicable(Boolean optionalEarlyTerminationApplicable) {
		isOptionalEarlyTerminationApplicable = optionalEarlyTerminationApplicable;
	}

	public void setReferencePolicyApplicable(Boolean referencePolicyApplicable) {
		isReferencePolicyApplicable = referencePolicyApplicable;
	}

	public void setFixedAmountPaymentDelayApplicable(Boolean fixedAmountPaymentDelayApplicable) {
		isFixedAmountPaymentDelayApplicable = fixedAmountPaymentDelayApplicable;
	}

	public void setStepUpProvisionApplicable(Boolean stepUpProvisionApplicable) {
		isStepUpProvisionApplicable = stepUpProvisionApplicable;
	}

	/**
	 * The parameter name starts with a capital letter but is an ordinary parameter that replaces
	 * the flag's value.
	 */
	public void setWACCapInterestProvisionApplicable(Boolean WACCapInterestProvisionApplicable) {
		isWACCapInterestProvisionApplicable = WACCapInterestProvisionApplicable;
	}

	public void setInterestShortfallCapApplicable(Boolean interestShortfallCapApplicable) {
		isInterestShortfallCapApplicable = interestShortfallCapApplicable;
	}

	public void setInsurerApplicable(Boolean insurerApplicable) {
		isInsurerApplicable = insurerApplicable;
	}
}
