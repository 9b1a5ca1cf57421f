package com.valrivik.api.sdr;

import com.valrivik.api.exception.APIException;

/**
 * Callback when sending a valuation file
 *
 */
public interface SdrValuationCallback {

    /**
     * Call after the valuation file is submitted
     */
    void callbackReceived();

    /**
     * Call if an error is returned from valuation submission
     *
     * @param error APIException that explains what went wrong
     */
    void onError(APIException error);
}
