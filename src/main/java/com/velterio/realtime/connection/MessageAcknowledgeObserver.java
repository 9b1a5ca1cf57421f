/*
 * A process-wide singleton that forwards each acknowledgement it receives to every registered
 * MessageAcknowledgeListener, so it acts as both a listener and a registry. The copy-on-write list
 * lets listeners be added or removed while a broadcast is running; each broadcast iterates over
 * the snapshot taken when it started. A listener that throws is logged and skipped, so the
 * listeners after it still get the callback.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageAcknowledgeObserver implements MessageAcknowledgeListener {

	private static final Logger log = LoggerFactory.getLogger(MessageAcknowledgeObserver.class);

	private static MessageAcknowledgeObserver instance = new MessageAcknowledgeObserver();
	private CopyOnWriteArrayList<MessageAcknowledgeListener> listenerList = new CopyOnWriteArrayList<MessageAcknowledgeListener>();

	public static MessageAcknowledgeObserver getInstance() {
		return instance;
	}

	@Override
	public void messageAcknowledged(AbstractMessage msg, String acknowledgedParty) {
		fireMessageAcknowledged(msg, acknowledgedParty);
	}

	private void fireMessageAcknowledged(AbstractMessage msg, String acknowledgedParty) {
		for (MessageAcknowledgeListener listener : listenerList) {
			try {
				listener.messageAcknowledged(msg, acknowledgedParty);
			} catch (Exception e) {
				log.error("Error occurred in message ack callback", e);
			}
		}
	}

	public void addMessageAcknowledgeListener(MessageAcknowledgeListener listener) {
		listenerList.add(listener);
	}

	public void removeMessageAcknowledgeListener(MessageAcknowledgeListener listener) {
		listenerList.remove(listener);
	}

	public void removeAllMessageAcknowledgeListeners() {
		listenerList.clear();
	}
}
