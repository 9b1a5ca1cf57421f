/*
 * Broker-side batch operations, extending the factory in BaseBrokerNotificationManager. They cover
 * alleging batch terminations and new deals, releasing a batch, and sending a batch on with
 * sendBatchTerminationToDtcc or sendBatchNewTradeToDtcc. Most calls return an Integer, while
 * getBatchBrokeredTermination returns its result directly and may throw APIException.
 */
package com.valrivik.api;

import com.valrivik.api.exception.APIException;
import com.valrivik.api.idb.BatchBrokeredTermination;
import com.valrivik.api.terms.BrokeredDealTerms;
import com.valrivik.api.terms.idb.BatchBrokeredTerminationFilterTerms;
import com.valrivik.api.terms.idb.BatchBrokeredTerminationTerms;
import com.valrivik.api.terms.idb.BatchReleaseTerms;

import java.util.List;

public interface BrokerNotificationManager extends BaseBrokerNotificationManager{
	public void addBrokerNotificationListener(BrokerNotificationListener listener);
	public void removeBrokerNotificationListener(BrokerNotificationListener listener);
	public void clearBrokerNotificationListener();
	public Integer allegeBatchBrokeredTermination(BatchBrokeredTerminationTerms batchBrokeredTerminationTerms);
	public Integer batchRelease(BatchReleaseTerms batchReleaseTerms);
	/**
	 * New deals are passed as a plain list of BrokeredDealTerms rather than as a batch terms
	 * object.
	 */
	public Integer allegeBatchBrokeredNewDeal(List<BrokeredDealTerms> batchBrokeredNewDealTerms);
	BatchBrokeredTermination getBatchBrokeredTermination(BatchBrokeredTerminationFilterTerms batchBrokeredTerminationFilterTerms)
			throws APIException;
	public Integer sendBatchTerminationToDtcc(String batchId, List<String> cusip);
	public Integer sendBatchNewTradeToDtcc(String batchId);
}
