/*
 * Receives deal change events tagged with the client and request ID.
 */
package com.valrivik.api;

import com.valrivik.api.transactions.DealEvent;

public interface BulkDealListener {
	void dealChanged(String clientId, DealEvent e, Integer requestId);
}
