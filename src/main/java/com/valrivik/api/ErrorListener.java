/*
 * Callback receiving the API errors reported for one request ID.
 */
package com.valrivik.api;

import java.util.Collection;

public interface ErrorListener {

    void handleApiErrors(Integer requestId, Collection<ApiError> errors);
}
