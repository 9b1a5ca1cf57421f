package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.TrustedSourceSEFAllocationsTermsImpl;

public class APITrustedSourceSubmitSEFAllocationsMessage extends APIRequestMessage {
	/**
	 * Shares the TrustedSource key text with the trade and D2D trusted-source messages.
	 */
	private static final String TRUSTED_SOURCE_TERMS = "TrustedSource";
	
	/**
	 * Sets the trusted source SEF Allocations terms.
	 * 
	 * @param terms
	 *            the terms
	 */
	public void setTrustedSourceSEFAllocationsTerms(TrustedSourceSEFAllocationsTermsImpl terms) {
		super.setMessageable(TRUSTED_SOURCE_TERMS, terms);
	}
	
	/**
	 * Gets the trusted source SEF Allocations terms.
	 * 
	 * @return the terms
	 */
	public TrustedSourceSEFAllocationsTermsImpl getTrustedSourceSEFAllocationsTerms() {
		// The value is cast to TrustedSourceSEFAllocationsTermsImpl, so any other stored terms
		// type throws ClassCastException.
		return (TrustedSourceSEFAllocationsTermsImpl)super.getMessageable(TRUSTED_SOURCE_TERMS);
	}
}
