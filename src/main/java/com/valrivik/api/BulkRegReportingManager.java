package com.valrivik.api;

import com.valrivik.api.regreporting.BaseRegReportingManager;
import com.valrivik.api.regreporting.BulkRegReportingListener;
import com.valrivik.api.regreporting.RegReportingDetailsCallback;
import com.valrivik.api.terms.regreporting.RegReportingFilterTerms;

/**
 * Regulatory reporting per clientId. The listener methods follow the add, clear, remove pattern of
 * the other Bulk managers.
 */
public interface BulkRegReportingManager extends BaseRegReportingManager {
	public void addBulkRegReportingListener(BulkRegReportingListener l);
	public void clearBulkRegReportingListeners();
	public void removeBulkRegReportingListener(BulkRegReportingListener l);

	/**
	 * Requests the regulatory reporting details matching the given filter terms;
	 * the results are delivered to the callback.
	 *
	 * @param clientId
	 * @param filterTerms
	 * @param callback
	 * @return client request ID
	 */
	public Integer getRegReportingDetails(final String clientId, final RegReportingFilterTerms filterTerms,
			final RegReportingDetailsCallback callback);

}
