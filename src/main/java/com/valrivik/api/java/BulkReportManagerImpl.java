package com.valrivik.api.java;

import com.valrivik.api.BulkReportManager;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.ReportFilterTerms;

import java.util.List;

/**
 * Both overrides only delegate to BaseReportManagerImpl and add no behavior of their own.
 */
public class BulkReportManagerImpl extends BaseReportManagerImpl implements BulkReportManager
{

	/**
	 * List the reports for the username.
	 * 
	 * @param username
	 *            the username
	 * @param filterTerms
	 *            the filter
	 * @return the response list
	 * @throws APIException
	 */
	@Override
	public List list(String username, ReportFilterTerms filterTerms) throws APIException
	{
		return super.list(username, filterTerms);
	}

	/**
	 * Export a report to uri.
	 * 
	 * @param username
	 *            the username
	 * @param uri
	 *            the uri for the report
	 */
	@Override
	public Integer export(String username, String uri)
	{
		return super.export(username, uri);
	}
}
