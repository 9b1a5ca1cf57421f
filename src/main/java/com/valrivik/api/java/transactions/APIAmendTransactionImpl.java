/*
 * Carries an amend transaction's reference ids, fee details, amend dates, changed-field set and
 * margin-only flag on top of the fields TransactionImpl keeps, and moves them to and from a keyed
 * message. populate and toMessageAdapter each let the superclass handle its own keys first and
 * then read or write this class's keys, so both ends must agree on the key constants below. The
 * changed fields travel as a nested APIAmendedFieldsImpl message, and toString renders the same
 * state as text. Getters and setters only read or replace the fields; nothing is validated.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.IsoDate;
import com.valrivik.api.transactions.Amend;
import com.valrivik.api.transactions.AmendedFields;
import com.valrivik.shared.enumtype.Currency;

import java.math.BigDecimal;
import java.util.Date;

public class APIAmendTransactionImpl extends TransactionImpl implements Amend{

	private static final String SELLER_TXN_REF_ID = "SellerTransactionRefId";
	
	private static final String BUYER_TXN_REF_ID = "BuyerTransactionRefId";
	
	private static final String FEE_AMOUNT = "FeeAmount";
	
	private static final String FEE_CURRENCY = "FeeCurrency";
	
	/**
	 * Written alongside FEE_PAY_DATE_STRING, but populate reads the fee pay date back only from
	 * the string key.
	 */
	private static final String FEE_PAY_DATE = "FeePayDate";

	private static final String FEE_PAY_DATE_STRING = "FeePayDateString";
	
	
	private static final String FEE_PAYER = "FeePayer";
	
	/**
	 * As with the fee pay date, each amend date is written under both a date key and a string key,
	 * and populate restores it from the string key only.
	 */
	private static final String AMEND_DATE = "AmendDate";

	private static final String AMEND_DATE_STRING = "AmendDateString";
	
	private static final String AMEND_EFFECTIVE_DATE = "AmendEffectiveDate";

	private static final String AMEND_EFFECTIVE_DATE_STRING =
			"AmendEffectiveDateString";
	
	private static final String AMENDED_FIELDS = "AmendedFields";
	
	/**
	 * Key for the margin-only flag, read into the boxed isMarginOnly field.
	 */
	private static final String IS_AMEND_MARGIN = "IS_AMEND_MARGIN";

	private String sellerTransactionRefId = null;
	private String buyerTransactionRefId = null;
	private BigDecimal feeAmount = null;
	private Currency feeCurrency = null;
	private Date feePayDate = null;
	private String feePayer = null;
	private Date amendDate = null;
	private Date amendEffectiveDate = null;
	private APIAmendedFieldsImpl amendedFields = null;
	/**
	 * Boxed, so it may be null before any setter call or after populate; isMarginOnly() treats
	 * null as false.
	 */
	private Boolean isMarginOnly;

	/**
	 * @return the buyerTransactionRefId
	 */
	public String getBuyerTransactionRefId() {
		return buyerTransactionRefId;
	}

	/**
	 * @return the feeAmount
	 */
	public BigDecimal getFeeAmount() {
		return feeAmount;
	}

	/**
	 * @return the feeCurrency
	 */
	public Currency getFeeCurrency() {
		return feeCurrency;
	}

	/**
	 * @return the feePayDate
	 */
	public Date getFeePayDate() {
		return feePayDate;
	}

	/**
	 * @return the feePayer
	 */
	public String getFeePayer() {
		return feePayer;
	}

	/**
	 * @return the sellerTransactionRefId
	 */
	public String getSellerTransactionRefId() {
		return sellerTransactionRefId;
	}
	
	public Date getAmendEffectiveDate() {
		return amendEffectiveDate;
	}
	
	public Date getAmendDate() {
		return amendDate;
	}

	public AmendedFields getAmendedFields() {
		return amendedFields;
	}
	
	/*  @see com.velterio.message.MessageableReader   */
	public void populate(MessageableReader reader) {
		// The base class reads its own keys first; the rest of this method only reads keys defined
		// here.
		super.populate(reader);
		sellerTransactionRefId = reader.getString(SELLER_TXN_REF_ID);
		buyerTransactionRefId = reader.getString(BUYER_TXN_REF_ID);
		feeAmount = reader.getBigDecimal(FEE_AMOUNT);
		// The currency travels as a string and is turned back with Currency.valueOf, mirroring
		// toMessageAdapter, which writes the currency's toString() and skips the key when the
		// currency is null.
		feeCurrency = Currency.valueOf(reader.getString(FEE_CURRENCY));
		// Dates are restored from the string form written by setDateAsString, not from the plain
		// date keys.
		feePayDate = reader.getDateFromString(FEE_PAY_DATE_STRING);
		feePayer = reader.getString(FEE_PAYER);
		amendDate = reader.getDateFromString(AMEND_DATE_STRING);
		amendEffectiveDate = 
			reader.getDateFromString(AMEND_EFFECTIVE_DATE_STRING);
		// The nested message must have been built as an APIAmendedFieldsImpl, or this cast fails
		// with a ClassCastException.
		amendedFields = (APIAmendedFieldsImpl) reader.getMessageable(AMENDED_FIELDS);
		isMarginOnly = reader.getBoolean(IS_AMEND_MARGIN);
	}
	
	/* 
	 *  @see com.velterio.message.MessageableWriter
	*/
	public void toMessageAdapter(MessageableWriter writer) {
		super.toMessageAdapter(writer);
		writer.setString(SELLER_TXN_REF_ID, sellerTransactionRefId);
		writer.setString(BUYER_TXN_REF_ID, buyerTransactionRefId);
		writer.setBigDecimal(FEE_AMOUNT, feeAmount);
		// A null currency writes no key at all, unlike the other fields, which are handed to the
		// writer even when null.
		if(feeCurrency != null)
			writer.setString(FEE_CURRENCY, feeCurrency.toString());
		// Each date goes out twice, once as a date and once as a string; populate only uses the
		// string copy.
		writer.setDate(FEE_PAY_DATE, feePayDate);
		writer.setDateAsString(FEE_PAY_DATE_STRING, feePayDate);
		writer.setString(FEE_PAYER, feePayer);
		writer.setDate(AMEND_DATE, amendDate);
		writer.setDate(AMEND_EFFECTIVE_DATE, amendEffectiveDate);
		writer.setDateAsString(AMEND_DATE_STRING, amendDate);
		writer.setDateAsString(AMEND_EFFECTIVE_DATE_STRING, amendEffectiveDate);
		writer.setMessageable(AMENDED_FIELDS, amendedFields);
		// The boxed flag is written as is, so an unset flag is passed on as null.
		writer.setBoolean(IS_AMEND_MARGIN, isMarginOnly);
	}
	
	/*
	 *  @see java.lang.Object#toString  
	*/
	public final String toString(){
		// Starts from the base class text and appends one labelled line per field, printing "null"
		// for unset values; dates go through IsoDate and the fee amount through toPlainString so
		// it shows without exponent notation.
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append("\nSeller Transaction Ref Id: ");
		sb.append(sellerTransactionRefId == null ? "null" : ""+sellerTransactionRefId);
		sb.append("\nBuyer Transaction Ref Id: ");
		sb.append(buyerTransactionRefId == null ? "null" : ""+buyerTransactionRefId);
		sb.append("\nFee Payer: ");
		sb.append(feePayer == null ? "null" : ""+feePayer);
		sb.append("\nFee Amount: ");
		sb.append(feeAmount == null ? "null" : ""+feeAmount.toPlainString());
		sb.append("\nFee Currency: ");
		sb.append(feeCurrency == null ? "null" : ""+getFeeCurrency().toString());
		sb.append("\nFee Pay Date: ");
		sb.append(feePayDate == null ? "null" : ""+IsoDate.dateToString(feePayDate));
		sb.append("\nAmend Date: ");
		sb.append(amendDate == null ? "null" : ""+IsoDate.dateToString(amendDate));
		sb.append("\nAmend Effective Date: ");
		sb.append(amendEffectiveDate == null ? "null" : ""+IsoDate.dateToString(amendEffectiveDate));
		sb.append("\nAmended Fields: ");
		sb.append(amendedFields == null ? "null" : amendedFields.toString());
		sb.append("\n");
		return sb.toString();
	}

	public void setAmendEffectiveDate(Date amendEffectiveDate) {
		this.amendEffectiveDate = amendEffectiveDate;
	}

	public void setAmendDate(Date amendDate) {
		this.amendDate = amendDate;
	}

	public void setBuyerTransactionRefId(String buyerTransactionRefId) {
		this.buyerTransactionRefId = buyerTransactionRefId;
	}

	public void setFeeAmount(BigDecimal feeAmount) {
		this.feeAmount = feeAmount;
	}

	public void setFeeCurrency(Currency feeCurrency) {
		this.feeCurrency = feeCurrency;
	}

	public void setFeePayDate(Date feePayDate) {
		this.feePayDate = feePayDate;
	}

	public void setFeePayer(String feePayer) {
		this.feePayer = feePayer;
	}

	public void setSellerTransactionRefId(String sellerTransactionRefId) {
		this.sellerTransactionRefId = sellerTransactionRefId;
	}

	/**
	 * Takes the concrete class because populate and the writer work with the Messageable
	 * APIAmendedFieldsImpl, while getAmendedFields exposes only the AmendedFields interface.
	 */
	public void setAmendedFields(APIAmendedFieldsImpl amendedFields) {
		this.amendedFields = amendedFields;
	}

	public void setIsMarginOnly(boolean marginOnly) {
		this.isMarginOnly = marginOnly;		
	}
	
	public boolean isMarginOnly() {
		// Returns false when the flag was never set, for example on a transaction built without
		// calling setIsMarginOnly.
		return isMarginOnly == null ? false : isMarginOnly;		
	}

}
