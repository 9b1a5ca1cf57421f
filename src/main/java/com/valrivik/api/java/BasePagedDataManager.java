/*
 * Requests paged Deal or Transaction data asynchronously through the ApiRequestManager supplied at
 * construction. A first-page request wraps the FilterTerms in a new PageRequestImpl tagged with
 * the data type. getNext resends the given PageRequest unchanged, while getPrev drops two recorded
 * page ends before resending. Each response is passed to the PagedDataListener together with the
 * response's PageRequest, which the caller hands back for the next navigation. Overloads without a
 * username pass null, which skips the login check.
 */
package com.valrivik.api.java;

import com.velterio.message.AbstractMessage;
import com.valrivik.api.PagedDataListener;
import com.valrivik.api.java.terms.FilterTermsImpl;
import com.valrivik.api.java.util.PageRequestImpl;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.util.PageRequest;
import com.valrivik.shared.message.api.APIPagedDataRequestMessage;
import com.valrivik.shared.message.api.APIPagedDataResponseMessage;

public class BasePagedDataManager {

	private ApiRequestManager requestManager;

	public BasePagedDataManager(ApiRequestManager requestManager) {
		this.requestManager = requestManager;
	}

	public Integer getTransactions(FilterTerms terms,
			final PagedDataListener listener) {
		return getTransactions(null, terms, listener);

	}

	public Integer getDeals(FilterTerms terms,
			final PagedDataListener listener) {
		return getDeals(null, terms, listener);
	}

	public Integer getNext(PageRequest pageRequest,
			final PagedDataListener listener) {
		return getNext(null, pageRequest, listener);
	}

	public Integer getPrev(PageRequest pageRequest,
			final PagedDataListener listener) {
		return getPrev(null, pageRequest, listener);
	}

	/**
	 * @param terms
	 *            the JavaFilterTerms object.
	 * @return a request id for the request.
	 */
	public Integer getDeals(String username, FilterTerms terms,
			final PagedDataListener listener) {
		checkUser(username);
		PageRequestImpl pageRequest = constructPageRequest(terms, "Deal");
		return sendMessage(pageRequest, username, listener);
	}

	public Integer getTransactions(String username,FilterTerms terms,
			final PagedDataListener listener) {
		checkUser(username);
		PageRequestImpl pageRequest = constructPageRequest(terms, "Transaction");
		return sendMessage(pageRequest, username, listener);
	}

	public Integer getNext(String username, PageRequest pageRequest,
			final PagedDataListener listener) {
		checkUser(username);
		// The cast requires a PageRequestImpl, such as the one the listener received. Another
		// PageRequest implementation fails with ClassCastException.
		return sendMessage((PageRequestImpl) pageRequest, username, listener);
	}

	public Integer getPrev(String username, PageRequest pageRequest,
			final PagedDataListener listener) {
		checkUser(username);
		PageRequestImpl pr = ((PageRequestImpl) pageRequest);
		// Called twice so that the request steps back two recorded page ends before it is resent.
		pr.removeLastPageEnd();
		pr.removeLastPageEnd();
		return sendMessage(pr, username, listener);
	}

	// private impl

	private PageRequestImpl constructPageRequest(FilterTerms terms,
			String dataType) {
		PageRequestImpl pageRequest = new PageRequestImpl();
		pageRequest.setQueryDataType(dataType);
		// Terms must be a FilterTermsImpl or the cast throws ClassCastException before any request
		// is sent.
		pageRequest.setFilterTerms((FilterTermsImpl) terms);
		return pageRequest;
	}

	private Integer sendMessage(PageRequestImpl pageRequest,
			String username, final PagedDataListener listener) {
		APIPagedDataRequestMessage message = new APIPagedDataRequestMessage();
		message.setPageRequest(pageRequest);
		message.setTargetUsername(username);
		return requestManager.sendAsync(message, new APIMessageCallback(
				message) {
			public void onResponse(AbstractMessage response) {
				APIPagedDataResponseMessage msg = (APIPagedDataResponseMessage) response;
				// The listener receives the PageRequest returned in the response, not the one that
				// was sent, so later getNext and getPrev calls should use this one.
				listener.receiveData(msg.getData(), msg.getPageRequest());
			}
		});
	}

	private void checkUser(String username) {
		// A null username means no user check is made, which is the path the username-less
		// overloads take.
		if (username != null) {
			if (!BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
				throw new RuntimeException("User currently not logged in. "
						+ username);
			}
		}
	}

}
