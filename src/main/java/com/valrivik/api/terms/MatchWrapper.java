/*
 * Wraps one CDSTerms object and forwards field setters to it, so a caller can fill any terms
 * subtype through a single type. The wrapper stores only a transaction id and the wrapped
 * reference, and every other setter writes straight into the object passed to the constructor.
 * Holders of that same reference therefore see each change. Setters for product-specific fields
 * first cast the object to SingleNameTerms, SingleNameTermsImpl, IndexTerms or TrancheTerms, and
 * throw ClassCastException when it is not of that type. Apart from the transaction id,
 * getDealTerms is the only way to read values back.
 */
package com.valrivik.api.terms;

import com.valrivik.api.java.terms.SingleNameTermsImpl;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.RestructuringTypeEnum;
import com.valrivik.shared.enumtype.SeniorityTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

@Deprecated
public class MatchWrapper{

	protected String txnId;
	/**
	 * This field is assigned only in the constructor and has no setter, so a null passed there
	 * makes every forwarding setter throw NullPointerException.
	 */
	private CDSTerms dealTerms;

	/**
	 * Keeps the caller's reference rather than a copy, so later setter calls change the caller's
	 * object.
	 */
	public MatchWrapper(CDSTerms dealTerms) {
		this.dealTerms = dealTerms;
	}


	public void setTransactionId(String txnId) {
		this.txnId = txnId;
	}

	public String getTransactionId() {
		return txnId;
	}

	public CDSTerms getDealTerms() {
		return dealTerms;
	}

	/**
	 * This setter and the others down to setTzeroDealId call methods declared for CDSTerms without
	 * a cast, so they work for any wrapped subtype.
	 */
	public void setTradeDate(Date date) {
		dealTerms.setTradeDate(date);
	}
	
	public void setInitialMargin(BigDecimal margin) {
		dealTerms.setInitialMargin(margin);
	}

	public void setInitialMarginPayer(String payer) {
		dealTerms.setInitialMarginPayer(payer);
	}
	
	public void setRedId(String redId) {
		dealTerms.setRedId(redId);
	}

	public void setScheduledTerminationDate(Date schedTermDate) {
		dealTerms.setScheduledTerminationDate(schedTermDate);
	}
	
	public void setUpfrontFee(BigDecimal fee) {
		dealTerms.setUpfrontFee(fee);
	}

	public void setUpfrontFeeCurrency(Currency currency) {
		dealTerms.setUpfrontFeeCurrency(currency);
	}

	public void setUpfrontFeeDate(Date date) {
		dealTerms.setUpfrontFeeDate(date);
	}
	
	public void setUpfrontFeePayer(String payer) {
		dealTerms.setUpfrontFeePayer(payer);
	}	
	
	public void setAmount(BigDecimal amount) {
		dealTerms.setAmount(amount);
	}

	public void setBuyerDealId(String id) {
		dealTerms.setBuyerDealId(id);
	}

	public void setComment(String comment) {
		dealTerms.setComment(comment);
	}

	public void setCurrency(Currency currency) {
		dealTerms.setCurrency(currency);
	}

	public void setSellerDealId(String id) {
		dealTerms.setSellerDealId(id);
	}

	public void setSource(String source) {
		dealTerms.setSource(source);
	}

	public void setSourceDealId(String sourceDealId) {
		dealTerms.setSourceDealId(sourceDealId);
	}
	
	public void setTzeroDealId(String tzeroDealId) {
		dealTerms.setTzeroDealId(tzeroDealId);
	}

	/**
	 * The cast comes first, so wrapping an object that is not a SingleNameTerms makes this call
	 * throw ClassCastException before any value is stored; the setters down to setSeniority behave
	 * the same way.
	 */
	public void setCUSIP(String cusip) {
		((SingleNameTerms)dealTerms).setCUSIP(cusip);
	}

	public void setEffectiveDate(Date date) {
		((SingleNameTerms)dealTerms).setEffectiveDate(date);
	}


	public void setEntityId(String id){
		((SingleNameTerms)dealTerms).setEntityId(id);
	}

	public void setFirstPaymentDate(Date firstPaymentDate) {
		((SingleNameTerms)dealTerms).setFirstPaymentDate(firstPaymentDate);
	}	
	
	public void setFixedRate(BigDecimal rate) {
		((SingleNameTerms)dealTerms).setFixedRate(rate);
	}

	
	public void setFrequency(Integer frequency) {
		((SingleNameTerms)dealTerms).setFrequency(frequency);
	}


	public void setISIN(String isin){
		((SingleNameTerms)dealTerms).setISIN(isin);
	}

	/**
	 * This setter casts to the concrete SingleNameTermsImpl, not the interface, so it also throws
	 * for other SingleNameTerms implementations.
	 */
	public void setObligationId(String id) {
		((SingleNameTermsImpl)dealTerms).setObligationId(id);
	}

	public void setRestructuring(RestructuringTypeEnum restructuring) {
		((SingleNameTerms)dealTerms).setRestructuring(restructuring);
	}

	public void setSeniority(SeniorityTypeEnum seniority) {
		((SingleNameTerms)dealTerms).setSeniority(seniority);
	}
	
	/**
	 * This setter works only when the wrapped object is an IndexTerms; otherwise the cast throws
	 * ClassCastException.
	 */
	public void setTradedFixedRate(BigDecimal payment) {
		((IndexTerms)dealTerms).setTradedFixedRate(payment);

	}
	
	/**
	 * The attachment, detachment and spread setters require a TrancheTerms and throw
	 * ClassCastException for any other wrapped type.
	 */
	public void setAttachmentPoint(BigDecimal attachment) {
		((TrancheTerms)dealTerms).setAttachmentPoint(attachment);
	}
	
	public void setDetachmentPoint(BigDecimal detachment) {
		((TrancheTerms)dealTerms).setDetachmentPoint(detachment);
	}
	
	public void setSpread(BigDecimal spread){
		((TrancheTerms)dealTerms).setSpread(spread);
	}
}
