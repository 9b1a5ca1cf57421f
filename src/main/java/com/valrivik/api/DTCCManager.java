package com.valrivik.api;

import com.valrivik.api.terms.DTCCFilterTerms;

/**
 * Offers the same getDtccMessages as BulkDTCCManager but without a clientId. There is no upload
 * method here.
 */
public interface DTCCManager {
	/**
	 * Requests the DTCC messages matching the given filter; the results are delivered to the callback.
	 * @param filterTerms
	 * @param callback
	 * @return client request ID
	 */
	public Integer getDtccMessages(DTCCFilterTerms filterTerms, DTCCCallback callback);
}
