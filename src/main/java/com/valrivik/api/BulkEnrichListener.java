/*
 * Receives three kinds of enrichment change (client data, a deal or a transaction), each tagged
 * with the client and the request ID.
 */
package com.valrivik.api;

import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.transactions.Transaction;

public interface BulkEnrichListener {
	public void enrichDataChanged(String clientId, EnrichDealClientData data, Integer requestId);
	public void enrichDealChanged(String clientId, Deal deal, Integer requestId);
	public void enrichTransactionChanged(String clientId, Transaction transaction, Integer requestId);
}
