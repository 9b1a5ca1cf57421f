/*
 * Request message carrying one set of clearing terms under a fixed key in the inherited store.
 */
package com.valrivik.shared.message.clearing;

import com.valrivik.api.java.clearing.ClearingTermsImpl;
import com.valrivik.api.terms.clearing.ClearingTerms;
import com.valrivik.shared.message.api.APIRequestMessage;

public class APISubmitClearingTermsMessage extends APIRequestMessage {
    private static final String CLEARINGTERMS = "ClearingTerms";

    public void setClearingTerms(ClearingTerms clearingTerms) {
    	// Only the ClearingTermsImpl implementation can be stored; any other ClearingTerms object
    	// throws ClassCastException.
    	setMessageable(CLEARINGTERMS, (ClearingTermsImpl) clearingTerms);
    }

    public ClearingTerms getClearingTerms() {
    	return (ClearingTerms) getMessageable(CLEARINGTERMS);
    }
}
