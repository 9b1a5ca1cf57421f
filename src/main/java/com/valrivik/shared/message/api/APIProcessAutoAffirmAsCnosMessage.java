/*
 * Request message carrying auto-affirm query terms and the requesting user's name, each under its
 * own key. The terms go through the serializable accessors rather than the messageable ones.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.autoAffirm.AutoAffirmQueryTermsImpl;
import com.valrivik.api.terms.autoAffirm.AutoAffirmQueryTerms;

public class APIProcessAutoAffirmAsCnosMessage extends APIRequestMessage {
    private final String AUTOAFFIRMQUERYTERMS = "AUTOAFFIRMQUERYTERMS";
    private final String REQUESTING_USER = "REQUESTING_USER";

    public AutoAffirmQueryTerms getAutoAffirmQueryTerms() {
        return (AutoAffirmQueryTerms) super.getSerializable(AUTOAFFIRMQUERYTERMS);
    }

    public void setAutoAffirmQueryTerms(final AutoAffirmQueryTerms autoAffirmQueryTerms) {
        // Casts to AutoAffirmQueryTermsImpl before storing, so other AutoAffirmQueryTerms
        // implementations fail with ClassCastException; null passes the cast.
        super.setSerializable(AUTOAFFIRMQUERYTERMS, (AutoAffirmQueryTermsImpl) autoAffirmQueryTerms);
    }

    public String getClientUserName() {
        return super.getString(REQUESTING_USER);
    }

    public void setClientUserName(final String id) {
        super.setString(REQUESTING_USER, id);
    }

}
