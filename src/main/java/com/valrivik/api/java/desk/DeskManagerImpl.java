/*
 * Client-side manager for desks. It sends save, search and update requests as asynchronous
 * messages and hands each typed response to the caller's callback. It also relays pushed desk
 * events to registered DeskListener objects. afterPropertiesSet must run before events can arrive,
 * since it subscribes this object to DeskEventMessage, and destroy removes that subscription. Each
 * incoming event goes first to the local listeners and then on to the request manager with its
 * target user and request id.
 */
package com.valrivik.api.java.desk;

import com.velterio.authentication.MessagingAuthenticationManager;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.DeskListener;
import com.valrivik.api.DeskManager;
import com.valrivik.api.desk.Desk;
import com.valrivik.api.desk.DeskCallback;
import com.valrivik.api.desk.DeskSearchCallback;
import com.valrivik.api.java.APIMessageCallback;
import com.valrivik.api.java.AbstractAPIManger;
import com.valrivik.api.terms.desk.DeskFilterTerms;
import com.valrivik.shared.enumtype.ClearingAccountPositionType;
import com.valrivik.shared.message.api.APIAddDeskRequestMessage;
import com.valrivik.shared.message.api.APIDeskResponseMessage;
import com.valrivik.shared.message.api.APIGetDesksByFilterTermsRequestMessage;
import com.valrivik.shared.message.api.APIGetDesksByFilterTermsResponseMessage;
import com.valrivik.shared.message.api.APIUpdateDesksRequestMessage;
import com.valrivik.shared.message.api.DeskEventMessage;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Request manager implementation for desks.
 * 
 * 
 */
public class DeskManagerImpl extends AbstractAPIManger implements DeskManager, MessageListener {
	private static final Logger log = LoggerFactory.getLogger(DeskManagerImpl.class);

	public static final String METHOD_DESK_CHANGED = "deskChanged";

	private WeakReferenceListenerList listeners;

	public DeskManagerImpl() {
		// Registers the deskChanged method with the parameter types Desk and then Integer.
		// fireClearingEvent must pass its arguments in that same order.
		listeners = new WeakReferenceListenerList(DeskListener.class);

		listeners.registerMethod(DeskListener.class, METHOD_DESK_CHANGED,
				new Class[] { Desk.class, Integer.class });
	}

	public void afterPropertiesSet() throws Exception {
		addMessageListener(new DeskEventMessage(), this);
	}

	public void destroy() throws Exception {
		removeMessageListener(this);
	}

	@Override
	public void addDeskListener(DeskListener listener) {
		// Removing before adding stops a listener from being held twice when it is added again. A
		// listener registration message is still sent on every call.
		listeners.remove(listener);
		listeners.add(listener);
		getRequestManager().addListenerRegistrationMessage(DeskListener.class);
	}

	@Override
	public void removeDeskListener(DeskListener listener) {
		listeners.remove(listener);
	}

	public void clearDeskListeners() {
		listeners.removeAllListeners();
	}

	public void processMessage(DeskEventMessage msg) {
		Desk desk = msg.getDesk();
		// Local listeners run first. The request manager then receives the same message, keyed by
		// the target user and request id.
		fireClearingEvent(msg.getTargetUsername(), msg.getRequestId(), desk);
		getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
	}

	protected void fireClearingEvent(final String username, final Integer requestId, final Desk desk) {
		// Skips building the argument array when no listener is registered. Exceptions thrown by
		// listeners come back as a list and are only logged, so processMessage still forwards the
		// message afterwards.
		if (listeners.hasListeners()) {
			List exceptionList = listeners.fireChangedAndReturnExceptions(METHOD_DESK_CHANGED, new Object[] {
					desk, requestId });
			Iterator iter = exceptionList.iterator();
			while (iter.hasNext()) {
				Exception exception = (Exception) iter.next();
				log.error("", exception);
			}
		}
	}

	public Integer saveDesks(final List<Desk> desks, final DeskCallback callback) {
		// The user name comes from the static authentication manager and is set as both the target
		// and the client user name.
		String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();

		APIAddDeskRequestMessage msg = new APIAddDeskRequestMessage();
		msg.setTargetUsername(clientUserName);
		msg.setClientUserName(clientUserName);
		msg.setDesks(desks);

		// Returns whatever sendAsync gives back for this request. The response is cast to
		// APIDeskResponseMessage, so any other response type fails with a ClassCastException
		// before the callback runs.
		return getRequestManager().sendAsync(msg, new APIMessageCallback(msg) {
			@Override
			public void onResponse(AbstractMessage response) {
				APIDeskResponseMessage responseMessage = (APIDeskResponseMessage) response;
				callback.callbackReceived(responseMessage.getDeskStatus());
			}
		});
	}

	public Integer getDesks(DeskFilterTerms filterTerms, final DeskSearchCallback callback) {
		String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();

		APIGetDesksByFilterTermsRequestMessage msg = new APIGetDesksByFilterTermsRequestMessage();
		// Unlike saveDesks and updateDesks, this sets only the target user name and not the client
		// user name.
		msg.setDeskFilterTerms(filterTerms);
		msg.setTargetUsername(clientUserName);

		return getRequestManager().sendAsync(msg, new APIMessageCallback(msg) {
			@Override
			public void onResponse(AbstractMessage response) {
				APIGetDesksByFilterTermsResponseMessage responseMessage = (APIGetDesksByFilterTermsResponseMessage) response;
				callback.callbackReceived(responseMessage.getDesks(), responseMessage.getDeskStatus());
			}
		});
	}

	public Integer updateDesks(final List<Long> deskIDs, ClearingAccountPositionType positionType, final DeskCallback callback) {
		String clientUserName = MessagingAuthenticationManager.getStaticInstance().getUsername();

		// Sends desk ids and a position type rather than whole desks. The reply is read as the
		// same response type that saveDesks uses.
		APIUpdateDesksRequestMessage msg = new APIUpdateDesksRequestMessage();
		msg.setTargetUsername(clientUserName);
		msg.setPositionType(positionType);
		msg.setClientUserName(clientUserName);
		msg.setDeskIDs(deskIDs);

		return getRequestManager().sendAsync(msg, new APIMessageCallback(msg) {
			@Override
			public void onResponse(AbstractMessage response) {
				APIDeskResponseMessage responseMessage = (APIDeskResponseMessage) response;
				callback.callbackReceived(responseMessage.getDeskStatus());
			}
		});
	}

}
