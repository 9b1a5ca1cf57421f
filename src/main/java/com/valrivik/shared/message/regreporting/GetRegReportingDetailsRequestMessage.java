/*
 * Synchronous request carrying reg-reporting filter terms under one fixed key in the inherited
 * store; the getter casts the stored object back to the filter terms type, so the cast fails if an
 * object of another type was put there.
 */
package com.valrivik.shared.message.regreporting;

import com.valrivik.api.terms.regreporting.RegReportingFilterTerms;
import com.valrivik.shared.message.api.APISynchronousRequestMessage;

public class GetRegReportingDetailsRequestMessage extends APISynchronousRequestMessage{

    private static final String REG_REPORTING_FILTER_TERMS = "regReportingFilterTerms";


    public RegReportingFilterTerms getRegReportingFilterTerms() {
        return (RegReportingFilterTerms) getMessageable(REG_REPORTING_FILTER_TERMS);
    }

    public void setRegReportingFilterTerms(RegReportingFilterTerms list) {
        setMessageable(REG_REPORTING_FILTER_TERMS, list);
    }
}
