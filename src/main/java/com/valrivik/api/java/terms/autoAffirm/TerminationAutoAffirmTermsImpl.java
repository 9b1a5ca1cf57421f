/*
 * Carries the terms of an auto-affirmed termination: amounts, spread, price, upfront points,
 * premium percent, payment terms, three deal identifiers, an affirmation type and two dates, all
 * held as plain mutable fields with getters and setters. populate fills these from a
 * MessageableReader after the parent class has read its own fields, and toMessageAdapter writes
 * them under the same string keys after the parent has written its own. A message written and read
 * back therefore restores every field listed here. toString prints the parent's text followed by
 * these fields.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.autoAffirm.PaymentTerms;
import com.valrivik.api.terms.autoAffirm.TerminationAutoAffirmTerms;
import com.valrivik.shared.enumtype.AutoAffirmType;

import java.math.BigDecimal;
import java.util.Date;

public class TerminationAutoAffirmTermsImpl extends AutoAffirmTermsImpl implements TerminationAutoAffirmTerms, Messageable {

	/**
	 * Message keys shared by populate and toMessageAdapter; changing one renames the entry on both
	 * sides, so messages written under the old key no longer fill the field on read.
	 */
	private static final String AUTO_AFF_TYPE = "AUTO_AFF_TYPE";
	private static final String MY_EXISTING_DEAL_ID = "MY_EXISTING_DEAL_ID";
	private static final String TERM_AMT = "TERM_AMT";
	private static final String PMT_TERMS = "PMT_TERMS";
	private static final String TERM_SPREAD = "TERM_SPREAD";
	private static final String TZ_DEAL_ID = "TZ_DEAL_ID";
	private static final String DTCC_DEAL_ID = "DTCC_DEAL_ID";
	private static final String TERMINATIONDATE = "TERMINATIONDATE";
	private static final String TERMINATIONTRADEDATE = "TERMINATIONTRADEDATE";
	private static final String TERMINATIONPRICE = "TERMINATIONPRICE";
	/**
	 * Keys are matched exactly as written, so these two camelCase keys must keep their case to
	 * match messages that use them.
	 */
	private static final String UPFRONT_POINTS = "upfrontPoints";
	private static final String TERMINATION_PREMIUM_PERCENT = "terminationPremiumPercent";
	
	private BigDecimal terminationAmount; 
	private BigDecimal terminationSpread;
	private PaymentTerms terminationPaymentTerms;
	private String tzeroDealId;
	private String myExistingDealId;
	/**
	 * Read and written through getMyDTCCDealId and setMyDTCCDealId further down rather than
	 * accessors named after the field.
	 */
	private String dtccDealId;
	/**
	 * Exposed through getAutoAffirmType and setAutoAffirmType, whose names differ from the
	 * field's.
	 */
	private AutoAffirmType autoAffirmationType;
	private Date terminationDate;
	private Date terminationTradeDate;
	private BigDecimal terminationPrice;
	private BigDecimal upfrontPoints;
	private BigDecimal terminationPremiumPercent;

	
	public BigDecimal getTerminationAmount() {
		return terminationAmount;
	}
	public void setTerminationAmount(BigDecimal terminationAmount) {
		this.terminationAmount = terminationAmount;
	}
	public BigDecimal getTerminationSpread() {
		return terminationSpread;
	}
	public void setTerminationSpread(BigDecimal terminationSpread) {
		this.terminationSpread = terminationSpread;
	}
	public PaymentTerms getTerminationPaymentTerms() {
		return terminationPaymentTerms;
	}
	public void setTerminationPaymentTerms(PaymentTerms terminationPaymentTerms) {
		this.terminationPaymentTerms = terminationPaymentTerms;
	}
	public String getTzeroDealId() {
		return tzeroDealId;
	}
	public void setTzeroDealId(String tzeroDealId) {
		this.tzeroDealId = tzeroDealId;
	}
	public String getMyExistingDealId() {
		return myExistingDealId;
	}
	public void setMyExistingDealId(String myExistingDealId) {
		this.myExistingDealId = myExistingDealId;
	}
	public AutoAffirmType getAutoAffirmType() {
		return autoAffirmationType;
	}
	public void setAutoAffirmType(AutoAffirmType autoAffirmationType) {
		this.autoAffirmationType = autoAffirmationType;
	}
	public Date getTerminationDate() {
		return terminationDate;
	}
	public void setTerminationDate(Date terminationDate) {
		this.terminationDate = terminationDate;
	}
	public Date getTerminationTradeDate() {
		return terminationTradeDate;
	}
	public void setTerminationTradeDate(Date terminationTradeDate) {
		this.terminationTradeDate = terminationTradeDate;
	}
	public BigDecimal getTerminationPrice() {
		return terminationPrice;
	}
	public void setTerminationPrice(BigDecimal terminationPrice) {
		this.terminationPrice = terminationPrice;
	}

	public BigDecimal getUpfrontPoints()	 {
		return upfrontPoints;
	}
	public void setUpfrontPoints(BigDecimal upfrontPoints)	 {
		this.upfrontPoints = upfrontPoints;
	}
	public void setTerminationPremiumPercent(BigDecimal terminationPremiumPercent) {
		this.terminationPremiumPercent = terminationPremiumPercent;
	}

	public BigDecimal getTerminationPremiumPercent() {
		return terminationPremiumPercent;
	}
	
	@Override
	public void populate(MessageableReader ma) {
		// The parent reads its fields first, mirroring toMessageAdapter where the parent writes
		// first; the keys below are then read in the same order they are written.
		super.populate(ma);
		
		autoAffirmationType = ma.getLabeledEnum(AUTO_AFF_TYPE, AutoAffirmType.class);
		myExistingDealId = ma.getString(MY_EXISTING_DEAL_ID);
		terminationAmount = ma.getBigDecimal(TERM_AMT);
		// The reader hands back a Messageable; the cast assumes the nested object stored under
		// PMT_TERMS implements PaymentTerms.
		terminationPaymentTerms = (PaymentTerms) ma.getMessageable(PMT_TERMS);
		terminationSpread = ma.getBigDecimal(TERM_SPREAD);
		tzeroDealId = ma.getString(TZ_DEAL_ID);
		dtccDealId = ma.getString(DTCC_DEAL_ID);
		// Dates travel as strings and are parsed back here, paired with setDateAsString on the
		// write side.
		terminationTradeDate = ma.getDateFromString(TERMINATIONTRADEDATE);
		terminationDate = ma.getDateFromString(TERMINATIONDATE);
		terminationPrice = ma.getBigDecimal(TERMINATIONPRICE);
		upfrontPoints = ma.getBigDecimal(UPFRONT_POINTS);
		terminationPremiumPercent = ma.getBigDecimal(TERMINATION_PREMIUM_PERCENT);

	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		super.toMessageAdapter(ma);

		ma.setLabeledEnum(AUTO_AFF_TYPE, autoAffirmationType);
		ma.setString(MY_EXISTING_DEAL_ID, myExistingDealId);
		ma.setBigDecimal(TERM_AMT, terminationAmount);
		// The cast means only a PaymentTermsImpl or null can be written; any other PaymentTerms
		// implementation makes this line throw ClassCastException.
		ma.setMessageable(PMT_TERMS, (PaymentTermsImpl) terminationPaymentTerms);
		ma.setBigDecimal(TERM_SPREAD, terminationSpread);
		ma.setString(TZ_DEAL_ID, tzeroDealId);
		ma.setString(DTCC_DEAL_ID, dtccDealId);
		ma.setDateAsString(TERMINATIONTRADEDATE, terminationTradeDate);
		ma.setDateAsString(TERMINATIONDATE, terminationDate);
		ma.setBigDecimal(TERMINATIONPRICE, terminationPrice);
		ma.setBigDecimal(UPFRONT_POINTS, upfrontPoints);
		ma.setBigDecimal(TERMINATION_PREMIUM_PERCENT, terminationPremiumPercent);

	}

	public String getMyDTCCDealId() {
		return dtccDealId;
	}

	public void setMyDTCCDealId(String dtccDealId) {
		this.dtccDealId = dtccDealId;
	}
	
	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		// The parent's description comes first, separated from this class's section by a blank
		// line.
		result.append(super.toString() + "\n\n");
		result.append("TerminationAutoAffirmTermsImpl:\n");
		result.append("---------------\n");
		result.append("\nterminationSpread: ");
		result.append(terminationSpread);
		result.append("\nterminationAmount: ");
		result.append(terminationAmount);

		result.append("\ntzeroDealId: ");
		result.append(tzeroDealId);
		
		result.append("\nmyExistingDealId: ");
		result.append(myExistingDealId);
		
		result.append("\ndtccDealId: ");
		result.append(dtccDealId);
		
		result.append("\nautoAffirmationType: ");
		result.append(autoAffirmationType);
		
		result.append("\nterminationDate: ");
		result.append(terminationDate);
		
		result.append("\nterminationTradeDate: ");
		result.append(terminationTradeDate);
		
		result.append("\nterminationPaymentTerms: ");
		result.append(terminationPaymentTerms);
		
		result.append("\nterminationPrice: ");
		result.append(terminationPrice);

		// These last two values are read through their getters, which return the fields directly.
		result.append("\nUpfront Points: ");
		result.append(getUpfrontPoints());

		result.append("\nTermination Premium Percent: ");
		result.append(getTerminationPremiumPercent());

		return result.toString();
	}
	
	

}
