package com.valrivik.api;

import com.valrivik.api.terms.MatchTerms;

/**
 * Manager for the Matching process
 */
@Deprecated
public interface MatchingManager {
    /**
     * Match a transaction
     * @param matchTerms Match terms to use
     * @param transactionId Transaction id to associate with this match attempt
     * @return Request id used to correlate request and response
     */
    Integer matchTransaction(MatchTerms matchTerms, String transactionId);

    /**
     * Send a perfect match allege
     * @param matchTerms Match terms to use
     * @return Request id used to correlate request and response
     */
    Integer perfectMatchAlleges(MatchTerms matchTerms);

    /**
     * Send a match allege
     * @param matchTerms Match terms to use
     * @return Request id used to correlate request and response
     */
    Integer matchListAlleges(MatchTerms matchTerms);

    /**
     * Add a matching listener
     * @param listener Listener to add
     */
    void addMatchingListener(MatchingListener listener);

    /**
     * Remove a matching listener
     * @param listener Listener to remove
     */
    void removeMatchingListener(MatchingListener listener);

    /**
     * Clear all matching listeners
     */
    void clearMatchingListeners();

    /**
     * Create match terms to be use in matching manager calls
     * @return Match terms
     */
    MatchTerms createMatchTerms();
}
