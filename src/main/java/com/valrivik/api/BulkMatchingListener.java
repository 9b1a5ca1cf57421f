/*
 * Receives match results tagged with the client and request ID.
 */
package com.valrivik.api;

import com.valrivik.api.util.MatchResult;

public interface BulkMatchingListener {
	public void matchingChanged(String clientId, MatchResult result, Integer requestId);
}
