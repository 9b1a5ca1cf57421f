package com.valrivik.api;

import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.ReportFilterTerms;
import com.valrivik.reports.ReportDescription;

import java.util.List;

/**
 * list returns descriptions directly and may throw APIException. export returns only a request ID
 * and declares no checked exception.
 */
public interface ReportManager {
    /**
     * List reports for the specified filter terms
     * @param filterTerms Filter terms
     * @return List of report descriptions
     */
    List<ReportDescription> list(ReportFilterTerms filterTerms) throws APIException;

    /**
     * Request a report for export
     * @param reportName Report name
     * @return Request id
     */
    Integer export(String reportName);
}
