package com.velterio.realtime.server;

import com.velterio.realtime.connection.MessageDispatcher;

import javax.jms.Destination;

/**
 * A session of a client connected over JMS: its outbound messages are sent by the dispatcher (a
 * JMSMessageDispatcher) to the client's destination instead of being queued.
 */
public class JMSRealTimeSession extends RealTimeSession {

	private final Destination destination;

	public JMSRealTimeSession(String id, Destination destination, MessageDispatcher messageDispatcher) {
		super(id, messageDispatcher);
		this.destination = destination;
	}

	/**
	 * @return the JMS destination of the client
	 */
	public Destination getDestination() {
		return destination;
	}
}
