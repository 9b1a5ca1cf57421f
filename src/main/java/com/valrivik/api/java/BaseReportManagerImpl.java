package com.valrivik.api.java;

import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.ReportFilterTerms;
import com.valrivik.server.export.APIExportReportMessage;
import com.valrivik.shared.message.api.APIListReportsRequestMessage;
import com.valrivik.shared.message.api.APIListReportsResponseMessage;

import java.util.List;

public class BaseReportManagerImpl extends AbstractAPIManger {

	public void afterPropertiesSet() throws Exception {
	}

	public void destroy() throws Exception {
	}

	/**
	 * Queries the available reports in the system
	 * 
	 * @param terms ReportFilterTerms filter terms.
	 * @return a list of Report Id objects.
	 */
	public List list(String username, ReportFilterTerms terms)
			throws APIException {
		// A null username skips the login check. A named user who is not logged in gets a
		// RuntimeException before any request is sent.
		if (username != null) {
			if (!BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
				throw new RuntimeException("User currently not logged in. "
						+ username);
			}
		}

		APIListReportsRequestMessage request = new APIListReportsRequestMessage();
		request.setTargetUsername(username);
		request.setReportFilterTerms(terms);

		APIListReportsResponseMessage response = (APIListReportsResponseMessage) getRequestManager()
				.sendMessage(request);
		// A missing reply yields null rather than an empty list.
		if (response == null) {
			return null;
		}
		return response.getList();
	}

	/**
	 * Requests the export of the report identified by uri.
	 * 
	 * @param uri the report uri.
	 * @return the request id.
	 */
	public Integer export(String username, String uri) {
		// The same login rule as list() applies here.
		if (username != null) {
			if (!BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
				throw new RuntimeException("User currently not logged in. "
						+ username);
			}
		}
		APIExportReportMessage message = new APIExportReportMessage();
		message.setURI(uri);
		message.setTargetUsername(username);
		// Only the request id is returned; the export itself is not awaited.
		return getRequestManager().sendAsync(message);
	}

}
