package com.valrivik.api;

import com.valrivik.api.exception.APIException;
import com.valrivik.api.idb.BatchBrokeredTermination;
import com.valrivik.api.terms.BrokeredDealTerms;
import com.valrivik.api.terms.idb.BatchBrokeredTerminationFilterTerms;
import com.valrivik.api.terms.idb.BatchBrokeredTerminationTerms;
import com.valrivik.api.terms.idb.BatchReleaseTerms;

import java.util.List;

/**
 * Batch broker operations per clientId. All except getBatchBrokeredTermination return a client
 * request ID. That one returns its result directly and can throw APIException.
 */
public interface BulkBrokerNotificationManager extends BaseBrokerNotificationManager {

	/**
	 * These listener methods carry the InterDealerBroker name, yet they take a
	 * BulkBrokerNotificationListener.
	 */
	void addBulkInterDealerBrokerListener(BulkBrokerNotificationListener l);
	void removeBulkInterDealerBrokerListener(BulkBrokerNotificationListener l);
	/**
	 * Takes no argument, so it cannot target one listener. Use removeBulkInterDealerBrokerListener
	 * for that.
	 */
	void clearBulkInterDealerBrokerListener();

	/**
	 * Alleges a batch of brokered terminations.
	 * @param clientId
	 * @param terms
	 * @return client request ID
	 */
	public Integer allegeBatchBrokeredTermination(String clientId, BatchBrokeredTerminationTerms terms);

	/**
	 * Returns the details of a batch brokered termination.
	 * @param clientId
	 * @param filterTerms
	 * @return the batch brokered termination
	 */
	public BatchBrokeredTermination getBatchBrokeredTermination(String clientId,
			BatchBrokeredTerminationFilterTerms filterTerms) throws APIException;

	/**
	 * Releases a batch.
	 * @param clientId
	 * @param terms
	 * @return client request ID
	 */
	public Integer batchRelease(String clientId, BatchReleaseTerms terms);

	/**
	 * Alleges a batch of new brokered deals.
	 * @param clientId
	 * @param deals
	 * @return client request ID
	 */
	public Integer allegeBatchBrokeredNewDeal(String clientId, List<BrokeredDealTerms> deals);

	/**
	 * Sends a batch termination to the DTCC.
	 * @param clientId
	 * @param batchId
	 * @param transactions
	 * @return client request ID
	 */
	public Integer sendBatchTerminationToDtcc(String clientId, String batchId,
			List<String> transactions);

	/**
	 * Sends a batch new trade to the DTCC.
	 * @param clientId
	 * @param batchId
	 * @return client request ID
	 */
	public Integer sendBatchNewTradeToDtcc(String clientId, String batchId);

}
