package com.velterio.realtime.server.jms;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.MessageDispatcher;
import com.velterio.realtime.server.JMSRealTimeSession;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.SessionManager;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.apache.activemq.command.ActiveMQMessage;
import org.apache.activemq.command.DestinationInfo;
import org.bouncycastle.util.encoders.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The JMS counterpart of the POST side of ChatServlet: receives the messages the clients send to
 * the server's inbound destination. A client is known by the JMSReplyTo of its messages (the
 * temporary queue of its JMSClientConnection); its first message opens its JMSRealTimeSession,
 * which answers to that destination through the JMSMessageDispatcher. Each batch goes, in order,
 * to the processor of the client's session, which hands the messages to ServerMessenger and
 * acknowledges them.
 * <p>
 * It also takes the broker's advisories of removed temporary queues: a client whose queue is gone
 * (its connection closed or lost) has its session ended.
 */
public class JMSSessionReceiver implements MessageListener {

	private static final Logger log = LoggerFactory.getLogger(JMSSessionReceiver.class);

	private final SecureRandom random = new SecureRandom();
	/** session id by client destination; SessionManager holds the sessions */
	private final Map<Destination, String> sessionIds = new ConcurrentHashMap<Destination, String>();

	private WireFormatMessageConverter messageConverter;
	private MessageDispatcher messageDispatcher;

	public void setMessageConverter(WireFormatMessageConverter messageConverter) {
		this.messageConverter = messageConverter;
	}

	/**
	 * @param messageDispatcher the dispatcher (a JMSMessageDispatcher) of every JMS session
	 */
	public void setMessageDispatcher(MessageDispatcher messageDispatcher) {
		this.messageDispatcher = messageDispatcher;
	}

	public void onMessage(Message message) {
		if (message instanceof ActiveMQMessage && ((ActiveMQMessage) message).getDataStructure() instanceof DestinationInfo) {
			DestinationInfo info = (DestinationInfo) ((ActiveMQMessage) message).getDataStructure();
			if (info.isRemoveOperation()) {
				clientGone(info.getDestination());
			}
			return;
		}
		try {
			Destination client = message.getJMSReplyTo();
			if (client == null) {
				log.warn("ignored a JMS message without JMSReplyTo: " + message.getJMSMessageID());
				return;
			}
			AbstractMessage[] messages = (AbstractMessage[]) messageConverter.fromMessage(message);
			if (messages == null || messages.length == 0) {
				return;
			}
			RealTimeSession rts = getSession(client);
			rts.getMessageProcessor().process(messages, rts);
		} catch (JMSException e) {
			log.error("could not read a client's JMS message", e);
		}
	}

	private synchronized void clientGone(Destination client) {
		String id = sessionIds.remove(client);
		RealTimeSession rts = id == null ? null : SessionManager.getInstance().getSessionById(id);
		if (rts != null) {
			log.info("JMS client " + client + " is gone, ending session " + id);
			SessionManager.getInstance().removeSession(rts);
		}
	}

	/**
	 * The session of the client answering at the destination; a new one if it has none, or if its
	 * session has ended.
	 */
	private synchronized RealTimeSession getSession(Destination client) {
		String id = sessionIds.get(client);
		RealTimeSession rts = id == null ? null : SessionManager.getInstance().getSessionById(id);
		if (rts == null) {
			byte[] bytes = new byte[16];
			random.nextBytes(bytes);
			rts = new JMSRealTimeSession(Hex.toHexString(bytes), client, messageDispatcher);
			rts.setWireFormat(messageConverter.getWireFormat());
			SessionManager.getInstance().addSession(rts);
			sessionIds.put(client, rts.getId());
			log.info("new JMS session " + rts.getId() + " for " + client);
		}
		return rts;
	}
}
