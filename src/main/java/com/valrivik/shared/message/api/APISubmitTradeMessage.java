/*
 * Allege-deal request extended with block terms, plus the requesting user name kept under its own
 * key.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.BlockTermsImpl;

public class APISubmitTradeMessage extends APIAllegeDealMessage {
	/**
	 * An instance field rather than static, so the key is reachable only through an instance.
	 */
	public final String BLOCKTERMS = "BLOCKTERMS";
	private static final String REQUESTING_USER = "REQUESTING_USER";
	public BlockTermsImpl getBlockTerms() {
		return (BlockTermsImpl) getMessageable(BLOCKTERMS);
	}
	
	public void setBlockTerms(BlockTermsImpl terms) {
		setMessageable(BLOCKTERMS, terms);
	}
	
	/**
	 * Gets the requesting user name
	 * @return requesting user name
	 */
	@Override
	public String getClientUserName() {
		return getString(REQUESTING_USER);
	}
	
	/**
	 * Sets the requesting user name
	 */
	@Override
	public void setClientUserName(String clientUserName) {
		setString(REQUESTING_USER, clientUserName);
	}
}
