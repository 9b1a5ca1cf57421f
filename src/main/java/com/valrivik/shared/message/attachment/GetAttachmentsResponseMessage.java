/*
 * Response holding one PagedResults object under a single key, written through the inherited
 * messageable storage and cast back to PagedResults on read.
 */
package com.valrivik.shared.message.attachment;

import com.valrivik.api.util.PagedResults;
import com.valrivik.shared.message.api.APIResponseMessage;

public class GetAttachmentsResponseMessage extends APIResponseMessage {

    private static final String PAGEDRESULTS = "PAGEDRESULTS";

    public PagedResults getPagedResults() {
        return (PagedResults) getMessageable(PAGEDRESULTS);
    }

    public void setPagedResults(PagedResults pagedResults) {
        setMessageable(PAGEDRESULTS, pagedResults);
    }

}
