/*
 * Gives reporting details two ways: through registered RegReportingListeners, and through a
 * RegReportingDetailsCallback passed with each filtered request.
 */
package com.valrivik.api.regreporting;

import com.valrivik.api.terms.regreporting.RegReportingFilterTerms;

public interface RegReportingManager extends BaseRegReportingManager {

    void addRegReportingListener(RegReportingListener listener);
    void clearRegReportingListeners();
    void removeRegReportingListener(RegReportingListener listener);
    Integer getRegReportingDetails(RegReportingFilterTerms filterTerms, RegReportingDetailsCallback callback);
}
