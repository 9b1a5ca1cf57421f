/*
 * Receives a swap data repository response as plain text, with no batch id.
 */
package com.valrivik.api.sdr;

public interface SwapDataRepositoryListener {
    void swapDataRepositoryFpmlChanged(String sdrResponse);
}
