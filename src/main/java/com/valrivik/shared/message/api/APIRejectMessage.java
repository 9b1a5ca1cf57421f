package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.RejectTermsImpl;
import com.valrivik.api.terms.RejectTerms;

/**
 * The Class APIRejectMessage.
 */
public class APIRejectMessage extends APITransactionOperationMessage {
	/**
	 * The Constant REJECT_TERMS.
	 */
	public static final String REJECT_TERMS = "REJECT_TERMS";

	/**
	 * Sets the reject terms.
	 * 
	 * @param terms
	 *            the new reject terms
	 */
	public void setRejectTerms(RejectTermsImpl terms) {
		// Same key text as the block reject message, so both carry their terms under REJECT_TERMS.
		setMessageable(REJECT_TERMS, terms);
	}

	/**
	 * Gets the reject terms.
	 * 
	 * @return the reject terms
	 */
	public RejectTerms getRejectTerms() {
		// A stored value that is not a RejectTerms throws ClassCastException here.
		return (RejectTerms) getMessageable(REJECT_TERMS);
	}
}
