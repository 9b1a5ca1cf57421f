/*
 * Receives changed client data, a deal or a transaction, each with the request ID but, unlike the
 * bulk form, no client ID.
 */
package com.valrivik.api;

import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.transactions.Transaction;

public interface EnrichListener {
	public void enrichDataChanged(EnrichDealClientData data, Integer requestId);

	public void enrichDealChanged(Deal deal, Integer requestId);

	public void enrichTransactionChanged(Transaction transaction, Integer requestId);
}
