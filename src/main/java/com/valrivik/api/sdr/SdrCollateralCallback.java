package com.valrivik.api.sdr;

import com.valrivik.api.exception.APIException;

/**
 * Callback when sdr collateral response is received from the server
 *
 */
public interface SdrCollateralCallback {

    /**
     * Both outcomes arrive here through isSuccess, while errors go to
     * onSdrCollateralCallbackError.
     */
    void sdrCollateralCallbackReceived(String thisCall, boolean isSuccess);
    void onSdrCollateralCallbackError(APIException error);
}
