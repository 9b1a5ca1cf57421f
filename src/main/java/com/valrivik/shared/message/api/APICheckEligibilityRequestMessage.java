package com.valrivik.shared.message.api;

import com.velterio.message.Messageable;
import com.valrivik.api.terms.DealTerms;

/**
 * Contains the request message variables for check eligibility request
 */
public class APICheckEligibilityRequestMessage extends APIRequestMessage {

	private static final String TRANSACTION_ID = "TRANSACTION_ID";
	private static final String DEALTERMS = "DealTerms";

	public APICheckEligibilityRequestMessage() {
	}

	/**
	 * get the transaction id
	 */
	public String getTransactionId() {
		return getString(TRANSACTION_ID);
	}

	public void setTransactionId(String txnId) {
		setString(APICheckEligibilityRequestMessage.TRANSACTION_ID, txnId);
	}

	/**
	 * get the Deal Terms
	 */
	public DealTerms getDealTerms() {
		return (DealTerms) getMessageable(DEALTERMS);
	}

	public void setDealTerms(DealTerms dealTerms) {
		// DealTerms must also implement Messageable. The key "DealTerms" is the same one the
		// affirm = C eligibility request uses.
		setMessageable(DEALTERMS, (Messageable) dealTerms);
	}

}
