/*
 * Lists reports that match the filter terms and starts exports, delegating both to
 * BaseReportManagerImpl with null as the first argument.
 */
package com.valrivik.api.java;

import com.valrivik.api.ReportManager;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.ReportFilterTerms;

import java.util.List;

public class ReportManagerImpl extends BaseReportManagerImpl implements ReportManager {
    public List list(ReportFilterTerms terms) throws APIException {
        return super.list(null, terms);
    }

    public Integer export(String uri) {
        return super.export(null, uri);
    }
}
