package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.TrustedSourceD2DTermsImpl;

/**
 * The Class APITrustedSourceSubmitD2DTradeMessage.
 */
public class APITrustedSourceSubmitD2DTradeMessage extends APIRequestMessage {
	/**
	 * Same key text as the other trusted-source messages. Each class reads it back as its own
	 * terms type.
	 */
	private static final String TRUSTED_SOURCE_TERMS = "TrustedSource";
	
	/**
	 * Sets the trusted source D2D terms.
	 * 
	 * @param terms
	 *            the terms
	 */
	public void setTrustedSourceTerms(TrustedSourceD2DTermsImpl terms) {
		super.setMessageable(TRUSTED_SOURCE_TERMS, terms);
	}
	
	/**
	 * Gets the trusted source D2D terms.
	 * 
	 * @return the terms
	 */
	public TrustedSourceD2DTermsImpl getTrustedSourceD2DTerms() {
		// A stored value of another terms type throws ClassCastException.
		return (TrustedSourceD2DTermsImpl)super.getMessageable(TRUSTED_SOURCE_TERMS);
	}
}
