package com.valrivik.api.sdr;

/**
 * Interface that encapsulate the SwapDataRepositoryManager and BulkSwapDataRepositoryManager interfaces
 *
 */
public interface BaseSwapDataRepositoryManager {
}
