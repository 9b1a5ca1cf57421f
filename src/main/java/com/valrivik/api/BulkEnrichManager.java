/*
 * Offers a client-scoped lookup of client data that returns directly or throws APIException, and
 * three enrich calls that each return an Integer request ID. BulkEnrichListener instances are
 * registered here for enrichment change events.
 */
package com.valrivik.api;

import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.EnrichTransactionData;

import java.util.Collection;
import java.util.Vector;

public interface BulkEnrichManager extends BaseEnrichManager {

	public Collection<EnrichDealClientData> getEnrichDealClientData(String clientId, String strId) throws APIException;

	public void addBulkEnrichListener(BulkEnrichListener l);
	public void removeBulkEnrichListener(BulkEnrichListener l);
	public void clearBulkEnrichListeners();

	public Integer enrichDealData(String clientId, EnrichDealData data);
	
	public Integer enrichTransactionData(String clientId, EnrichTransactionData data);
	
	/**
	 * Takes a whole Vector of client data in one call, unlike the single-object deal and
	 * transaction variants.
	 */
	public Integer enrichDealClientData(String clientId, Vector<EnrichDealClientData> data);
}
