package com.valrivik.api;

import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.ReportFilterTerms;

import java.util.List;

/**
 * list returns a raw List, so element types are not checked by the compiler. export answers only
 * with a client request ID.
 */
public interface BulkReportManager {

	/**
	 * Provides the requesting user with a list of reports
	 * @param clientId
	 * @param terms
	 * @return List of reports
	 */
	public List list(String clientId, ReportFilterTerms terms) throws APIException;

	/**
	 * Provides the requesting user with a way to export a report
	 *
	 * @param clientId
	 * @param key
	 * @return client request ID
	 */
	public Integer export(String clientId, String key);

}
