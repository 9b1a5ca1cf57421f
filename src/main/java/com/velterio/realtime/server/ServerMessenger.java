package com.velterio.realtime.server;

import com.velterio.message.AbstractMessage;
import com.velterio.message.server.MessagingTranslationServer;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.MessageListenerList;
import com.velterio.realtime.connection.MessageListenerMethod;
import com.velterio.realtime.connection.MessageRoom;
import com.velterio.realtime.connection.TopicObserver;
import com.velterio.util.cache.message.AbstractCacheMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The server's message router.
 * <p>
 * Inbound messages of a session are passed to processMessage(message, session), which calls every
 * listener registered for the message's exact class as
 * {@code processMessage(<message class> message, RealTimeSession session)}.
 * <p>
 * Topics are named MessageRooms. A message sent to a topic reaches the topic's observers (e.g. the
 * dispatchers of the sessions that subscribed, which queue it for their clients) and the topic's
 * listeners, called as {@code processMessage(<message class> message)}.
 */
public class ServerMessenger {

	private static final Logger log = LoggerFactory.getLogger(ServerMessenger.class);

	private static final ServerMessenger instance = new ServerMessenger();

	private static final MessagingTranslationServer messagingTranslationServer = new MessagingTranslationServer();

	private final MessageListenerList messageListeners = new MessageListenerList();

	private final ConcurrentHashMap<String, MessageRoom> topics = new ConcurrentHashMap<String, MessageRoom>();

	private ServerMessenger() {
	}

	public static ServerMessenger getInstance() {
		return instance;
	}

	/**
	 * @return the translator of messages to and from older client versions
	 */
	public static MessagingTranslationServer getMessagingTranslationServer() {
		return messagingTranslationServer;
	}

	/**
	 * Registers a listener for inbound messages of the sample's exact class. The listener is called
	 * as processMessage(message, session); one without such a method is skipped.
	 */
	public void addMessageListener(AbstractMessage sample, MessageListener listener) {
		messageListeners.add(sample.getClass(), listener);
	}

	/**
	 * Removes the listener for all message classes.
	 */
	public void removeMessageListener(MessageListener listener) {
		messageListeners.remove(listener);
	}

	/**
	 * Passes an inbound message to the listeners registered for its class, in the order they
	 * registered. A failing listener is logged and the others still get the message.
	 *
	 * @param message the message
	 * @param rts     the session it came from, or null for a message of the server itself
	 */
	public void processMessage(AbstractMessage message, RealTimeSession rts) {
		if (message == null) {
			return;
		}
		if (rts != null && rts.needsMessageTranslation()) {
			messagingTranslationServer.translateToCurrent(message, rts.getApplicationVersion());
		}
		Enumeration listeners = messageListeners.get(message.getClass());
		if (listeners == null) {
			log.debug("no listener for {}", message.getClass().getName());
			return;
		}
		while (listeners.hasMoreElements()) {
			MessageListenerMethod mlm = (MessageListenerMethod) listeners.nextElement();
			MessageListener listener = mlm.getMessageListener();
			try {
				Method m = mlm.getMethod();
				if (m == null) {
					m = findMethod(listener, message.getClass());
					if (m == null) {
						log.debug("{} has no processMessage for {}", listener.getClass().getName(), message.getClass().getName());
						continue;
					}
					mlm.setMethod(m);
				}
				if (m.getParameterTypes().length == 2) {
					m.invoke(listener, message, rts);
				} else {
					m.invoke(listener, message);
				}
			} catch (InvocationTargetException e) {
				log.error(listener.getClass().getName() + " failed on " + message.toLogString(), e.getCause());
			} catch (Exception e) {
				log.error(listener.getClass().getName() + " failed on " + message.toLogString(), e);
			}
		}
	}

	private static Method findMethod(MessageListener listener, Class messageClass) {
		try {
			return listener.getClass().getMethod(MessageListener.METHOD_NAME, messageClass, RealTimeSession.class);
		} catch (NoSuchMethodException e) {
			try {
				return listener.getClass().getMethod(MessageListener.METHOD_NAME, messageClass);
			} catch (NoSuchMethodException e1) {
				return null;
			}
		}
	}

	/**
	 * @return the topic, made on first use
	 */
	public MessageRoom getTopic(String topic) {
		return topics.computeIfAbsent(topic, MessageRoom::new);
	}

	public boolean topicExists(String topic) {
		return topics.containsKey(topic);
	}

	/**
	 * Drops the topic with its observers and listeners.
	 */
	public void removeTopic(String topic) {
		MessageRoom room = topics.remove(topic);
		if (room != null) {
			room.removeAllListeners();
			room.deleteObservers();
		}
	}

	/**
	 * Registers a listener for messages of the sample's exact class sent to the topic; it is
	 * called as processMessage(message).
	 */
	public void addTopicMessageListener(String topic, AbstractMessage sample, MessageListener listener) {
		getTopic(topic).addMessageListener(sample, listener);
	}

	public void removeTopicMessageListener(String topic, MessageListener listener) {
		MessageRoom room = topics.get(topic);
		if (room != null) {
			room.removeMessageListener(listener);
		}
	}

	/**
	 * Subscribes the session to the topic: what is sent to the topic is queued for its client.
	 */
	public void addTopicObserver(String topic, RealTimeSession rts) {
		if (rts.getMessageDispatcher() != null) {
			getTopic(topic).addObserver(rts.getMessageDispatcher());
			rts.getMessageDispatcher().addSubscription(topic);
		}
	}

	/**
	 * Unsubscribes an observer, e.g. a session's dispatcher, from the topic.
	 */
	public void removeTopicObserver(String topic, Observer observer) {
		MessageRoom room = topics.get(topic);
		if (room != null) {
			room.deleteObserver(observer);
		}
		if (observer instanceof TopicObserver) {
			((TopicObserver) observer).deleteSubscription(topic);
		}
	}

	/**
	 * Sends a message to the topic's observers and listeners.
	 *
	 * @param encrypted whether a cache message is to be sent encrypted
	 */
	public void sendMessage(String topic, AbstractMessage message, boolean encrypted) {
		if (message instanceof AbstractCacheMessage) {
			((AbstractCacheMessage) message).setCacheEncrypted(encrypted);
		}
		message.setRoomId(topic);
		getTopic(topic).sendMessage(message);
	}
}
