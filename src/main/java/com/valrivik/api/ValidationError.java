/*
 * Adds one flag to ApiError, reporting whether the error is a block error.
 */
package com.valrivik.api;

public interface ValidationError extends ApiError {

    public boolean isBlockError();
}
