/*
 * Extends the DTCC messages request type, so it still carries the filter and paging terms, and
 * adds a paged results slot under key PAGEDRESULTS.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.util.PagedResults;

public class APIGetDtccMessagesResponseMessage extends APIGetDtccMessagesRequestMessage {

    private static final String PAGEDRESULTS = "PAGEDRESULTS";

    public PagedResults getPagedResults() {
        return (PagedResults) super.getMessageable(PAGEDRESULTS);
    }

    public void setPagedResults(PagedResults pagedResults) {
        super.setMessageable(PAGEDRESULTS, pagedResults);
    }
}
