package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.RejectTermsImpl;
import com.valrivik.api.terms.RejectTerms;

import java.util.List;

/**
 * The Class APIRejectAsBlockMessage.
 */
public class APIRejectAsBlockMessage extends APITransactionOperationMessage {
	/**
	 * Same key text as the requesting-user field of other messages in this package; only this
	 * class's own accessors read it.
	 */
	private static final String REQUESTING_USER = "REQUESTING_USER";
	
	/**
	 * The Constant REJECT_TERMS.
	 */
	public static final String REJECT_TERMS = "REJECT_TERMS";

	/**
	 * Holds the full list of ids for a block reject, kept apart from the single TRANSACTION_ID
	 * inherited from the parent.
	 */
	private static final String TRANSACTION_IDS = "collection_transaction_ids";

	/**
	 * Gets the transaction ids.
	 * 
	 * @return the transaction ids
	 */
	public List<String> getTransactionIds() {
		return getSerializableList(TRANSACTION_IDS);
	}

	/**
	 * Sets the transaction ids.
	 * 
	 * @param transactionIds
	 *            the new transaction ids
	 */
	public void setTransactionIds(List<String> transactionIds) {
		setSerializableList(TRANSACTION_IDS, transactionIds);
	}

	/**
	 * Sets the reject terms.
	 * 
	 * @param terms
	 *            the new reject terms
	 */
	public void setRejectTerms(RejectTermsImpl terms) {
		// Stored as a messageable under REJECT_TERMS and read back through the RejectTerms
		// interface.
		setMessageable(REJECT_TERMS, terms);
	}

	/**
	 * Gets the reject terms.
	 * 
	 * @return the reject terms
	 */
	public RejectTerms getRejectTerms() {
		return (RejectTerms) getMessageable(REJECT_TERMS);
	}
	
	/**
	 * Gets the requesting user name
	 * 
	 * @return the requesting user name
	 */
	public String getClientUserName() {
		return getString(REQUESTING_USER);
	}
	
	/**
	 * Sets the requesting user name
	 */
	public void setClientUserName(String clientUserName) {
		setString(REQUESTING_USER, clientUserName);
	}
}
