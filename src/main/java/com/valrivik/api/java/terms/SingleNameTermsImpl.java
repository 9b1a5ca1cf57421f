/*
 * Holds the terms of a single-name credit default swap on top of the fields inherited from
 * CDSTermsImpl. toMessageAdapter first lets the superclass write its fields and then writes each
 * field here under a fixed string key; populate mirrors this, reading every key back after
 * super.populate. Dates go through setDateAsString and getDateFromString, so they travel as
 * strings, and restructuring travels as its toString text. toString builds a multi-line report
 * that begins with the superclass text.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.SingleNameTerms;
import com.valrivik.shared.enumtype.RestructuringTypeEnum;
import com.valrivik.shared.enumtype.SeniorityTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Terms of a single name credit default swap.
 */
public class SingleNameTermsImpl extends CDSTermsImpl implements SingleNameTerms {

    /**
     * Message keys for the fields below; each is used once in toMessageAdapter and once in
     * populate, so changing one side alone breaks the round trip.
     */
    private static final String ISIN = "ISIN";
    private static final String CUSIP = "CUSIP";
    private static final String RESTRUCTURING = "RESTRUCTURING";
    private static final String FIRSTPAYMENTDATE = "FIRSTPAYMENTDATE";
    private static final String ENTITYID = "ENTITYID";
    private static final String CONTRAENTITYID = "contraEntityId";
    private static final String OBLIGATIONID = "OBLIGATIONID";
    private static final String FREQUENCY = "FREQUENCY";
    private static final String FIXEDRATE = "FIXEDRATE";
    private static final String SENIORITY = "SENIORITY";
    private static final String EFFECTIVEDATE = "EFFECTIVEDATE";
    private static final String ENTITYNAME = "ENTITYNAME";
    private static final String TICKER = "TICKER";
    private static final String COUPON = "COUPON";
    private static final String MATURITY = "MATURITY";
    private static final String FIXEDRECOVERYFACTOR = "FIXEDRECOVERYFACTOR";
    /**
     * The key's text is ACCURALSTART, not the constant's name; existing messages must keep using
     * this text.
     */
    private static final String FIRSTPERIODACCURALSTART = "ACCURALSTART";
    private static final String ADDITIONALPROVISIONS = "ADDITIONALPROVISIONS_STRING";
    private static final String TRADEDFIXEDRATE = "TRADEDFIXEDRATE";
    /**
     * Key under which the Boolean fixedSettlement field is written and read.
     */
    private static final String FIXEDSETTLEMENTFIELDS = "fixedSettlementFields";
    private static final String RECOVERYPRICE = "recoveryPrice";
    private static final String RECOVERYPROVISION = "recoveryProvision";

    private String entityName;	//An identifier for an entity, for which a single
    // name swap selling protection on a reference of that entity
    private String isin;	    // An identifier for the bond which is the reference
    // obligation in a singly named credit default swap
    private String cusip;	    // as above
    private String entityId;	//An identifier for the entity for which a single 
    // name swap selling protection on a reference of that entity
    private String contraEntityId;  //The contra Entity Identifier.
    private String obligationId;    // The identifier for the reference obligation in singly-named swaps
    /**
     * Written only when non-null and rebuilt from its string form in populate.
     */
    private RestructuringTypeEnum restructuring;	//A code representing the clause stating which forms of  restructuring constitute a credit event in a swap.
    private Date firstPaymentDate;
    private Integer frequency;
    private Date effectiveDate;
    private SeniorityTypeEnum seniority;
    private BigDecimal fixedRate;
    private BigDecimal tradedFixedRate;
    private String ticker;
    private String coupon;
    private Date maturity;
    private BigDecimal fixedRecoveryFactor;
    private Date  firstPeriodAccrualStart;
    private String additionalProvisions;
    /**
     * Boolean rather than boolean, so an absent value stays null instead of becoming false.
     */
    private Boolean fixedSettlement;
    private BigDecimal recoveryPrice;
    private String recoveryProvision;

    /**
     * @return the recoveryProvision
     */
    public String getRecoveryProvision() {
        return recoveryProvision;
    }

    /**
     * @param recoveryProvision the recoveryProvision to set
     */
    public void setRecoveryProvision(String recoveryProvision) {
        this.recoveryProvision = recoveryProvision;
    }

    /**
     * @return the fixedSettlement
     */
    public Boolean getFixedSettlement() {
        return fixedSettlement;
    }

    /**
     * @param fixedSettlement the fixedSettlement to set
     */
    public void setFixedSettlement(Boolean fixedSettlement) {
        this.fixedSettlement = fixedSettlement;
    }

    /**
     * @return the recoveryPrice
     */
    public BigDecimal getRecoveryPrice() {
        return recoveryPrice;
    }

    /**
     * @param recoveryPrice the recoveryPrice to set
     */
    public void setRecoveryPrice(BigDecimal recoveryPrice) {
        this.recoveryPrice = recoveryPrice;
    }

    /**
     * Leaves every field here null; the superclass constructor runs first.
     */
    public SingleNameTermsImpl() {
        super();
    }

    public BigDecimal getTradedFixedRate() {
        return tradedFixedRate;
    }

    public void setTradedFixedRate(BigDecimal payment) {
        this.tradedFixedRate = payment;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getObligationId() {
        return obligationId;
    }

    public void setObligationId(String id) {
        obligationId = id;
    }

    public String getContraEntityId() {
        return contraEntityId;
    }

    public void setContraEntityId(String contraEntityId) {
        this.contraEntityId = contraEntityId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String id) {
        entityId = id;
    }

    /**
     * getISIN/setISIN and getIsin/setIsin read and write the same isin field, so either pair can
     * be used.
     */
    public String getISIN() {
        return isin;
    }

    public void setISIN(String isin) {
        this.isin = isin;
    }

    /**
     * getCUSIP/setCUSIP and getCusip/setCusip likewise share the cusip field.
     */
    public String getCUSIP() {
        return cusip;
    }

    public void setCUSIP(String cusip) {
        this.cusip = cusip;
    }

    public Date getFirstPaymentDate() {
        return firstPaymentDate;
    }

    public void setFirstPaymentDate(Date firstPaymentDate) {
        this.firstPaymentDate = firstPaymentDate;
    }

    public RestructuringTypeEnum getRestructuring() {
        return restructuring;
    }

    public void setRestructuring(RestructuringTypeEnum restructuring) {
        this.restructuring = restructuring;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public String getIsin() {
		return isin;
	}

	public void setIsin(String isin) {
		this.isin = isin;
	}

	public String getCusip() {
		return cusip;
	}

	public void setCusip(String cusip) {
		this.cusip = cusip;
	}

	public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public SeniorityTypeEnum getSeniority() {
        return seniority;
    }

    public void setSeniority(SeniorityTypeEnum seniority) {

        this.seniority = seniority;
    }

    public BigDecimal getFixedRate() {
        return fixedRate;
    }

    public void setFixedRate(BigDecimal fixedRate) {
        this.fixedRate = fixedRate;
    }

    public BigDecimal getFixedRecoveryFactor() {
        return fixedRecoveryFactor;
    }

    public void setFixedRecoveryFactor(BigDecimal fixedRecoveryFactor) {
        this.fixedRecoveryFactor = fixedRecoveryFactor;
    }

    public String getAdditionalProvisions() {
        return additionalProvisions;
    }

    public void setAdditionalProvisions(String additionalProvisions) {
        this.additionalProvisions = additionalProvisions;
    }

    /**
     * Field order in the message has no effect because populate looks each value up by key.
     */
    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        // Dates are written as strings here and must be read back with getDateFromString, as
        // populate does, rather than getDate.
        ma.setDateAsString(FIRSTPAYMENTDATE, firstPaymentDate);
        // A null restructuring writes nothing, so the key is absent from the message rather than
        // present with a null value.
        if (restructuring != null)
            ma.setString(RESTRUCTURING, restructuring.toString());
        ma.setString(ENTITYNAME, entityName);
        ma.setString(ENTITYID, entityId);
        ma.setString(CONTRAENTITYID, contraEntityId);
        ma.setString(OBLIGATIONID, obligationId);
        ma.setString(ISIN, isin);
        ma.setString(CUSIP, cusip);
        ma.setInteger(FREQUENCY, frequency);
        // Seniority travels as a labeled enum and is read back with SeniorityTypeEnum.class.
        ma.setLabeledEnum(SENIORITY, seniority);
        ma.setBigDecimal(FIXEDRATE, fixedRate);
        ma.setDateAsString(EFFECTIVEDATE, effectiveDate);
        ma.setString(TICKER, ticker);
        ma.setString(COUPON, coupon);
        ma.setDateAsString(MATURITY, maturity);
        ma.setBigDecimal(FIXEDRECOVERYFACTOR, fixedRecoveryFactor);
        ma.setDateAsString(FIRSTPERIODACCURALSTART, firstPeriodAccrualStart);
        ma.setString(ADDITIONALPROVISIONS, additionalProvisions);
        ma.setBigDecimal(TRADEDFIXEDRATE, tradedFixedRate);
        ma.setBoolean(FIXEDSETTLEMENTFIELDS, fixedSettlement);
        ma.setBigDecimal(RECOVERYPRICE, recoveryPrice);
        ma.setString(RECOVERYPROVISION, recoveryProvision);        
    }

    /**
     * Must run super.populate first so the inherited fields are filled from the same reader before
     * these are read.
     */
    public void populate(MessageableReader ma) {
        super.populate(ma);
        this.setFirstPaymentDate(ma.getDateFromString(FIRSTPAYMENTDATE));
        this.setISIN(ma.getString(ISIN));
        this.setCUSIP(ma.getString(CUSIP));
        // restructuring is only written when set
        String restructuringValue = ma.getString(RESTRUCTURING);
        // The string written by toString is turned back into the enum with
        // RestructuringTypeEnum.valueOf, so a round trip depends on valueOf accepting toString's
        // output; a missing key leaves restructuring null.
        this.setRestructuring(restructuringValue != null ? RestructuringTypeEnum.valueOf(restructuringValue) : null);
        this.setEntityId(ma.getString(ENTITYID));
        this.setContraEntityId(ma.getString(CONTRAENTITYID));
        setEntityName(ma.getString(ENTITYNAME));
        setObligationId(ma.getString(OBLIGATIONID));
        setFrequency(ma.getInteger(FREQUENCY));
        setFixedRate(ma.getBigDecimal(FIXEDRATE));
        setSeniority(ma.getLabeledEnum(SENIORITY, SeniorityTypeEnum.class));
        this.setEffectiveDate(ma.getDateFromString(EFFECTIVEDATE));
        // From here most fields are assigned directly instead of through their setters, so a
        // subclass that overrides one of those setters is not called for them during populate.
        this.ticker = ma.getString(TICKER);
        this.maturity = ma.getDateFromString(MATURITY);
        this.coupon = ma.getString(COUPON);
        this.fixedRecoveryFactor = ma.getBigDecimal(FIXEDRECOVERYFACTOR);
        this.firstPeriodAccrualStart = ma.getDateFromString(FIRSTPERIODACCURALSTART);
        this.additionalProvisions=ma.getString(ADDITIONALPROVISIONS);
        setTradedFixedRate(ma.getBigDecimal(TRADEDFIXEDRATE));
        this.fixedSettlement = ma.getBoolean(FIXEDSETTLEMENTFIELDS);
        this.recoveryPrice = ma.getBigDecimal(RECOVERYPRICE);
        this.recoveryProvision = ma.getString(RECOVERYPROVISION);
    }

    /**
     * Each field gets a labelled line after the superclass text; a null field prints as "null"
     * because StringBuffer.append writes that for a null object.
     */
    public String toString() {
        StringBuffer result = new StringBuffer(super.toString());
        result.append("\nSingleNameTerms:\n");
        result.append("----------------\n");
        result.append("ISIN: ");
        result.append(isin);
        result.append("\nCUSIP: ");
        result.append(cusip);
        result.append("\nEntity NAME: ");
        result.append(entityName);
        result.append("\nEntity ID: ");
        result.append(entityId);
        result.append("\nContra Entity ID: ");
        result.append(contraEntityId);
        result.append("\nObligation ID: ");
        result.append(obligationId);
        result.append("\nRestructuring: ");
        result.append(restructuring);
        result.append("\nFirst Payment Date: ");
        result.append(firstPaymentDate);
        result.append("\nFrequency: ");
        result.append(frequency);
        result.append("\nSeniority: ");
        result.append(seniority);
        result.append("\nFixed Rate: ");
        result.append(fixedRate);
        result.append("\nTraded Fixed Rate: ");
        result.append(tradedFixedRate);
        result.append("\nEffective Date: ");
        result.append(effectiveDate);
        result.append("\nFixed Recovery Factor: ");
        result.append(fixedRecoveryFactor);
        result.append("\nFirst Period Accrual Start: ");
        result.append(firstPeriodAccrualStart);
        result.append("\nAdditional provision: ");
        result.append(this.additionalProvisions);
        // The label here is followed directly by the value with no separating space.
        result.append("\n:Fixed Settlement Fields");
        result.append(fixedSettlement);
        result.append("\nRecovery Price: ");
        result.append(recoveryPrice);
        result.append("\nRecovery Provision: ");
        result.append(recoveryProvision);


        return result.toString();
    }

	/**
	 * Setters for ticker, coupon and maturity; these three fields are read in populate without
	 * using them.
	 */
	public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setMaturity(Date maturity) {
        this.maturity = maturity;
    }


	public String getTicker() {
		return ticker;
	}

	public String getCoupon() {
		return coupon;
	}

	public Date getMaturity() {
		return maturity;
	}

	public Date getFirstPeriodAccrualStart() {
		return firstPeriodAccrualStart;
	}

	public void setFirstPeriodAccrualStart(Date firstPeriodAccrualStart) {
		this.firstPeriodAccrualStart = firstPeriodAccrualStart;
	}    
}
