/*
 * Amend terms that add one transaction reference id to the inherited transaction terms. Both
 * message methods handle the parent's fields first and then the id under the "transactionRefId"
 * key.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.AffirmAmendTerms;

public class AffirmAmendTermsImpl extends TransactionTermsImpl implements AffirmAmendTerms{
	
	private static final String TRANSACTION_REF_ID = "transactionRefId";
	private String transactionRefId;
	
	public void setTransactionRefId(String txnId) {
		transactionRefId = txnId;
	}

	public String getTransactionRefId() {
		return transactionRefId;
	}
	public void populate(MessageableReader messageAdapter) {
		super.populate(messageAdapter);
		setTransactionRefId(messageAdapter.getString(TRANSACTION_REF_ID));
	}
	 public void toMessageAdapter(MessageableWriter ma) {
		 super.toMessageAdapter(ma);
		 // Written through the getter, under the same key that populate reads.
		 ma.setString(TRANSACTION_REF_ID, getTransactionRefId());
	 }
}
