/*
 * Stores the trade date and the id of the transaction these terms were modified from, and sends
 * both to and from a message. toMessageAdapter and populate handle only these two fields, so a
 * subclass that overrides either method has to call super to keep them in the message.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.TransactionTerms;

import java.util.Date;

/** 
 * <code>TransactionTermsImpl</code> holds the trade date and the id of the transaction
 * these terms were modified from.
 */
public abstract class TransactionTermsImpl implements Messageable, TransactionTerms {

	private static final String TRADEDATE = "TRADEDATE";
	private static final String MODIFIED_FROM_TRANSACTION_ID = "MODIFIED_FROM_TRANSACTION_ID";

	/**
	 * These fields are protected, so subclasses can read and assign them directly without going
	 * through the accessors.
	 */
	protected Date tradeDate;
	
	protected String modifiedFromTransactionId;
	
	public Date getTradeDate() {
		return tradeDate;
	}

	public void setTradeDate(Date date) {
		tradeDate = date;
	}

	public String getModifiedFromTransactionId() {
		return modifiedFromTransactionId;
	}

	public void setModifiedFromTransactionId(String modifiedFromTransactionId) {
		this.modifiedFromTransactionId = modifiedFromTransactionId;
	}
	
	public void toMessageAdapter(MessageableWriter ma) {
		// The trade date travels in the writer's date-as-string form. populate reads it back with
		// getDateFromString under the same TRADEDATE key.
		ma.setDateAsString(TRADEDATE, tradeDate);
		ma.setString(MODIFIED_FROM_TRANSACTION_ID, modifiedFromTransactionId);
	}

	public void populate(MessageableReader ma) {
		tradeDate = ma.getDateFromString(TRADEDATE);			
		modifiedFromTransactionId = ma.getString(MODIFIED_FROM_TRANSACTION_ID);
	}
}
