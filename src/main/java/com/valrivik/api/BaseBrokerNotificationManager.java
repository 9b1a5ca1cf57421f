/*
 * Factory for the terms used in broker notification calls; BrokerNotificationManager extends it
 * and takes the batch termination, filter and release terms built here.
 */
package com.valrivik.api;

import com.valrivik.api.terms.idb.BatchBrokeredTerminationFilterTerms;
import com.valrivik.api.terms.idb.BatchBrokeredTerminationTerms;
import com.valrivik.api.terms.idb.BatchReleaseTerms;
import com.valrivik.api.terms.idb.TerminatedDealTerms;

public interface BaseBrokerNotificationManager {
	
	BatchBrokeredTerminationTerms createBrokeredBlockTerminationTerms();
	TerminatedDealTerms createTerminatedDealTerms();	
	BatchBrokeredTerminationFilterTerms createBatchBrokeredTerminationFilterTerms();
	BatchReleaseTerms createBatchReleaseTerms();
}
