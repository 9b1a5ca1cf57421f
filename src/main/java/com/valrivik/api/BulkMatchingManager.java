package com.valrivik.api;

import com.valrivik.api.terms.MatchTerms;

/**
 * Matching per clientId. Each match method returns a client request ID, and listeners receive
 * MatchResult values.
 */
public interface BulkMatchingManager {

	/**
	 * Attempts to match the given transaction against the given MatchTerms.
	 * @param clientId
	 * @param terms
	 * @param transactionId
	 * @return client request ID
	 * @see MatchTerms
	 */
	public Integer matchTransaction(String clientId, MatchTerms terms, String transactionId);

	/**
	 * Perfect-matches the alleges described by the given MatchTerms.
	 * @param clientId
	 * @param terms
	 * @return client request ID
	 */
	public Integer perfectMatchAlleges(String clientId, MatchTerms terms);

	/**
	 * Matches the list of alleges described by the given MatchTerms.
	 * @param clientId
	 * @param terms
	 * @return client request ID
	 */
	public Integer matchListAlleges(String clientId, MatchTerms terms);

	public void addBulkMatchingListener(BulkMatchingListener l);
	public void removeBulkMatchingListener(BulkMatchingListener l);
	public void clearBulkMatchingListeners();

	/**
	 * Builds the MatchTerms the match methods take. Unlike the rest of this interface, it needs no
	 * clientId.
	 */
	public MatchTerms createMatchTerms();
}
