/*
 * Request message carrying auto-affirm filter terms, the requesting user's name and a Boolean
 * SEND_MULTIPLE_PAGES flag, each under its own key and set independently.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.autoAffirm.AutoAffirmFilterTermsImpl;
import com.valrivik.api.terms.autoAffirm.AutoAffirmFilterTerms;

public class APIQueryAutoAffirmSubmissionMessage extends APIRequestMessage {

    private static final String REQUESTING_USER = "REQUESTING_USER";

    private static final String AUTOAFFIRMFILTERTERMS = "AUTOAFFIRMFILTERTERMS";

    private static final String SEND_MULTIPLE_PAGES = "SEND_MULTIPLE_PAGES";

    public String getClientUserName() {
        return super.getString(REQUESTING_USER);
    }

    public void setClientUserName(final String id) {
        super.setString(REQUESTING_USER, id);
    }

    @SuppressWarnings("unchecked")
    public AutoAffirmFilterTerms getAutoAffirmFilterTerms() {
        // Reads the terms back as the AutoAffirmFilterTerms interface, though the setter only lets
        // the Impl type be stored.
        return (AutoAffirmFilterTerms) super.getMessageable(AUTOAFFIRMFILTERTERMS);
    }

    @SuppressWarnings("unchecked")
    public void setAutoAffirmFilterTerms(final AutoAffirmFilterTerms autoAffirmTerms) {
        // The cast to AutoAffirmFilterTermsImpl makes any other AutoAffirmFilterTerms
        // implementation fail with ClassCastException before storing; unlike the query-terms
        // messages, these terms use the messageable accessors.
        super.setMessageable(AUTOAFFIRMFILTERTERMS, (AutoAffirmFilterTermsImpl) autoAffirmTerms);
    }

    public Boolean getSendMultiplePages() {
        return super.getBoolean(SEND_MULTIPLE_PAGES);
    }

    public void setSendMultiplePages(final Boolean sendMultiPages) {
        super.setBoolean(SEND_MULTIPLE_PAGES, sendMultiPages);
    }
}
