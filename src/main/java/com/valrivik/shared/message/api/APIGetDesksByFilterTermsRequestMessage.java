package com.valrivik.shared.message.api;

import com.valrivik.api.terms.desk.DeskFilterTerms;

/**
 * Requests the desks matching the given filter terms from the server.
 * 
 */
public class APIGetDesksByFilterTermsRequestMessage extends APIRequestMessage {

	private static final String DESKFILTERTERMS = "DeskFilterTerms";

	/**
	 * Default Constructor
	 */
	public APIGetDesksByFilterTermsRequestMessage() {
	}

	/**
	 * Sets the desk filter terms.
	 */
	public final void setDeskFilterTerms(DeskFilterTerms terms) {
		super.setMessageable(DESKFILTERTERMS, terms);
	}

	/**
	 * Null when no terms were set. A stored object of another type throws ClassCastException.
	 */
	public final DeskFilterTerms getDeskFilterTerms() {
		return (DeskFilterTerms) super.getMessageable(DESKFILTERTERMS);
	}

}
