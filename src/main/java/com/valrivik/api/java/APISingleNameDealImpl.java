package com.valrivik.api.java;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.SingleNameDeal;
import com.valrivik.api.java.terms.HelperDateConverter;
import com.valrivik.shared.enumtype.AdditionalProvisionEnum;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.enumtype.RestructuringTypeEnum;
import com.valrivik.shared.enumtype.SeniorityTypeEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * The single-name deal adds reference entity, identifiers, schedule, coupon and recovery terms on
 * top of the CDS deal fields. Each is read and written under a fixed label that must match on both
 * sides.
 */
public class APISingleNameDealImpl extends APICDSDealImpl implements SingleNameDeal { 

    /**
     *  ISIN field label
     */
    private static final String ISIN = "ISIN"; 

    /**
     *  CUSIP field label
     */
    private static final String CUSIP = "CUSIP"; 

    /**
     *  RESTRUCTURING field label
     */
    private static final String RESTRUCTURING = "RESTRUCTURING"; 

    /**
     *  FIRSTPAYMENTDATE field label
     */
    private static final String FIRSTPAYMENTDATE = "FIRSTPAYMENTDATE"; 

    /**
     *  ENTITYID field label
     */
    private static final String ENTITYID = "ENTITYID"; 

    /**
     *  FREQUENCY field label
     */
    private static final String FREQUENCY = "FREQUENCY"; 

    /**
     *  SENIORITY field label
     */
    private static final String SENIORITY = "SENIORITY"; 

    /**
     *  MATURITY field label
     */
    private static final String MATURITY = "MATURITY"; 

    /**
     *  ENTITYNAME field label
     */
    private static final String ENTITYNAME = "ENTITYNAME"; 

    /**
     *  ROLL field label
     */
    private static final String ROLL = "ROLL"; 

    /**
     *  COUPONRATE field label
     */
    private static final String COUPONRATE = "COUPONRATE"; 

    /**
     *  <code>RECOVERYFACTOR</code> field label
     */
    private static final String FIXEDRECOVERYFACTOR = "RECOVERYFACTOR"; 

    /**
     *  <code>ACCURALSTART</code> field label
     */
    private static final String FIRSTPERIODACCURALSTART = "ACCURALSTART"; 

    /**
     *  <code>ADDITIONALPROVISIONS</code> field label
     */
    private static final String ADDITIONALPROVISIONS = "ADDITIONALPROVISIONS"; 


    /**
     * <code>TRADEDFIXEDRATE</code> field label
     */
    private static final String TRADEDFIXEDRATE = "TRADEDFIXEDRATE"; 

    /**
     * <code>fixedSettlementFields</code> field label
     */
    private static final String FIXEDSETTLEMENTFIELDS = "fixedSettlementFields"; 

    /**
     * recovery price field label
     */
    private static final String RECOVERYPRICE = "recoveryPrice"; 

    /**
     * recovery provision field label
     */
    private static final String RECOVERYPROVISION = "recoveryProvision"; 

	/**
	 * original isin field label
	 */
	private static final String ORIGINAL_ISIN = "originalIsin"; //$NON-NLS-1$

    /**
     * Entity name
     */
    private String entityName;

    /**
     * Entity ID
     */
    private String entityId;

    /**
     * Restructuring
     */
    private RestructuringTypeEnum restructuring;

    

    /**
     * Payment frequency
     */
    private Integer frequency;

    /**
     * First Payment Date
     */
    private Date firstPaymentDate;

    /**
     *  Roll convention
     */
    private Integer rollConvention;

    /**
     * Coupon rate
     */
    private BigDecimal couponRate;
    
    /**
     * ISIN
     */
    private String isin;
    
    /**
     * Original ISIN
     */
    private String originalIsin;

    /**
     * CUSIP
     */
    private String cusip;

    /**
     * Maturity date
     */
    private Date maturity;

    /**
     * Seniority enum
     */
    private SeniorityTypeEnum seniority;

    /**
     * Fixed recovery factor
     */
    private BigDecimal fixedRecoveryFactor;
   
    /**
     * First period accrual start
     */
    private Date firstPeriodAccrualStart;
    
    /**
     * additional provisions
     */
    private Collection additionalProvisions;
    

	 /**
	  * traded fixed rate
	  */
	 private BigDecimal tradedFixedRate;
    
    /**
     * Fixed Settlement
     */
    private Boolean fixedSettlement;
	

    /**
     * Recovery Price 
     */
    private BigDecimal recoveryPrice;

    /**
     * Recovery Provision
     */
    private String recoveryProvision;
    
	 /**
	  * Returns recoveryProvision
	  * @return
	  */
	public String getRecoveryProvision() {
		return recoveryProvision;
	}

    /**
     * Sets recoveryProvision
     * @param recoveryProvision
     */
    public void setRecoveryProvision(String recoveryProvision) {
        this.recoveryProvision = recoveryProvision;
    }

    /**
     * Returns fixedSettlement
     * @return
     */
    public Boolean getFixedSettlement() {
		// Null when the flag was never set.
		return fixedSettlement;
	}
    /**
     * Sets fixedSettlement
     * @param fixedSettlement
     */
    public void setFixedSettlement(Boolean fixedSettlement) {
		this.fixedSettlement = fixedSettlement;
	}
		
	/**
	 * Returns recoveryPrice 
	 * @return
	 */
	public BigDecimal getRecoveryPrice() {
		return recoveryPrice;
	}
    /**
     * Sets recoveryPrice
     * @param recoveryPrice
     */
    public void setRecoveryPrice(BigDecimal recoveryPrice) {
        this.recoveryPrice = recoveryPrice;
    }
    
    /**
     * Returns the tradedFixedRate.
     * 
     * @return
     */
    public BigDecimal getTradedFixedRate() {
        return tradedFixedRate;
    }
    
    /**
     * Sets the tradedFixedRate.
     * 
     * @param payment
     */
    public void setTradedFixedRate(BigDecimal payment) {
        this.tradedFixedRate = payment;
    }
    
    
    /**
     * Returns <code>entityName</code> value
     *
     * @return <code>entityName</code> value
     */
    public String getEntityName() {
        return entityName;
    }

    /**
     * @param entityName the entityName to set
     */
    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    /**
     * Returns <code>entityId</code> value
     *
     * @return <code>entityId</code> value
     */
    public String getEntityId() {
        return entityId;
    }

    /**
     * @param entityId the entityId to set
     */
    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Returns <code>restructuring</code> value
     *
     * @return <code>restructuring</code> value
     */
    public RestructuringTypeEnum getRestructuring() {
        return restructuring;
    }

    /**
     * @param restructuring the restructuring to set
     */
    public void setRestructuring(RestructuringTypeEnum restructuring) {
        this.restructuring = restructuring;
    }


    /**
     * Returns <code>Frequency</code> value
     *
     * @return <code>Frequency</code> value
     */
    public Integer getFrequency() {
        return frequency;
    }

    /**
     * @param frequency the frequency to set
     */
    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    /**
     * Returns <code>firstPaymentDate</code> value
     *
     * @return <code>firstPaymentDate</code> value
     */
    public Date getFirstPaymentDate() {
        return firstPaymentDate;
    }

    /**
     * @param firstPaymentDate the firstPaymentDate to set
     */
    public void setFirstPaymentDate(Date firstPaymentDate) {
        this.firstPaymentDate = firstPaymentDate;
    }

    /**
     * Returns <code>rollConvention</code> value
     *
     * @return <code>rollConvention</code> value
     */
    public Integer getRollConvention() {
        return rollConvention;
    }

    /**
     * @param rollConvention the rollConvention to set
     */
    public void setRollConvention(Integer rollConvention) {
        this.rollConvention = rollConvention;
    }

    /**
     * Returns <code>couponRate</code> value
     *
     * @return <code>couponRate</code> value
     */
    public BigDecimal getCouponRate() {
        return couponRate;
    }

    /**
     * @param couponRate the couponRate to set
     */
    public void setCouponRate(BigDecimal couponRate) {
        this.couponRate = couponRate;
    }

    /**
     * Returns <code>ISIN</code> value
     *
     * @return <code>ISIN</code> value
     */
    public String getISIN() {
        return isin;
    }

    /**
     * @param ISIN the ISIN to set
     */
    public void setISIN(String ISIN) {
        this.isin = ISIN;
    }

    /**
     * Returns <code>CUSIP</code> value
     *
     * @return <code>CUSIP</code> value
     */
    public String getCUSIP() {
        return cusip;
    }

    /**
     * @param CUSIP the CUSIP to set
     */
    public void setCUSIP(String CUSIP) {
        this.cusip = CUSIP;
    }

    /**
     * Returns <code>maturity</code> value
     *
     * @return <code>maturity</code> value
     */
    public Date getMaturity() {
        return maturity;
    }

    /**
     * @param maturity the maturity to set
     */
    public void setMaturity(Date maturity) {
        this.maturity = maturity;
    }

    /**
     * Returns <code>seniority</code> value
     *
     * @return <code>seniority</code> value
     */
    public SeniorityTypeEnum getSeniority() {
        return seniority;
    }

    /**
     * @param seniority the seniority to set
     */
    public void setSeniority(SeniorityTypeEnum seniority) {
        this.seniority = seniority;
    }

    /**
     * Returns <code>fixedRecoveryFactor</code> value
     *
     * @return <code>fixedRecoveryFactor</code> value
     */
    public BigDecimal getFixedRecoveryFactor() {
        return fixedRecoveryFactor;
    }

    /**
     * @param fixedRecoveryFactor the fixedRecoveryFactor to set
     */
    public void setFixedRecoveryFactor(BigDecimal fixedRecoveryFactor) {
        this.fixedRecoveryFactor = fixedRecoveryFactor;
    }
    
   /** 
    * Returns the singlePayment.
    * 
    * Derived from the upfront fee.
    * @return
    */
   public Double getSinglePayment() {
       // Derived from the parent's upfront fee through doubleValue(); null when no fee is set. A
       // fee with more significant digits than a double can hold is rounded.
       Double result=null;
       if (super.getUpfrontFee()!=null){
        result=new Double(super.getUpfrontFee().doubleValue());
       }
       return result;
   }
   
   /* 
    * Returns the singlePaymentCurrency.
    *
    * @return
    */
    public Currency getSinglePaymentCurrency() {
       // Alias of the upfront fee currency. There is no setter, so set it through the upfront fee.
       return super.getUpfrontFeeCurrency();   
    }
   
  /**
   * Returns the singlePaymentDate. 
   *.
   * @return
   */
   public Date getSinglePaymentDate() {
       // Alias of the upfront fee date. There is no setter, so set it through the upfront fee.
       return super.getUpfrontFeeDate();
   }

    /**
     * Returns <code>firstPeriodAccrualStart</code> value
     * 
     * @return <code>firstPeriodAccrualStart</code> value
     */
    public Date getFirstPeriodAccrualStart() {
        return firstPeriodAccrualStart;
    }

    /**
     * @param firstPeriodAccrualStart the firstPeriodAccrualStart to set
     */
    public void setFirstPeriodAccrualStart(Date firstPeriodAccrualStart) {
        this.firstPeriodAccrualStart = firstPeriodAccrualStart;
    }

	/**
	 * @return additionalProvisions
	 */
    public Collection getAdditionalProvisions() {
        return additionalProvisions;
    }
    
    /**
     * @param additionalProvisions
     */
    public void setAdditionalProvisions(Collection additionalProvisions) {
        this.additionalProvisions = additionalProvisions;
    }

	/**
	 * @return original isin
	 */
   public String getOriginalIsin() {
        return originalIsin;
   }
   
   /**
    * @param originalIsin original isin
    */
   public void setOriginalIsin(String originalIsin) {
       this.originalIsin = originalIsin;
   }

    /**
     * The parent reads its fields first, mirroring the write order in toMessageAdapter.
     */
    public void populate(MessageableReader ma) {
        super.populate(ma);
        // This date travels as a string through HelperDateConverter, unlike maturity and accrual
        // start. toMessageAdapter uses the same converter, so both sides must change together.
        setFirstPaymentDate(HelperDateConverter.convert(ma.getString(FIRSTPAYMENTDATE)));
        setISIN(ma.getString(ISIN));
        setCUSIP(ma.getString(CUSIP));
        // Reads back the text written by restructuring.toString() in toMessageAdapter, so toString
        // and valueOf must stay inverse.
        setRestructuring(RestructuringTypeEnum.valueOf(ma.getString(RESTRUCTURING)));
        setEntityId(ma.getString(ENTITYID));
        setFrequency(ma.getInteger(FREQUENCY));
        
        // Seniority travels as a labeled enum, restructuring as plain text. Each reader call must
        // match its writer call.
        setSeniority(ma.getLabeledEnum(SENIORITY,SeniorityTypeEnum.class));
        setMaturity(ma.getDateFromString(MATURITY));
        setEntityName(ma.getString(ENTITYNAME));
        setRollConvention(ma.getInteger(ROLL));
        setCouponRate(ma.getBigDecimal(COUPONRATE));
        // The label string is "RECOVERYFACTOR", not the constant's name, and the accrual start
        // label below is "ACCURALSTART". Changing either string breaks the match with every side
        // using that label.
        setFixedRecoveryFactor(ma.getBigDecimal(FIXEDRECOVERYFACTOR));
        // From here on, fields are assigned directly rather than through setters. A subclass
        // overriding those setters is not called for them.
        this.firstPeriodAccrualStart = ma.getDateFromString(FIRSTPERIODACCURALSTART);
        // Elements are read as AdditionalProvisionEnum. The writer skips this label when the
        // collection is null.
        this.additionalProvisions = ma.getObjectList(ADDITIONALPROVISIONS, AdditionalProvisionEnum.class);
        setTradedFixedRate(ma.getBigDecimal(TRADEDFIXEDRATE));
        // The label is "fixedSettlementFields", while the amendable name is "fixedSettlement".
        // These are separate strings.
        this.fixedSettlement = ma.getBoolean(FIXEDSETTLEMENTFIELDS);
        this.recoveryPrice = ma.getBigDecimal(RECOVERYPRICE);
        this.recoveryProvision=ma.getString(RECOVERYPROVISION);
        this.originalIsin=ma.getString(ORIGINAL_ISIN);
	}


    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        ma.setString(FIRSTPAYMENTDATE, HelperDateConverter.convert(firstPaymentDate));
        // Written only when set, so a deal without restructuring sends no RESTRUCTURING label.
        if(restructuring != null)
            ma.setString(RESTRUCTURING, restructuring.toString()); 
        ma.setString(ENTITYID, entityId);
        ma.setString(ISIN, isin);
        ma.setString(CUSIP, cusip);
        ma.setInteger(FREQUENCY, frequency);
        ma.setLabeledEnum(SENIORITY,seniority);
        ma.setString(ENTITYNAME, entityName);
        ma.setDateAsString(MATURITY,maturity);
        ma.setDateAsString(FIRSTPERIODACCURALSTART,firstPeriodAccrualStart);
        ma.setInteger(ROLL,rollConvention);
        ma.setBigDecimal(COUPONRATE, couponRate);
        ma.setBigDecimal(FIXEDRECOVERYFACTOR,fixedRecoveryFactor);
        // Copied into a new ArrayList, so the message does not share this deal's collection.
        if (additionalProvisions  != null)
          ma.setObjectList(ADDITIONALPROVISIONS, new ArrayList(additionalProvisions));
        ma.setBigDecimal(TRADEDFIXEDRATE, tradedFixedRate);
        ma.setBoolean(FIXEDSETTLEMENTFIELDS, fixedSettlement);
        ma.setBigDecimal(RECOVERYPRICE, recoveryPrice);
        ma.setString(RECOVERYPROVISION, recoveryProvision);
		ma.setString(ORIGINAL_ISIN, originalIsin);
    }

    /**
     * Prints a {@link java.lang.String} representation of
     * <code>this</code> {@link SingleNameDeal} instance
     * @return string representation
     */
    public String toString() {
        // Appends after the parent's text. Null fields print as "null".
        StringBuffer result = new StringBuffer(super.toString());

        result.append("\nSingle Name Deal Details: \n");
        result.append("---------------\n");
        result.append("ISIN: ");
        result.append(isin);
        result.append("\nCUSIP: ");
        result.append(cusip);
        result.append("\nEntity ID: ");
        result.append(entityId);
        result.append("\nEntity Name: ");
        result.append(entityName);
        result.append("\nRestructuring: ");
        result.append(restructuring);
        result.append("\nCoupon Rate: ");
        result.append(couponRate);
        result.append("\nFirst Payment Date: ");
        result.append(firstPaymentDate);
        result.append("\nFrequency: ");
        result.append(frequency);
        result.append("\nSeniority: ");
        result.append(seniority);
        result.append("\nMaturity: ");
        result.append(maturity);
        result.append("\nRoll Convention: ");
        result.append(rollConvention);
        result.append("\nFixed Recovery Factor: ");
        result.append(fixedRecoveryFactor);
        result.append("\nFirst Period Accrual Start: ");
        result.append(firstPeriodAccrualStart);
        result.append("\nTraded Fixed Rate: ");
        result.append(tradedFixedRate);
        result.append("\nAdditional provision: ");
        result.append(additionalProvisions);
        result.append("\n:Fixed Settlement Fields");
        result.append(fixedSettlement);
        result.append("\nRecovery Price: ");
        result.append(recoveryPrice);
        result.append("\nRecovery Provision: ");
        result.append(recoveryProvision);
        result.append("\n");
		result.append("Original ISIN: ");
		result.append(originalIsin);
        return result.toString();
    }
    
	/**
	 * List of fields that are allowed to be amended
	 */
	private static final String[] amendableFields =
		{
			"entityName",
			"entityId",
			"ISIN",
			"CUSIP",
			"maturity",
			"seniority",
			"firstPaymentDate",
			"effectiveDate",
			"fixedRate",
			"tradedFixedRate",
			"frequency",
			"restructuring",
            "fixedSettlement", //$NON-NLS-1$
            "recoveryPrice", //$NON-NLS-1$
            "recoveryProvision" //$NON-NLS-1$
		};

	/**
	 * Parent names come first, then these fifteen. With 10 parent names the result holds 25, with
	 * these at indices 10 to 24. The parent is asked twice, so it must return the same length both
	 * times.
	 */
	public String[] getAmendableFieldNames() {
		String[] fieldNames =
			new String[amendableFields.length + super.getAmendableFieldNames().length];
		String[] parentFieldNames = super.getAmendableFieldNames();
		System.arraycopy(
			parentFieldNames,
			0,
			fieldNames,
			0,
			parentFieldNames.length);
		System.arraycopy(
			amendableFields,
			0,
			fieldNames,
			parentFieldNames.length,
			amendableFields.length);
		return fieldNames;
	}

    public DealTypeEnum getDealType() {
        return DealTypeEnum.SINGLENAME;
    }
}
