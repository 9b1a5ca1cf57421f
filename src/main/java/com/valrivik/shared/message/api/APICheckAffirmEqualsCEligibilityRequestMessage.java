/*
 * Request message for an affirm-equals-C eligibility check, carrying one set of deal terms.
 */
package com.valrivik.shared.message.api;

import com.velterio.message.Messageable;
import com.valrivik.api.terms.DealTerms;

/**
 * Contains the request message variables for affirm = C eligibility request
 */
public class APICheckAffirmEqualsCEligibilityRequestMessage extends APIRequestMessage {

	private static final String DEALTERMS = "DealTerms";

	public APICheckAffirmEqualsCEligibilityRequestMessage() {
	}

	public DealTerms getDealTerms() {
		return (DealTerms) getMessageable(DEALTERMS);
	}

	public void setDealTerms(DealTerms dealTerms) {
		// The terms object must also implement Messageable; otherwise this cast throws
		// ClassCastException.
		setMessageable(DEALTERMS, (Messageable) dealTerms);
	}

}
