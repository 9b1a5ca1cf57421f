/*
 * Holds the extra terms of an amendment on top of the inherited transaction terms, and moves them
 * to and from a message keyed by the constants below. These terms are an upfront fee (amount,
 * currency, pay date and payer), the amend effective date, deal and reference ids, and the
 * existing deal id and legal entity. toMessageAdapter and populate each run the superclass step
 * first and then handle their own keys, so both sides must agree on key names and on how dates are
 * encoded. toString extends the superclass text with an amendment block.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.AmendTerms;
import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Date;

public class AmendTermsImpl extends TransactionTermsImpl implements AmendTerms {

	/**
	 * Message keys: toMessageAdapter writes each one and populate reads it back, so renaming a key
	 * stops older messages from being read into that field.
	 */
	private static final String FEEAMOUNT = "FEEAMOUNT";
	private static final String FEECURRENCY = "FEECURRENCY";
	private static final String FEEPAYDATE = "FEEPAYDATE";
	private static final String FEEPAYER = "FEEPAYER";
	private static final String AMENDEFFECTIVEDATE = "AMENDEFFECTIVEDATE";
	private static final String DEALID = "DEALID";
	private static final String MYEXISTINGDEALID = "MYEXISTINGDEALID";
	private static final String MYEXISTINGLEGALENTITY = "MYEXISTINGLEGALENTITY";
	private static final String TRANSACTIONREFID = "TRANSACTIONREFID";

	private BigDecimal feeAmount;
	private Currency feeCurrency;
	private Date feePayDate; 
	private String feePayer;
	private Date amendEffectiveDate;
	private String dealId;
	private String transactionRefId;
	private String myExistingDealId;
	private String myExistingLegalEntity;

	public AmendTermsImpl() {
		super();
	}

	@Override
	public BigDecimal getFeeAmount() {
		return feeAmount;
	}

	@Override
	public void setFeeAmount(BigDecimal feeAmount) {
		this.feeAmount = feeAmount;
	}

	@Override
	public Currency getFeeCurrency() {
		return feeCurrency;
	}

	@Override
	public void setFeeCurrency(Currency feeCurrency) {
		this.feeCurrency = feeCurrency;
	}

	@Override
	public Date getFeePayDate() {
		return feePayDate;
	}

	@Override 
	public void setFeePayDate(Date feePayDate) {
		this.feePayDate = feePayDate;
	}

	@Override
	public String getFeePayer() {
		return feePayer;
	}

	@Override
	public void setFeePayer(String feePayer) {
		this.feePayer = feePayer;
	}
	
	@Override
	public Date getAmendEffectiveDate() {
		return amendEffectiveDate;
	}

	@Override
	public void setAmendEffectiveDate(Date amendEffectiveDate) {
		this.amendEffectiveDate = amendEffectiveDate; 
	}

	@Override
	public String getDealId() {
		return dealId;
	}

	@Override
	public void setDealId(String dealId) {
		this.dealId = dealId;
	}

	@Override
	public String getTransactionRefId() {
		return transactionRefId;
	}

	@Override
	public void setTransactionRefId(String txnId) {
		this.transactionRefId = txnId;
	}

	@Override
	public String getMyExistingDealId() {
		return myExistingDealId;
	}

	@Override
	public void setMyExistingDealId(String myExistingDealId) {
		this.myExistingDealId = myExistingDealId;
	}

	@Override
	public String getMyExistingLegalEntity() {
		return myExistingLegalEntity;
	}

	@Override
	public void setMyExistingLegalEntity(String myExistingLegalEntity) {
		this.myExistingLegalEntity = myExistingLegalEntity;
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma){
		super.toMessageAdapter(ma);// call first, so our fields overwrite if duplicated in super		
		ma.setBigDecimal(FEEAMOUNT, feeAmount);
		// The currency key is left out of the message when no currency is set, since calling
		// toString on null would throw; the other null values go straight to the writer.
		if(feeCurrency != null){
			ma.setString(FEECURRENCY, feeCurrency.toString());
		}
		// populate reads both dates back with getDateFromString, so the writer and the reader must
		// keep using the matching string-date calls.
		ma.setDateAsString(FEEPAYDATE, feePayDate);
		ma.setString(FEEPAYER, feePayer);
		ma.setDateAsString(AMENDEFFECTIVEDATE, amendEffectiveDate);
		ma.setString(DEALID, dealId);
		ma.setString(TRANSACTIONREFID, transactionRefId);
		ma.setString(MYEXISTINGDEALID, getMyExistingDealId());
		ma.setString(MYEXISTINGLEGALENTITY, getMyExistingLegalEntity());
	}//toMessageAdapter
	
	public void populate(MessageableReader ma){
		super.populate(ma); // call first, so our fields overwrite if duplicated in super
		setFeeAmount(ma.getBigDecimal(FEEAMOUNT));
		// The currency is rebuilt with valueOf from the text that toMessageAdapter wrote, so that
		// text must be a value that valueOf accepts.
		setFeeCurrency(Currency.valueOf(ma.getString(FEECURRENCY)));
		setFeePayDate(ma.getDateFromString(FEEPAYDATE));
		setFeePayer(ma.getString(FEEPAYER));
		setAmendEffectiveDate(ma.getDateFromString(AMENDEFFECTIVEDATE));
		setDealId(ma.getString(DEALID));
		setTransactionRefId(ma.getString(TRANSACTIONREFID));
		setMyExistingDealId(ma.getString(MYEXISTINGDEALID));
		setMyExistingLegalEntity(ma.getString(MYEXISTINGLEGALENTITY));
	}
	
	@Override
	public String toString() {
		// Starts from the superclass text and appends the amendment fields one per line. The trade
		// date and modifiedFromTransactionId come from the superclass, and null values print as
		// the word null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append("\nAmendTerms:");
		result.append("\n----------");
		result.append("\nTransaction Ref Id: ");
		result.append(transactionRefId);
		result.append("\nDeal Id: ");
		result.append(dealId);
		result.append("\nTrade Date: ");
		result.append(getTradeDate());
		result.append("\nAmend Effective Date: ");
		result.append(amendEffectiveDate);
		result.append("\nUpfront Fee: ");
		result.append(feeAmount);
		result.append("\nUpfront Fee Payer: ");
		result.append(feePayer);
		result.append("\nUpfront Fee Date: ");
		result.append(feePayDate);
		result.append("\nUpfront Fee Currency: ");
		result.append(feeCurrency);
		result.append("\nModified From Transaction Id: ");
		result.append(modifiedFromTransactionId);
		result.append("\nMy existing Deal Id: ");
		result.append(getMyExistingDealId());
		result.append("\nMy existing legal entity: ");
		result.append(getMyExistingLegalEntity());
		result.append("\n");
		return result.toString();
	}//toString

}
