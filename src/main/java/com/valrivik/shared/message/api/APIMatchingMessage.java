package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.MatchTermsImpl;

/**
 * @class APIMatchingMessage
 *
 * Base class for any message that will be used to perform
 * the matching process
 * 
 */
public class APIMatchingMessage extends APISynchronousRequestMessage {

	/**
	 * Every subclass shares this key; match terms are stored as a messageable and read back as
	 * MatchTermsImpl.
	 */
	public final String MATCHTERMS = "MATCHTERMS";

	public MatchTermsImpl getMatchTerms() {
		return (MatchTermsImpl) getMessageable(MATCHTERMS);
	}

	public void setMatchTerms(MatchTermsImpl matchTerms) {
		super.setMessageable(MATCHTERMS, matchTerms);
	}

}
