/*
 * Builds CETIP request messages and sends them through the request manager inherited from
 * AbstractAPIManger. Registration and reject-allocation requests go out with no callback and
 * return whatever Integer sendAsync gives back. The intermediated-transactions query sends with a
 * callback that unpacks the reply and passes the transactions to the caller. The factory methods
 * return the concrete Messageable term classes that these messages carry.
 */
package com.valrivik.api.java.cetip;

import com.velterio.authentication.MessagingAuthenticationManager;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.MessageListener;
import com.valrivik.api.cetip.BulkCetipManager;
import com.valrivik.api.cetip.CetipFilterTerms;
import com.valrivik.api.cetip.CetipManager;
import com.valrivik.api.cetip.CetipRegistrationTerms;
import com.valrivik.api.cetip.CetipRejectAllocationTerms;
import com.valrivik.api.cetip.CetipTransactionCallback;
import com.valrivik.api.java.APIMessageCallback;
import com.valrivik.api.java.AbstractAPIManger;
import com.valrivik.shared.message.cetip.APIGetIntermediatedTransactionsMessage;
import com.valrivik.shared.message.cetip.APIIntermediatedTransactionsResponseMessage;
import com.valrivik.shared.message.cetip.ApiCetipRejectAllocationMessage;
import com.valrivik.shared.message.cetip.ApiCetipSendRegistrationMessage;

public class CetipManagerImpl extends AbstractAPIManger implements
		BulkCetipManager, CetipManager, MessageListener {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.valrivik.api.java.AbstractAPIManger#afterPropertiesSet()
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.valrivik.api.java.AbstractAPIManger#destroy()
	 */
	@Override
	public void destroy() throws Exception {
	}

	@Override
	public CetipRegistrationTerms createCetipRegistrationTerms() {
		// Callers get terms through these factories, so the object placed in a message is always
		// the Messageable implementation.
		return new CetipRegistrationTermsImpl();
	}

	@Override
	public CetipRejectAllocationTerms createCetipRejectAllocationTerms() {
		return new CetipRejectAllocationTermsImpl();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.valrivik.api.cetip.CetipManager#sendRegistration(com.valrivik.api.cetip
	 * .CetipRegistrationTerms)
	 */
	@Override
	public Integer sendRegistration(CetipRegistrationTerms registrationTerms) {
		// Fills in the default username and uses the bulk overload, so both ways in share a single
		// send path.
		return sendRegistration(getDefaultUsername(), registrationTerms);
	}

	/**
	 * Rejects manually transactions received through CETIP API
	 */
	public Integer sendRejectAllocation(CetipRejectAllocationTerms rejectAllocationTerms) {
		// Unlike registration, there is no overload that takes a username, so rejects are always
		// sent as the default user.
		ApiCetipRejectAllocationMessage msg = new ApiCetipRejectAllocationMessage();
		msg.setCetipRejectAllocationTerms(rejectAllocationTerms);
		return getRequestManager().sendAsync(getDefaultUsername(), msg);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.valrivik.api.cetip.BulkCetipManager#sendRegistration(java.lang.String,
	 * com.valrivik.api.cetip.CetipRegistrationTerms)
	 */
	@Override
	public Integer sendRegistration(String username,
			CetipRegistrationTerms registrationTerms) {
		ApiCetipSendRegistrationMessage msg = new ApiCetipSendRegistrationMessage();
		msg.setCetipRegistrationTerms(registrationTerms);
		// The value from sendAsync is returned unchanged. No reply is routed back to the caller
		// here.
		return getRequestManager().sendAsync(username, msg);
	}

	@Override
	public Integer getIntermediatedTransactions(final CetipFilterTerms filterTerms, final CetipTransactionCallback callback) {
		APIGetIntermediatedTransactionsMessage msg = new APIGetIntermediatedTransactionsMessage();
		// The username comes from the static authentication manager, not from getDefaultUsername.
		// It is used as both the client and the target, so the query runs for the logged-in user.
		String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();
		msg.setClientUserName(clientUserName);
		msg.setTargetUsername(clientUserName);
		msg.setFilterTerms(filterTerms);
		// Only onResponse is overridden, so the caller's callback hears about successful replies
		// only. Errors are left to APIMessageCallback's own handling.
		return getRequestManager().sendAsync(msg, new APIMessageCallback(msg) {
			@Override
			public void onResponse(AbstractMessage response) {
				// The cast assumes an APIIntermediatedTransactionsResponseMessage; any other reply
				// type throws before the callback is called.
				APIIntermediatedTransactionsResponseMessage responseMessage = (APIIntermediatedTransactionsResponseMessage) response;
				callback.callbackReceived(responseMessage.getTransactions());
			}
		});
	}
}
