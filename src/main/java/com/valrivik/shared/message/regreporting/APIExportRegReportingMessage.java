/*
 * Export message that adds reg-reporting filter terms, held under a fixed key in the inherited
 * store.
 */
package com.valrivik.shared.message.regreporting;

import com.valrivik.api.terms.regreporting.RegReportingFilterTerms;
import com.valrivik.server.export.APIExportMessage;

public class APIExportRegReportingMessage extends APIExportMessage {

    /**
     * Writer and reader must use the same key string; the getter and the setter both read it from
     * this field.
     */
    private final String REGREPORTINGFILTERTERMS = "REGREPORTINGFILTERTERMS";


    public RegReportingFilterTerms getRegReportingFilterTerms() {
        return (RegReportingFilterTerms) getMessageable(REGREPORTINGFILTERTERMS);
    }

    public void setRegReportingFilterTerms(RegReportingFilterTerms list) {
        setMessageable(REGREPORTINGFILTERTERMS, list);
    }
}
