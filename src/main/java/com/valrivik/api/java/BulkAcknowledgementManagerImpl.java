/*
 * Sends acknowledgement messages to BulkAcknowledgementListener objects, each call naming the
 * target user. The constructor registers acknowledgementReceived with a (String, Acknowledgement,
 * Integer) signature. afterPropertiesSet publishes the singleton and subscribes to
 * APIAcknowledgeMessage, and destroy unsubscribes and clears it. processMessage notifies the
 * listeners, reports their exceptions, then passes the message to the request manager.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.Acknowledgement;
import com.valrivik.api.BulkAcknowledgementListener;
import com.valrivik.api.BulkAcknowledgementManager;
import com.valrivik.shared.message.api.APIAcknowledgeMessage;

import java.util.Iterator;
import java.util.List;

/**
 * Manages acknowledgement message for bulk users
 */
public class BulkAcknowledgementManagerImpl extends AbstractAPIManger implements BulkAcknowledgementManager, MessageListener {

	/**
	 * Shared by the constructor's registration and processMessage's firing, so the two stay in
	 * step.
	 */
	public static final String METHOD_ACK_RECEIVED = "acknowledgementReceived";
	private WeakReferenceListenerList weakList;
	private static BulkAcknowledgementManagerImpl instance;

	public BulkAcknowledgementManagerImpl() {
		weakList = new WeakReferenceListenerList();
		weakList.registerMethod(BulkAcknowledgementListener.class, METHOD_ACK_RECEIVED,
            new Class[] { String.class, Acknowledgement.class, Integer.class });
	}

	public static BulkAcknowledgementManagerImpl getInstance() {
		return instance;
	}
	
	public void afterPropertiesSet() throws Exception {
		instance = this;
		addMessageListener(new APIAcknowledgeMessage(), this);
	}

	public void destroy() throws Exception {
		removeMessageListener(this);
		instance = null;
	}
	
	public void addBulkAcknowledgementListener(BulkAcknowledgementListener l) {
		// Removing first means a repeated add leaves the listener listed once; the registration
		// message is still sent on each call.
		weakList.remove(l);
		weakList.add(l);
        getRequestManager().addListenerRegistrationMessage(BulkAcknowledgementListener.class);
    }
	
	public void clearBulkAcknowledgementListeners() {
		weakList.removeAllListeners();
	}
	
	public void removeBulkAcknowledgementListener(BulkAcknowledgementListener l) {
		weakList.remove(l);
	}

	/**
	 * Handler for APIAcknowledgeMessages.
	 */
	public void processMessage(APIAcknowledgeMessage msg) {
		// For a message to user "u1" with request id 5, args is {"u1", ack, 5}, and listeners
		// receive acknowledgementReceived("u1", ack, 5).
		final Object args[] = new Object[3];
		args[0] = msg.getTargetUsername();
		args[1] = msg.getAcknowledgement();
		args[2] = msg.getRequestId();
		List exceptionList = weakList.fireChangedAndReturnExceptions(METHOD_ACK_RECEIVED, args);
		Iterator iter = exceptionList.iterator();
		while (iter.hasNext()) {
			Exception exception = (Exception) iter.next();
			Messenger.getInstance().sendCodeSupportMessage(BulkAcknowledgementManagerImpl.class, exception);
		}
        // Passes the target username where BrokerNotificationManagerImpl passes null, and runs
        // after all listener exceptions have been reported.
        getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
	}

}
