/*
 * Keeps the tranche values (attachment and detachment points, reference price BPS, delta, spread,
 * first payment date, first period accrual start and the modified equity delivery flag) on top of
 * the state inherited from IndexTermsImpl, and copies them to and from a message. toMessageAdapter
 * and populate each run the superclass version first and then handle the tranche fields under the
 * string keys declared at the top. A value survives a round trip only if it is written and read
 * under the same key. toString starts with the superclass text and then lists the tranche fields
 * one per line.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.TrancheTerms;

import java.math.BigDecimal;
import java.util.Date;

public class TrancheTermsImpl extends IndexTermsImpl implements TrancheTerms {

	// message field names
	private static final String ATTACHMENT = "attachmentPrice";
	/**
	 * The detachment point is written and read under this key. The accessor names
	 * (get/setDetachmentPoint) and the message field name therefore differ, and renaming a method
	 * does not change what appears in the message.
	 */
	private static final String EXHAUSTION = "exhaustionPrice";
	private static final String REFERENCE = "referencePriceBPS";
	private static final String DELTA = "deltaPrice";
	private static final String SPREAD = "trancheSpread";
    /**
     * Unlike the other keys, this one is public, so code outside the class can name the field.
     * Changing its value changes the message field name for both writing and reading.
     */
    public static final String FIRSTPAYMENTDATE = "FIRSTPAYMENTDATE";
    /**
     * Both toMessageAdapter and populate use this exact string, "ACCURALSTART". Changing it on one
     * side only would stop dates from coming back on the other.
     */
    private static final String FIRSTPERIODACCURALSTART = "ACCURALSTART";
    private static final String MODIFIEDEQUITYDELIVERY = "modifiedEquityDelivery";

    /**
     * This is a boxed Boolean, so it can hold null as well as true or false. It is passed as is to
     * setBoolean and assigned straight from getBoolean.
     */
    private Boolean modifiedEquityDelivery;
	
	private BigDecimal attachment;

	private BigDecimal exhaustion;

	private BigDecimal referencePriceBPS;

	private BigDecimal delta;
	
	private BigDecimal spread;

	private Date firstPaymentDate;

	private Date firstPeriodAccrualStart;

	/**
	 * Accessor for the <code>modifiedEquityDelivery</code> value
	 */
	public Boolean getModifiedEquityDelivery() {
		return modifiedEquityDelivery;
	}
	
	/**
	 * Mutator for the <code>modifiedEquityDelivery</code> value
	 */
	public void setModifiedEquityDelivery(Boolean modifiedEquityDelivery) {
		this.modifiedEquityDelivery = modifiedEquityDelivery;
	}

	/**
	 * @see com.valrivik.api.terms.TrancheTerms#setAttachmentPoint(java.math.BigDecimal)
	 */
	public void setAttachmentPoint(BigDecimal attachment) {
		this.attachment = attachment;		
		
	}

	/**
	 * @see com.valrivik.api.terms.TrancheTerms#getAttachmentPoint()
	 */
	public BigDecimal getAttachmentPoint() {
		return this.attachment;
	}

	/**
	 * @see com.valrivik.api.terms.TrancheTerms#setDetachmentPoint(java.math.BigDecimal)
	 */
	public void setDetachmentPoint(BigDecimal exhaustion) {
		this.exhaustion = exhaustion;
	}

	/**
	 * @see com.valrivik.api.terms.TrancheTerms#getDetachmentPoint()
	 */
	public BigDecimal getDetachmentPoint() {
		return this.exhaustion;
	}

	/**
	 * @see com.valrivik.api.terms.TrancheTerms#setReferencePriceBPS(java.math.BigDecimal)
	 */
	public void setReferencePriceBPS(BigDecimal referencePriceBPS) {
		this.referencePriceBPS = referencePriceBPS;	
		
	}

	/**
	 * @see com.valrivik.api.terms.TrancheTerms#getReferencePriceBPS()
	 */
	public BigDecimal getReferencePriceBPS() {
		return this.referencePriceBPS;
	}

	/**
	 * @see com.valrivik.api.terms.TrancheTerms#setDelta(java.math.BigDecimal)
	 */
	public void setDelta(BigDecimal delta) {
		this.delta = delta;
	}

	/**
	 * @see com.valrivik.api.terms.TrancheTerms#getDelta()
	 */
	public BigDecimal getDelta() {
		return this.delta;
	}

	/**
	 * @see com.valrivik.api.terms.TrancheTerms#getSpread()
	 */
	public BigDecimal getSpread() {
		return this.spread;
	}

	/**
	 * @see com.valrivik.api.terms.TrancheTerms#setSpread(java.math.BigDecimal)
	 */
	public void setSpread(BigDecimal spread) {
		this.spread = spread;
	}
	public Date getFirstPaymentDate() {
		return firstPaymentDate;
	}

	public void setFirstPaymentDate(Date firstPayDate) {
		this.firstPaymentDate = firstPayDate;
	}

	public Date getFirstPeriodAccrualStart() {
		return firstPeriodAccrualStart;
	}

	public void setFirstPeriodAccrualStart(Date firstPeriodAccrualStart) {
		this.firstPeriodAccrualStart = firstPeriodAccrualStart;
	}

	/**
	 * @see com.velterio.message.Messageable#toMessageAdapter(com.velterio.message.MessageableWriter)
	 */
	public void toMessageAdapter(MessageableWriter ma) {
		// The inherited fields are written before the tranche fields, which mirrors the order
		// populate reads them in.
		super.toMessageAdapter(ma);
		ma.setBigDecimal(ATTACHMENT, getAttachmentPoint());
		ma.setBigDecimal(EXHAUSTION, getDetachmentPoint());
		ma.setBigDecimal(REFERENCE, getReferencePriceBPS());
		ma.setBigDecimal(DELTA, getDelta());		
		ma.setBigDecimal(SPREAD, getSpread());	
		// Dates are sent in the writer's string form and read back with getDateFromString in
		// populate, so both ends rely on the same date text format.
		ma.setDateAsString(FIRSTPAYMENTDATE, firstPaymentDate);
		ma.setDateAsString(FIRSTPERIODACCURALSTART, firstPeriodAccrualStart);
		ma.setBoolean(MODIFIEDEQUITYDELIVERY, modifiedEquityDelivery);
	}

	/**
	 * @see com.velterio.message.Messageable#populate(com.velterio.message.MessageableReader)
	 */
	public void populate(MessageableReader ma) {
		// The superclass fills its own fields first. The direct assignment to upfrontPoints
		// further down therefore runs last and decides the field's final value.
		super.populate(ma);
		this.setAttachmentPoint(ma.getBigDecimal(ATTACHMENT));
		this.setDetachmentPoint(ma.getBigDecimal(EXHAUSTION));
		this.setReferencePriceBPS(ma.getBigDecimal(REFERENCE));
		this.setDelta(ma.getBigDecimal(DELTA));
		this.setSpread(ma.getBigDecimal(SPREAD));
		this.setFirstPaymentDate(ma.getDateFromString(FIRSTPAYMENTDATE));
		this.setFirstPeriodAccrualStart(ma.getDateFromString(FIRSTPERIODACCURALSTART));
		// upfrontPoints is an inherited field that is not declared in this class. It is assigned
		// straight from the "UPFRONTPOINTS" key, without a setter, after super.populate, so it
		// overrides anything the superclass set for it.
		this.upfrontPoints = ma.getBigDecimal("UPFRONTPOINTS");
		this.modifiedEquityDelivery = ma.getBoolean(MODIFIEDEQUITYDELIVERY);
	}

	/**
	 * String output for TrancheTermsImpl
	 * 
	 * @return String representation of this class
	 */
	public String toString() {
		// The buffer starts from the superclass text, so inherited fields appear first.
		// StringBuffer.append(Object) prints unset fields as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append("TrancheTerms:\n");
		result.append("---------------\n");
		result.append("Attachment Point: ");
		result.append(this.getAttachmentPoint());
		result.append("\nDetachment Point: ");
		result.append(this.getDetachmentPoint());
		result.append("\nReference Price BPS: ");
		result.append(this.getReferencePriceBPS());
		result.append("\nDelta: ");
		result.append(this.getDelta());
		result.append("\nSpread: ");
		result.append(this.getSpread());		
		result.append("\nFirst Payment Date: ");
		result.append(this.firstPaymentDate);
		result.append("\nFirst Period Accrual Start: ");
		result.append(this.firstPeriodAccrualStart);
		result.append("\nModified Equity Delivery: ");
		result.append(this.modifiedEquityDelivery);		
		result.append("\n");
		return result.toString();
	}
}
