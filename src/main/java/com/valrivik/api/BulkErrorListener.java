/*
 * Receives the collection of API errors for one client request.
 */
package com.valrivik.api;

import java.util.Collection;

public interface BulkErrorListener {
	void handleApiErrors(String clientId, Integer requestId, Collection<ApiError> errors);
}
