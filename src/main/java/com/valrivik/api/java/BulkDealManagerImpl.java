/*
 * Relays deal events from the message connection to weakly held BulkDealListener objects and then
 * to the request manager. The framework calls afterPropertiesSet to publish the singleton and
 * subscribe to APIDealEventMessage, and destroy to unsubscribe and clear it. Each incoming message
 * becomes a three-argument dealChanged call, and listener exceptions are reported rather than
 * thrown.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.BulkDealListener;
import com.valrivik.api.BulkDealManager;
import com.valrivik.api.java.transactions.DealEventImpl;
import com.valrivik.api.transactions.DealEvent;
import com.valrivik.shared.message.api.APIDealEventMessage;

import java.util.Iterator;
import java.util.List;

public class BulkDealManagerImpl extends BaseDealManagerImpl implements BulkDealManager, MessageListener
{

	static private BulkDealManagerImpl instance;
	private WeakReferenceListenerList weakList = new WeakReferenceListenerList();
	public static final String METHOD_DEAL_CHANGED = "dealChanged";

	public static synchronized BulkDealManagerImpl getInstance()
	{
		return instance;
	}

	public static synchronized void clearInstance()
	{
		instance = null;
	}

	public BulkDealManagerImpl()
	{
		super();

		// These parameter types fix the order of the args array built in processMessage: username,
		// event, then request id.
		weakList.registerMethod(BulkDealListener.class, METHOD_DEAL_CHANGED, new Class[] { String.class, DealEvent.class, Integer.class });

	}

	public void afterPropertiesSet() throws Exception
	{
		instance = this;

		addMessageListener(new APIDealEventMessage(), this);
	}

	public void destroy() throws Exception
	{
		removeMessageListener(this);

		clearInstance();
	}

	public void addBulkDealListener(BulkDealListener l)
	{
		// Removing before adding means registering the same listener twice still leaves a single
		// entry.
		weakList.remove(l);
		weakList.add(l);

		getRequestManager().addListenerRegistrationMessage(BulkDealListener.class);
	}

	public void removeBulkDealListener(BulkDealListener l)
	{
		weakList.remove(l);
	}

	public void clearBulkDealListeners()
	{
		weakList.removeAllListeners();
	}

	public void processMessage(APIDealEventMessage message)
	{
		DealEventImpl event = message.getEvent();

		Object[] args = new Object[3];

		args[0] = message.getTargetUsername();
		args[1] = event;
		args[2] = message.getRequestId();

		String method = METHOD_DEAL_CHANGED;

		// Exceptions thrown by listeners come back in this list and are each sent as a code
		// support message, so one failing listener does not stop the request manager from
		// receiving the message.
		List exceptionList = weakList.fireChangedAndReturnExceptions(method, args);

		Iterator iter = exceptionList.iterator();
		while (iter.hasNext())
		{
			Exception exception = (Exception) iter.next();

			Messenger.getInstance().sendCodeSupportMessage(BulkDealManagerImpl.class, exception);
		}

		// pass the message on to the RequestManager
		getRequestManager().onMessage(message.getTargetUsername(), message.getRequestId(), message);
	}
}
