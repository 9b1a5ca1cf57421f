package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.BulkBrokerNotificationListener;
import com.valrivik.api.BulkBrokerNotificationManager;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.idb.BatchBrokeredNewDealEvent;
import com.valrivik.api.idb.BatchBrokeredTermination;
import com.valrivik.api.idb.BatchBrokeredTerminationEvent;
import com.valrivik.api.terms.idb.BatchBrokeredTerminationFilterTerms;
import com.valrivik.shared.message.api.APIBatchBrokeredNewDealResponseMessage;
import com.valrivik.shared.message.api.APIBatchBrokeredTerminationEventMessage;

import java.util.Iterator;
import java.util.List;

/**
 * Relays batch brokered termination and new deal events to weakly held listeners, then hands each
 * message to the request manager. getInstance returns null until afterPropertiesSet runs and again
 * after destroy.
 */
public class BulkBrokerNotificationManagerImpl extends BaseBrokerNotificationManagerImpl implements BulkBrokerNotificationManager, MessageListener
{

	/*******************************************************************************
	 * Single instance of this manager, registered with the application framework
	 *******************************************************************************/

	static private BulkBrokerNotificationManagerImpl instance = null;

	synchronized static public BulkBrokerNotificationManagerImpl getInstance()
	{
		return instance;
	}

	synchronized static public void clearInstance()
	{
		instance = null;
	}

	/** List of WeakReference listeners, events are passed on to listeners */
	private WeakReferenceListenerList weakList = new WeakReferenceListenerList();

	/** Registers the listener methods called with the incoming events */
	public BulkBrokerNotificationManagerImpl()
	{
		super();

		// The method names and parameter types must match BulkBrokerNotificationListener exactly.
		// The argument arrays built in processMessage follow the same order: username, event,
		// request id.
		weakList.registerMethod(BulkBrokerNotificationListener.class, "batchBrokeredTerminationChanged", new Class[] { String.class,
				BatchBrokeredTerminationEvent.class, Integer.class });

		weakList.registerMethod(BulkBrokerNotificationListener.class, "batchBrokeredNewDealChanged", new Class[] { String.class,
				BatchBrokeredNewDealEvent.class, Integer.class });
	}

	/**
	 * Framework method
	 * 
	 * @throws Exception
	 */
	public void afterPropertiesSet() throws Exception
	{
		// Set before the message listeners are added, so getInstance already returns this manager
		// when the first message arrives.
		instance = this;

		addMessageListener(new APIBatchBrokeredTerminationEventMessage(), this);
		addMessageListener(new APIBatchBrokeredNewDealResponseMessage(), this);
	}

	/**
	 * Framework method
	 * 
	 * @throws Exception
	 */
	public void destroy() throws Exception
	{
		removeMessageListener(this);

		clearInstance();
	}

	/**
	 * Add a listener to receive Batch Brokered Termination Events.
	 * 
	 * @param listener
	 *            BulkBrokerNotificationListener instance
	 */
	public void addBulkInterDealerBrokerListener(BulkBrokerNotificationListener listener)
	{
		// Removing first keeps a listener that is added twice from being held twice.
		weakList.remove(listener);
		weakList.add(listener);

		getRequestManager().addListenerRegistrationMessage(BulkBrokerNotificationListener.class);
	}

	/**
	 * Remove a listener from the list of Batch Brokered Termination Events.
	 * 
	 * @param listener
	 *            BulkBrokerNotificationListener instance
	 */
	public void removeBulkInterDealerBrokerListener(BulkBrokerNotificationListener listener)
	{
		weakList.remove(listener);
	}

	/**
	 * Remove all listeners from the list.
	 */
	public void clearBulkInterDealerBrokerListener()
	{
		weakList.removeAllListeners();
	}

	/**
	 * Handles processing of inter dealer broker.
	 * 
	 * @param msg
	 *            the msg being processed
	 */
	public void processMessage(APIBatchBrokeredTerminationEventMessage msg)
	{
		BatchBrokeredTerminationEvent e = msg.getEvent();

		Object[] args = new Object[3];

		args[0] = msg.getTargetUsername();
		args[1] = e;
		args[2] = msg.getRequestId();

		String method = "batchBrokeredTerminationChanged";

		// Listener failures are collected and reported rather than thrown, so one failing listener
		// does not stop the others or the hand-off to the request manager below.
		List exceptionList = weakList.fireChangedAndReturnExceptions(method, args);

		Iterator iter = exceptionList.iterator();
		while (iter.hasNext())
		{
			Exception exception = (Exception) iter.next();

			Messenger.getInstance().sendCodeSupportMessage(BulkBrokerNotificationManagerImpl.class, exception);
		}

		// Runs only after every listener has been called, whatever they threw.
		getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
	}

	public void processMessage(APIBatchBrokeredNewDealResponseMessage msg)
	{
		BatchBrokeredNewDealEvent e = msg.getEvent();

		Object[] args = new Object[3];

		args[0] = msg.getTargetUsername();
		args[1] = e;
		args[2] = msg.getRequestId();

		String method = "batchBrokeredNewDealChanged";

		List exceptionList = weakList.fireChangedAndReturnExceptions(method, args);

		Iterator iter = exceptionList.iterator();
		while (iter.hasNext())
		{
			Exception exception = (Exception) iter.next();

			Messenger.getInstance().sendCodeSupportMessage(BulkBrokerNotificationManagerImpl.class, exception);
		}

		getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
	}
	
	/**
	 * Get the batch brokered termination matching the filter terms
	 * 
	 * @param username
	 *               the username
	 * @param filterTerms
	 *               the filter terms
	 * @return BatchBrokeredTermination
	 */
	@Override
	public BatchBrokeredTermination getBatchBrokeredTermination(String username, BatchBrokeredTerminationFilterTerms filterTerms) throws APIException
	{
		// Only delegates to the base implementation.
		return super.getBatchBrokeredTermination(username, filterTerms);
	}

}
