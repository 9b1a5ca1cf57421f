/*
 * Routes brokered batch termination and new-deal messages to registered BrokerNotificationListener
 * objects, and offers request methods that forward to the base class. The constructor registers
 * the two callback signatures on weakList. afterPropertiesSet publishes the singleton and
 * subscribes to both message types. Each processMessage overload fires the matching callback,
 * sends any listener exceptions to Messenger, then hands the message to the request manager.
 * destroy unsubscribes and clears the singleton.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.BrokerNotificationListener;
import com.valrivik.api.BrokerNotificationManager;
import com.valrivik.api.exception.APIException;
import com.valrivik.api.idb.BatchBrokeredNewDealEvent;
import com.valrivik.api.idb.BatchBrokeredTermination;
import com.valrivik.api.idb.BatchBrokeredTerminationEvent;
import com.valrivik.api.terms.idb.BatchBrokeredTerminationFilterTerms;
import com.valrivik.api.terms.idb.BatchBrokeredTerminationTerms;
import com.valrivik.api.terms.idb.BatchReleaseTerms;
import com.valrivik.shared.message.api.APIBatchBrokeredNewDealResponseMessage;
import com.valrivik.shared.message.api.APIBatchBrokeredTerminationEventMessage;

import java.util.Iterator;
import java.util.List;

public class BrokerNotificationManagerImpl extends BaseBrokerNotificationManagerImpl implements
		BrokerNotificationManager, MessageListener {

	/**
	 * Null until afterPropertiesSet runs, and null again after destroy or clearInstance, so
	 * callers of getInstance must handle null.
	 */
	private static BrokerNotificationManagerImpl instance = null;
	private WeakReferenceListenerList weakList;

	public BrokerNotificationManagerImpl() {
		weakList = new WeakReferenceListenerList();
		// Each registered name and Class array must match the args that processMessage builds: the
		// event in slot 0 and the Integer request id in slot 1.
		weakList.registerMethod(BrokerNotificationListener.class,
				"batchBrokeredTerminationChanged", new Class[] {
						BatchBrokeredTerminationEvent.class, Integer.class });
		weakList.registerMethod(BrokerNotificationListener.class,
				"batchBrokeredNewDealChanged", new Class[] {
						BatchBrokeredNewDealEvent.class, Integer.class });
	}
	
	public synchronized static BrokerNotificationManagerImpl getInstance() {
		return instance;
	}

	public synchronized static void clearInstance() {
		instance = null;
	}

	public void afterPropertiesSet() throws Exception {
		instance = this;
		// One subscription per message type, each matching one of the processMessage overloads
		// below.
		addMessageListener(new APIBatchBrokeredTerminationEventMessage(), this);
		addMessageListener(new APIBatchBrokeredNewDealResponseMessage(), this);
	}

	public void destroy() throws Exception {
		removeMessageListener(this);
		clearInstance();
	}

	public void addBrokerNotificationListener(BrokerNotificationListener listener) {
		// Removing any existing entry before adding means a repeated add leaves a single entry
		// rather than two.
		weakList.remove(listener);
		weakList.add(listener);
        // Runs on every add, repeats included, and tells the request manager that a
        // BrokerNotificationListener is registered.
        getRequestManager().addListenerRegistrationMessage(BrokerNotificationListener.class);
	}

	public void removeBrokerNotificationListener(
			BrokerNotificationListener listener) {
		weakList.remove(listener);
	}

	public void clearBrokerNotificationListener() {
		weakList.removeAllListeners();
	}

	/**
	 * Permissioned allege execution.
	 */
	public Integer allegeBatchBrokeredTermination(final BatchBrokeredTerminationTerms terms) {
		// Passes null as the first base-class argument, the same null that processMessage gives
		// getRequestManager().onMessage; the other forwarding methods below do the same.
		return super.allegeBatchBrokeredTermination(null, terms);
	} // allegeBatchBrokeredTermination

	public void processMessage(APIBatchBrokeredTerminationEventMessage msg) {
		final BatchBrokeredTerminationEvent event = msg.getEvent();

		// For a message with request id 42, args becomes {event, 42}, so each listener receives
		// batchBrokeredTerminationChanged(event, 42).
		final Object args[] = new Object[2];
		args[0] = event;
		args[1] = msg.getRequestId();
		String method = "batchBrokeredTerminationChanged";
		List exceptionList = weakList
				.fireChangedAndReturnExceptions(method, args);
		// Listener exceptions come back in this list instead of being thrown here, and each one is
		// reported as a code-support message.
		Iterator iter = exceptionList.iterator();
		while (iter.hasNext()) {
			Exception exception = (Exception) iter.next();
			Messenger.getInstance().sendCodeSupportMessage(
					BrokerNotificationManagerImpl.class, exception);
		}

		// Runs only after every listener has been fired and its exceptions reported; null stands
		// where the bulk managers pass the target username.
		getRequestManager().onMessage(null, msg.getRequestId(), msg);
	}

	public void processMessage(APIBatchBrokeredNewDealResponseMessage msg) {
		final BatchBrokeredNewDealEvent event = msg.getEvent();

		// Same layout as the termination handler, but it fires batchBrokeredNewDealChanged with
		// {event, request id}.
		final Object args[] = new Object[2];
		args[0] = event;
		args[1] = msg.getRequestId();
		String method = "batchBrokeredNewDealChanged";
		List exceptionList = weakList
				.fireChangedAndReturnExceptions(method, args);
		Iterator iter = exceptionList.iterator();
		while (iter.hasNext()) {
			Exception exception = (Exception) iter.next();
			Messenger.getInstance().sendCodeSupportMessage(
					BrokerNotificationManagerImpl.class, exception);
		}

		getRequestManager().onMessage(null, msg.getRequestId(), msg);
	}
	
	/**
	 * Permissioned get batch execution.
	 */
	public BatchBrokeredTermination getBatchBrokeredTermination(final BatchBrokeredTerminationFilterTerms filterTerms)
			throws APIException {
		return super.getBatchBrokeredTermination(null, filterTerms);
	} // getBatchBrokeredTermination

	/**
	 * Permissioned release execution.
	 */
	public Integer batchRelease(final BatchReleaseTerms batchReleaseTerms) {
		return super.batchRelease(null, batchReleaseTerms);
	} // batchRelease

	/**
	 * Allegation for batch new deal execution.
	 * 
	 * @param newBrokerDealTerms
	 *            list of BatchBrokeredDealTerms
	 */
	public Integer allegeBatchBrokeredNewDeal(final List newBrokerDealTerms) {
		return super.allegeBatchBrokeredNewDeal(null, newBrokerDealTerms);
	} // allegeBatchBrokeredNewDeal
	
	public Integer sendBatchTerminationToDtcc(final String eventId,
			final List myDealIdFilterList) {
		return super.sendBatchTerminationToDtcc(null, eventId, myDealIdFilterList);
	} // sendBatchTerminationToDtcc

	public Integer sendBatchNewTradeToDtcc(final String eventId) {
		return super.sendBatchNewTradeToDtcc(null, eventId);
	} // sendBatchNewTradeToDtcc
	
} // class BrokerNotificationManagerImpl
