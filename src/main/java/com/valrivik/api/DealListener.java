/*
 * Receives deal events with a request ID but no client ID.
 */
package com.valrivik.api;

import com.valrivik.api.transactions.DealEvent;

public interface DealListener {
	void dealChanged(DealEvent e, Integer requestId);
}
