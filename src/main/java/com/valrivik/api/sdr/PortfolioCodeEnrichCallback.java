package com.valrivik.api.sdr;

import com.valrivik.api.exception.APIException;

/**
 * Callback when PorfolioCodeEnrich response is received from the server
 *
 */
public interface PortfolioCodeEnrichCallback {

    /**
     * Call after the portfolio code enrich file is submitted
     */
    void portfolioCodeEnrichCallbackReceived(String callName, boolean isSuccess);

    /**
     * Call if an error is returned from portfolio code enrich submission
     *
     * @param error APIException that explains what went wrong
     */
    void onPortfolioCodeEnrichError(APIException error);
}
