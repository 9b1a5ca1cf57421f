package com.valrivik.shared.message.api;

import com.valrivik.api.terms.ReportFilterTerms;

/**
 * APIListReportsRequestMessage is the request message sent to the ExaTrax
 * server to receive the list of client reports available for a particular client
 *
 */
public class APIListReportsRequestMessage extends APISynchronousRequestMessage {
    private static final String REPORTFILTERTERMS = "ReportFilterTerms";

    public final void setReportFilterTerms(final ReportFilterTerms filterTerms) {
        // Report filter terms travel as a messageable under ReportFilterTerms and are cast back to
        // that type on read.
        super.setMessageable(REPORTFILTERTERMS, filterTerms);
    }

    public final ReportFilterTerms getReportFilterTerms() {
        return (ReportFilterTerms) super.getMessageable(REPORTFILTERTERMS);
    }
}
