/*
 * Factory for three enrichment terms objects: client data for a deal, deal data and transaction
 * data.
 */
package com.valrivik.api;

import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.EnrichTransactionData;

public interface BaseEnrichManager {
	public EnrichDealClientData createEnrichDealClientDataTerms();
	public EnrichDealData createEnrichDealDataTerms();
	public EnrichTransactionData createEnrichTransactionDataTerms();
}
