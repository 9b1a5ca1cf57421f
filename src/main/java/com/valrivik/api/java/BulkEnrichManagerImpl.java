/*
 * Carries enrichment of deals, transactions and client-defined deal data between callers, server
 * messages and weakly held BulkEnrichListener objects. Outgoing enrich calls delegate to
 * BaseEnrichManagerImpl, while getEnrichDealClientData sends a request and waits for its typed
 * response. After afterPropertiesSet subscribes to three message types, each processMessage
 * overload calls a private helper that fires one listener method, then hands the message to the
 * request manager. The listener method names registered in the constructor must match the strings
 * the helpers fire.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.BulkEnrichListener;
import com.valrivik.api.BulkEnrichManager;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.java.transactions.TransactionImpl;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.EnrichTransactionData;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.shared.message.api.APIEnrichDataMessage;
import com.valrivik.shared.message.api.APIEnrichDealDataResponseMessage;
import com.valrivik.shared.message.api.APIEnrichTransactionDataResponseMessage;
import com.valrivik.shared.message.api.APIGetClientDefinedDataForDealRequestMessage;
import com.valrivik.shared.message.api.APIGetClientDefinedDataForDealResponseMessage;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class BulkEnrichManagerImpl extends BaseEnrichManagerImpl implements BulkEnrichManager, MessageListener

{
	private static BulkEnrichManagerImpl instance = null;

	public static synchronized BulkEnrichManagerImpl getInstance()
	{
		return instance;
	}

	public static synchronized void clearInstance()
	{
		instance = null;
	}

	private WeakReferenceListenerList weakList = new WeakReferenceListenerList();

	public BulkEnrichManagerImpl()
	{
		super();

		// Each registration fixes the argument order as username, data, request id; the private
		// helpers build their Object arrays in that same order.
		weakList.registerMethod(BulkEnrichListener.class, "enrichDataChanged", new Class[] { String.class, EnrichDealClientData.class, Integer.class });

		weakList.registerMethod(BulkEnrichListener.class, "enrichDealChanged", new Class[] { String.class, Deal.class, Integer.class });

		weakList.registerMethod(BulkEnrichListener.class, "enrichTransactionChanged", new Class[] { String.class, Transaction.class,
				Integer.class });
	}

	public void afterPropertiesSet() throws Exception
	{
		instance = this;

		addMessageListener(new APIEnrichDataMessage(), this);
		addMessageListener(new APIEnrichDealDataResponseMessage(), this);
		addMessageListener(new APIEnrichTransactionDataResponseMessage(), this);
	}

	public void destroy() throws Exception
	{
		removeMessageListener(this);
		clearInstance();
	}

	/**
	 * Returns null without sending anything when dealID is null, and null when the request manager
	 * gives back no response; otherwise the data list from the response.
	 */
	public final Collection getEnrichDealClientData(String username, String dealID) throws APIException
	{
		APIGetClientDefinedDataForDealRequestMessage msg;
		APIGetClientDefinedDataForDealResponseMessage responseMsg;

		if (dealID == null)
			return null;

		msg = new APIGetClientDefinedDataForDealRequestMessage(dealID);

		msg.setTargetUsername(username);

		// The cast assumes the reply to this request is an
		// APIGetClientDefinedDataForDealResponseMessage; any other message type throws
		// ClassCastException.
		responseMsg = (APIGetClientDefinedDataForDealResponseMessage) getRequestManager().sendMessage(msg);

		if (responseMsg == null)
			return null;
		else
			return responseMsg.getDataList();
	}

	public final void addBulkEnrichListener(BulkEnrichListener listener)
	{
		// Remove then add keeps a listener from being registered twice.
		weakList.remove(listener);
		weakList.add(listener);

		getRequestManager().addListenerRegistrationMessage(BulkEnrichListener.class);
	}

	public final void removeBulkEnrichListener(BulkEnrichListener listener)
	{
		weakList.remove(listener);
	}

	public final void clearBulkEnrichListeners()
	{
		weakList.removeAllListeners();
	}

	/**
	 * Delegates to the base class; final stops subclasses from overriding these three enrich entry
	 * points.
	 */
	public final Integer enrichDealData(String username, EnrichDealData enrichData)
	{
		return super.enrichDealData(username, enrichData);
	}

	public final Integer enrichTransactionData(String username, EnrichTransactionData enrichData)
	{
		return super.enrichTransactionData(username, enrichData);
	}

	public final Integer enrichDealClientData(String username, Vector enrichData)
	{
		return super.enrichDealClientData(username, enrichData);
	}

	private void enrichDataChanged(String username, EnrichDealClientData data, Integer requestId)
	{
		// Listener exceptions come back in the returned list and are each reported as a code
		// support message instead of propagating to the caller.
		List exceptionList = weakList.fireChangedAndReturnExceptions("enrichDataChanged", new Object[] { username, data, requestId });

		Iterator iter = exceptionList.iterator();
		while (iter.hasNext())
		{
			Exception exception = (Exception) iter.next();

			Messenger.getInstance().sendCodeSupportMessage(BulkEnrichManagerImpl.class, exception);
		}
	}

	private void enrichDealDataChanged(String username, Deal data, Integer requestId)
	{
		// Fires the listener method registered as enrichDealChanged; this string must equal that
		// registration or no listener method is matched.
		List exceptionList = weakList.fireChangedAndReturnExceptions("enrichDealChanged", new Object[] { username, data, requestId });

		Iterator iter = exceptionList.iterator();
		while (iter.hasNext())
		{
			Exception exception = (Exception) iter.next();

			Messenger.getInstance().sendCodeSupportMessage(BulkEnrichManagerImpl.class, exception);
		}
	}

	private void enrichTransactionDataChanged(String username, Transaction data, Integer requestId)
	{
		List exceptionList = weakList.fireChangedAndReturnExceptions("enrichTransactionChanged", new Object[] { username, data, requestId });

		Iterator iter = exceptionList.iterator();
		while (iter.hasNext())
		{
			Exception exception = (Exception) iter.next();

			Messenger.getInstance().sendCodeSupportMessage(BulkEnrichManagerImpl.class, exception);
		}
	}

	/**
	 * Listeners are notified first, then the request manager receives the same message with its
	 * username and request id.
	 */
	public final void processMessage(APIEnrichDataMessage message)
	{
		APIEnrichDealClientDataImpl data = message.getClientDefinedFieldData();
		enrichDataChanged(message.getTargetUsername(), data, message.getRequestId());
		getRequestManager().onMessage(message.getTargetUsername(), message.getRequestId(), message);
	}

	public final void processMessage(APIEnrichDealDataResponseMessage message)
	{
		// The APIDealImpl from the message is passed on as a Deal, the parameter type registered
		// for enrichDealChanged.
		APIDealImpl data = message.getData();
		enrichDealDataChanged(message.getTargetUsername(), data, message.getRequestId());
		getRequestManager().onMessage(message.getTargetUsername(), message.getRequestId(), message);
	}

	public final void processMessage(APIEnrichTransactionDataResponseMessage message)
	{
		// The TransactionImpl goes out as a Transaction, matching the type registered for
		// enrichTransactionChanged.
		TransactionImpl data = message.getData();
		enrichTransactionDataChanged(message.getTargetUsername(), data, message.getRequestId());
		getRequestManager().onMessage(message.getTargetUsername(), message.getRequestId(), message);
	}
}
