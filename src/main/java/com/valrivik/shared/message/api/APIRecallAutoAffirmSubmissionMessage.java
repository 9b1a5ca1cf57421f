/*
 * Request message carrying auto-affirm query terms under AUTOAFFIRMQUERYTERMS and the requesting
 * user's name under REQUESTING_USER, using the same keys and serializable storage as
 * APIProcessAutoAffirmAsCnosMessage.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.autoAffirm.AutoAffirmQueryTermsImpl;
import com.valrivik.api.terms.autoAffirm.AutoAffirmQueryTerms;

public class APIRecallAutoAffirmSubmissionMessage extends APIRequestMessage {

    private final String AUTOAFFIRMQUERYTERMS = "AUTOAFFIRMQUERYTERMS";
    private final String REQUESTING_USER = "REQUESTING_USER";

    public AutoAffirmQueryTerms getAutoAffirmQueryTerms() {
        return (AutoAffirmQueryTerms) super.getSerializable(AUTOAFFIRMQUERYTERMS);
    }

    public void setAutoAffirmQueryTerms(final AutoAffirmQueryTerms autoAffirmQueryTerms) {
        // Only AutoAffirmQueryTermsImpl instances pass the cast; other implementations throw
        // ClassCastException, while null passes the cast.
        super.setSerializable(AUTOAFFIRMQUERYTERMS, (AutoAffirmQueryTermsImpl) autoAffirmQueryTerms);
    }

    public String getClientUserName() {
        return super.getString(REQUESTING_USER);
    }

    public void setClientUserName(final String id) {
        super.setString(REQUESTING_USER, id);
    }

}
