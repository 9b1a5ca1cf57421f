/*
 * Receives a swap data repository response for a given batch id.
 */
package com.valrivik.api.sdr;

public interface BulkSwapDataRepositoryListener {
    void swapDataRepositoryFpmlChanged(String batchId, String sdrResponse);
}
