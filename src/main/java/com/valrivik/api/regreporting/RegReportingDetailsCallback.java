package com.valrivik.api.regreporting;

import com.valrivik.api.util.PagedResults;

import java.util.Collection;

/**
 * Callback when getting Regulatory Reporting details
 */
public interface RegReportingDetailsCallback {

    /**
     * RegReporting details callback received
     *
     * @param regReportingDetailsCollection The collection of regulatory reporting details
     * @param pageInformation Paged results information
     */
    void callbackReceived(Collection<RegReportingDetails> regReportingDetailsCollection, PagedResults pageInformation);
}
