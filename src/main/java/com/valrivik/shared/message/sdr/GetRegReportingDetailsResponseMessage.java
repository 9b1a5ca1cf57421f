/*
 * Synchronous response returning a list of reg-reporting details together with a paged result
 * object, each stored under its own key in the superclass store.
 */
package com.valrivik.shared.message.sdr;

import com.valrivik.api.regreporting.RegReportingDetails;
import com.valrivik.api.util.PagedResults;
import com.valrivik.shared.message.api.APISynchronousResponseMessage;

import java.util.List;

public class GetRegReportingDetailsResponseMessage extends APISynchronousResponseMessage {

    private static final String LIST = "LIST";
    private static final String PAGEDRESULTS = "PAGEDRESULTS";


    public List<RegReportingDetails> getList() {
        // The list comes back from the generic messageable store; its elements are typed only by
        // the declared return type.
        return super.getMessageableList(LIST);
    }

    public void setList(List<RegReportingDetails> list) {
        super.setMessageableList(LIST, list);
    }

    public PagedResults getPagedResults() {
        return (PagedResults) super.getMessageable(PAGEDRESULTS);
    }

    public void setPagedResults(PagedResults pagedResults) {
        super.setMessageable(PAGEDRESULTS, pagedResults);
    }
}
