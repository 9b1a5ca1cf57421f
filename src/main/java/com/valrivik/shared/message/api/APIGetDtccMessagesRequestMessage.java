package com.valrivik.shared.message.api;

import com.valrivik.api.terms.DTCCFilterTerms;
import com.valrivik.api.terms.PagedRequestTerms;

public class APIGetDtccMessagesRequestMessage extends APIRequestMessage {

    /**
     * Filter terms and paging terms use separate keys and can be set independently. The paging
     * terms hold the starting point and count.
     */
    private static final String FILTERTERMS = "FILTERTERMS";
    private static final String PAGEDREQUESTTERMS = "PAGEDREQUESTTERMS";

    /**
     * Sets the DTCC filter terms in the message
     *
     * @param terms
     */
    public void setDtccFilterTerms(DTCCFilterTerms terms) {
        super.setMessageable(FILTERTERMS, terms);
    }

    /**
     * Gets the DTCC filter terms in the message
     *
     * @return the DTCC filter terms
     */
    public DTCCFilterTerms getDtccFilterTerms() {
        return (DTCCFilterTerms) super.getMessageable(FILTERTERMS);
    }

    /**
     * Sets the paging data in the message
     *
     * @param terms
     */
    public void setPagedRequestTerms(PagedRequestTerms terms) {
        super.setMessageable(PAGEDREQUESTTERMS, terms);
    }

    /**
     * Gets the paging data in the message
     *
     * @return the paging data that contains the starting point and count
     */
    public PagedRequestTerms getPagedRequestTerms() {
        // Null when no paging was set. Another type under this key throws ClassCastException.
        return (PagedRequestTerms) super.getMessageable(PAGEDREQUESTTERMS);
    }
}
