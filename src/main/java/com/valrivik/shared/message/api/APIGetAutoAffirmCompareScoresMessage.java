package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.autoAffirm.AutoAffirmFilterTermsImpl;
import com.valrivik.api.terms.autoAffirm.AutoAffirmFilterTerms;

/**
 * Requests the auto-affirm compare scores matching the given filter terms.
 */
public class APIGetAutoAffirmCompareScoresMessage extends APIRequestMessage {
    private static final String REQUESTING_USER = "REQUESTING_USER";
    private static final String AUTOAFFIRMFILTERTERMS = "AUTOAFFIRMFILTERTERMS";

    /**
     * Returns the userName that made the request.
     * @return the userName that made the request.
     */
    public String getClientUserName() {
        return this.getString(REQUESTING_USER);
    }
    /**
     * Sets the userName that made the request.
     * @param clientUserName - the userName that made the request.
     */
    public void setClientUserName(String clientUserName) {
        this.setString(REQUESTING_USER, clientUserName);
    }

    public AutoAffirmFilterTerms getAutoAffirmFilterTerms() {
    	// Returned as the interface type. A null slot returns null.
    	return (AutoAffirmFilterTerms) getMessageable(AUTOAFFIRMFILTERTERMS);
    }
    
    public void setAutoAffirmFilterTerms(AutoAffirmFilterTerms autoAffirmTerms) {
    	// The cast requires the AutoAffirmFilterTermsImpl implementation. Any other
    	// AutoAffirmFilterTerms implementation throws ClassCastException here, while null passes
    	// through.
    	setMessageable(AUTOAFFIRMFILTERTERMS, (AutoAffirmFilterTermsImpl) autoAffirmTerms);
    }
}
