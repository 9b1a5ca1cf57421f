/*
 * Factory for reporting terms and filter terms; RegReportingManager inherits it to build query
 * filters.
 */
package com.valrivik.api.regreporting;

import com.valrivik.api.terms.regreporting.RegReportingFilterTerms;
import com.valrivik.api.terms.regreporting.RegReportingTerms;

public interface BaseRegReportingManager {
    RegReportingTerms createRegReportingTerms();
    RegReportingFilterTerms createRegReportingFilterTerms();
}
