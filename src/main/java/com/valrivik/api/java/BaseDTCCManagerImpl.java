/*
 * Sends two asynchronous API requests on behalf of a target user and returns the request id from
 * each send. getDtccMessages sends filter terms and, when the response arrives, passes the echoed
 * filter terms and paged results to the caller's DTCCCallback. uploadDtccTrade sends the terms'
 * map as a trade upload and ignores the response.
 */
package com.valrivik.api.java;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.RequestManager;
import com.velterio.spring.SpringRegistry;
import com.valrivik.api.DTCCCallback;
import com.valrivik.api.terms.DTCCFilterTerms;
import com.valrivik.api.terms.DtccTradeUploadTerms;
import com.valrivik.shared.message.api.APIGetDtccMessagesRequestMessage;
import com.valrivik.shared.message.api.APIGetDtccMessagesResponseMessage;
import com.valrivik.shared.message.api.DtccTradeUploadMessage;

public class BaseDTCCManagerImpl {

	public Integer getDtccMessages(String username, DTCCFilterTerms filterTerms,
			final DTCCCallback listener) {
		APIGetDtccMessagesRequestMessage msg = new APIGetDtccMessagesRequestMessage();
		msg.setDtccFilterTerms(filterTerms);
		msg.setTargetUsername(username);

		// The request manager is looked up by the bean name "requestManager" on every call instead
		// of being held in a field.
		RequestManager requestManager = (RequestManager) SpringRegistry
				.getInstance().getBean("requestManager");

		// The callback runs when the response arrives, so the listener is used later than this
		// call. A null listener would only fail at that point.
		return requestManager.sendAsync(msg, new APIMessageCallback(msg) {
			public void onResponse(AbstractMessage response) {
				APIGetDtccMessagesResponseMessage msg = (APIGetDtccMessagesResponseMessage) response;
				listener.callbackReceived(msg.getDtccFilterTerms(), msg
						.getPagedResults());
			}
		});
	}

	public Integer uploadDtccTrade(String username, DtccTradeUploadTerms terms) {
		DtccTradeUploadMessage message = new DtccTradeUploadMessage();
		message.setMap(terms.getMap());
		message.setTargetUsername(username);

		RequestManager requestManager = (RequestManager) SpringRegistry
				.getInstance().getBean("requestManager");

		return requestManager.sendAsync(message, new APIMessageCallback(
				message) {
			// The empty handler discards the upload response, so the caller gets only the request
			// id.
			public void onResponse(AbstractMessage response) {
			}
		});
	}

}
