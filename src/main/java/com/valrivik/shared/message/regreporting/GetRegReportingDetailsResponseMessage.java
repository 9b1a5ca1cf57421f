/*
 * Synchronous response carrying one paged result object under a fixed key, read and written
 * through the superclass store methods; the getter casts the stored object back to PagedResults.
 */
package com.valrivik.shared.message.regreporting;

import com.valrivik.api.util.PagedResults;
import com.valrivik.shared.message.api.APISynchronousResponseMessage;

public class GetRegReportingDetailsResponseMessage extends APISynchronousResponseMessage{

    private static final String PAGEDRESULTS = "PAGEDRESULTS";

    public PagedResults getPagedResults() {
        return (PagedResults) super.getMessageable(PAGEDRESULTS);
    }

    public void setPagedResults(PagedResults pagedResults) {
        super.setMessageable(PAGEDRESULTS, pagedResults);
    }
}
