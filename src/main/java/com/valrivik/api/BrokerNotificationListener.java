/*
 * Receives changes to batch brokered terminations and batch brokered new deals, each with a
 * correlation id.
 */
package com.valrivik.api;

import com.valrivik.api.idb.BatchBrokeredNewDealEvent;
import com.valrivik.api.idb.BatchBrokeredTerminationEvent;

public interface BrokerNotificationListener {

	void batchBrokeredTerminationChanged(
			BatchBrokeredTerminationEvent results, Integer correlationId);

	void batchBrokeredNewDealChanged(BatchBrokeredNewDealEvent result,
			Integer correlationId);

}
