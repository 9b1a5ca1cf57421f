package com.valrivik.shared.message.api;

import com.valrivik.api.terms.FilterTerms;

/**
 * Used by ExaTrax client applications to search for transactions that occurred within a particular date range narrowed
 * by the given filter terms.
 * 
 */
public class APIGetTransactionsByFilterTermsRequestMessage extends APISynchronousRequestMessage {
    private static final String FILTERTERMS = "FilterTerms";

    public final void setFilterTerms(final FilterTerms terms) {
        // Filter terms are stored as a messageable under FilterTerms and cast back to FilterTerms
        // when read.
        super.setMessageable(FILTERTERMS, terms);
    }

    public final FilterTerms getFilterTerms() {
        return (FilterTerms) super.getMessageable(FILTERTERMS);
    }
}
