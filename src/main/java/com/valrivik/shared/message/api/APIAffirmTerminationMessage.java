/*
 * Transaction operation message that affirms one termination. It stores the requesting user as a
 * string and the affirm-termination terms as a nested messageable, each under its own key. Unlike
 * the allege-termination message, setting the terms writes no ACTION field.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.AffirmTerminationTermsImpl;

public class APIAffirmTerminationMessage extends APITransactionOperationMessage  {
    private static final String AFFIRMTERMINATIONTERMS = "AFFIRMTERMINATIONTERMS";
    private static final String REQUESTING_USER = "REQUESTING_USER";


    public String getClientUserName() {
        return this.getString(REQUESTING_USER);
    }

    public void setClientUserName(String clientUserName) {
        this.setString(REQUESTING_USER, clientUserName);
    }

    public void setAffirmTerminationTerms(AffirmTerminationTermsImpl terms) {
        super.setMessageable(AFFIRMTERMINATIONTERMS, terms);
    }


    public AffirmTerminationTermsImpl getAffirmTerminationTerms() {
        return (AffirmTerminationTermsImpl) super.getMessageable(AFFIRMTERMINATIONTERMS);
    }
}
