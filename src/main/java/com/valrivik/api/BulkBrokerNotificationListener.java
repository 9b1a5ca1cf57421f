/*
 * Receives batch brokered termination and new-deal changes, each tagged with the client and the
 * request ID.
 */
package com.valrivik.api;

import com.valrivik.api.idb.BatchBrokeredNewDealEvent;
import com.valrivik.api.idb.BatchBrokeredTerminationEvent;

public interface BulkBrokerNotificationListener {
	void batchBrokeredTerminationChanged(String clientId, BatchBrokeredTerminationEvent e, Integer requestId);
	void batchBrokeredNewDealChanged(String clientId, BatchBrokeredNewDealEvent e, Integer requestId);
}
