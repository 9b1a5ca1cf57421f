package com.velterio.realtime.server;

import com.velterio.message.AbstractMessage;
import com.velterio.message.server.ClientResendPersistentMessage;
import com.velterio.realtime.connection.MessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Delivers messages that must reach their user: each is kept, under a persistent message id, until
 * the user's client acknowledges it, and is sent again when the client asks for it
 * (ClientResendPersistentMessage). The service exists once it is created (e.g. as a Spring bean).
 */
public class PersistentMessageService implements MessageListener {

	private static final Logger log = LoggerFactory.getLogger(PersistentMessageService.class);

	private static volatile PersistentMessageService instance;

	private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());
	private final Map<String, Map<Long, AbstractMessage>> pending = new ConcurrentHashMap<String, Map<Long, AbstractMessage>>();

	public PersistentMessageService() {
		instance = this;
		ServerMessenger.getInstance().addMessageListener(new ClientResendPersistentMessage(), this);
	}

	public static boolean hasInstance() {
		return instance != null;
	}

	public static PersistentMessageService getInstance() {
		return instance;
	}

	/**
	 * Keeps the message for the user until acknowledged and sends it to the user's session, if the
	 * user is logged in.
	 *
	 * @param alreadyPersisted true if the message is kept already (it has its persistent id) and
	 *                         is only to be sent
	 * @param requestMsgId     the id of the request the message answers, or null
	 */
	public void sendPersistentMessage(String username, AbstractMessage message, boolean alreadyPersisted, String requestMsgId) {
		if (!alreadyPersisted || !message.hasPersistentMessageId()) {
			message.setPersistentMessageId(Long.valueOf(ids.incrementAndGet()));
			message.setRequestMessageId(requestMsgId);
			message.setTargetUsername(username);
			synchronized (pending) {
				pending.computeIfAbsent(username, u -> new LinkedHashMap<Long, AbstractMessage>()).put(message.getPersistentMessageId(), message);
			}
		}
		RealTimeSession rts = SessionManager.getInstance().getSession(username);
		if (rts != null) {
			rts.sendMessage(message);
		}
	}

	/**
	 * The user's client has the message: it is no longer kept.
	 */
	public void persistentMessageAcknowledged(AbstractMessage message, String username) {
		if (message == null || username == null || !message.hasPersistentMessageId()) {
			return;
		}
		synchronized (pending) {
			Map<Long, AbstractMessage> messages = pending.get(username);
			if (messages != null) {
				messages.remove(message.getPersistentMessageId());
				if (messages.isEmpty()) {
					pending.remove(username);
				}
			}
		}
	}

	/**
	 * Sends the user's unacknowledged messages again.
	 */
	public void processMessage(ClientResendPersistentMessage message, RealTimeSession rts) {
		String username = rts.getUsername();
		List<AbstractMessage> messages;
		synchronized (pending) {
			Map<Long, AbstractMessage> m = pending.get(username);
			messages = m == null ? new ArrayList<AbstractMessage>() : new ArrayList<AbstractMessage>(m.values());
		}
		log.info("resending " + messages.size() + " persistent messages to " + username);
		for (AbstractMessage m : messages) {
			rts.sendMessage(m);
		}
	}
}
