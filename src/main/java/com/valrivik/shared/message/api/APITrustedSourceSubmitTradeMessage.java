package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.TrustedSourceTermsImpl;

/**
 * Request carrying the terms of a trade submitted by a trusted source.
 */
public class APITrustedSourceSubmitTradeMessage extends APIRequestMessage {
	/**
	 * Shares the TrustedSource key text with the D2D and SEF allocation messages.
	 */
	private static final String TRUSTED_SOURCE_TERMS = "TrustedSource";
	
	/**
	 * Sets the trusted source submit trade terms.
	 * 
	 * @param terms
	 *            the terms
	 */
	public void setTrustedSourceTerms(TrustedSourceTermsImpl terms) {
		super.setMessageable(TRUSTED_SOURCE_TERMS, terms);
	}
	
	/**
	 * Gets the trusted source submit trade terms.
	 * 
	 * @return the terms
	 */
	public TrustedSourceTermsImpl getTrustedSourceTerms() {
		// The value is cast to TrustedSourceTermsImpl, so any other stored type throws
		// ClassCastException.
		return (TrustedSourceTermsImpl)super.getMessageable(TRUSTED_SOURCE_TERMS);
	}
}
