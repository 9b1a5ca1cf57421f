/*
 * Request message that submits auto-affirm terms together with the requesting client's user name.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.autoAffirm.AutoAffirmTermsImpl;
import com.valrivik.api.terms.autoAffirm.AutoAffirmTerms;

public class APIAutoAffirmSubmissionMessage extends APIRequestMessage
{


    private final String AUTOAFFIRMTERMS = "AUTOAFFIRMTERMS";
    private final String REQUESTING_USER = "REQUESTING_USER";


    public String getClientUserName() {
        return this.getString(this.REQUESTING_USER);
    }

    public void setClientUserName(String clientUserName) {
        this.setString(this.REQUESTING_USER, clientUserName);
    }

    public AutoAffirmTerms getAutoAffirmTerms() {
        return (AutoAffirmTerms) this.getMessageable(AUTOAFFIRMTERMS);
    }

    public void setAutoAffirmTerms(AutoAffirmTerms autoAffirmTerms) {
        // Only an AutoAffirmTermsImpl, or null, passes this cast; any other AutoAffirmTerms
        // implementation fails with ClassCastException before anything is stored.
        this.setMessageable(AUTOAFFIRMTERMS, (AutoAffirmTermsImpl) autoAffirmTerms);
    }

}
