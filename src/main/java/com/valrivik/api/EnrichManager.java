package com.valrivik.api;

import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.EnrichTransactionData;

import java.util.Collection;
import java.util.Vector;

/**
 * Enrich calls return an Integer request ID to correlate with later responses rather than a
 * result. Only getEnrichDealClientData returns data directly and declares APIException.
 * enrichDealClientData accepts only a Vector, so a caller holding another List must copy it into
 * one first.
 */
public interface EnrichManager extends BaseEnrichManager {

    /**
     * Enrich a deal
     * @param enrichDealData Alias, restrictedAliases, and/or deskId
     * @return Request ID
     */
    Integer enrichDealData(EnrichDealData enrichDealData);

    /**
     * Enrich a transaction
     * @param enrichTransactionData Transaction id, and alias and/or deskId
     * @return Request ID
     */
    Integer enrichTransactionData(EnrichTransactionData enrichTransactionData);

    /**
     * Enrich a deal/client
     * @param enrichDealClientData Deal id, client id, and alias and/or deskId
     * @return Request ID
     */
    Integer enrichDealClientData(Vector<EnrichDealClientData> enrichDealClientData);

    /**
     * Get enrichment data for the specified deal
     * @param dealId Deal id
     * @return Collection of enrichment data, one entry per client
     */
    Collection<EnrichDealClientData> getEnrichDealClientData(String dealId) throws APIException;

    /**
     * Add an enrichment listener
     * @param listener Listener to add
     */
    void addEnrichListener(EnrichListener listener);

    /**
     * Remove an enrich listener
     * @param listener Listener to remove
     */
    void removeEnrichListener(EnrichListener listener);

    /**
     * Clear all enrich listeners
     */
    void clearEnrichListeners();
}
