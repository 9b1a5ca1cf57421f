package com.valrivik.shared.message.api;

import com.valrivik.api.terms.FilterTerms;

/**
 * The <code>GetDealsByFilterTermsRequestMessage</code> class provides an implementation for the message to get deals by filter terms
 */
public class APIGetDealsByFilterTermsRequestMessage extends APISynchronousRequestMessage {

    private static final String FILTERTERMS = "FilterTerms";

    /**
     * Public constructor
     */
    public APIGetDealsByFilterTermsRequestMessage() {
    }

    /**
     * This method allows the client to set the filter terms for the deals search.
     * @param terms
     */
    public final void setFilterTerms(FilterTerms terms) {
        super.setMessageable(FILTERTERMS, terms);
    }

    /**
     * This method returns the filter terms to the server.
     * @return FilterTerms
     */
    public final FilterTerms getFilterTerms() {
        // Null when no terms were set. A stored object that is not a FilterTerms throws
        // ClassCastException.
        return (FilterTerms) super.getMessageable(FILTERTERMS);
    }

}
