/*
 * Dispatches messages by appending them to a replaceable message queue rather than delivering
 * them, and numBufferedMessages reports that queue's active count. shutdown detaches this
 * dispatcher from the server messenger's ALL topic and then cleans up the queue.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.server.ServerMessenger;

import java.util.List;

public class QueuedExternalMessageDispatcher extends AbstractMessageDispatcher {
	private AbstractMessageQueue queue;

	public QueuedExternalMessageDispatcher(AbstractMessageQueue queue) {
		this.setMessageQueue(queue);
	}

	public void setMessageQueue(AbstractMessageQueue queue) {
		this.queue = queue;
	}

	public AbstractMessageQueue getMessageQueue() {
		return this.queue;
	}

	public int numBufferedMessages() {
		return this.queue.getActiveMessageCount();
	}

	public void dispatch(AbstractMessage message) {
		this.queue.addMessage(message);
	}

	public void dispatch(List messages) {
		this.queue.addMessages(messages);
	}

	public void dispatch(AbstractMessage message, String username, String requestMsgId) {
		// The username and request id are not used, so the message is queued exactly as in the
		// single-argument form.
		this.queue.addMessage(message);
	}


	/**
	 * Called when the session is closed. Deregisters this dispatcher as a topic
	 * observer of the ServerMessenger and cleans up the queue.
	 */

	public void shutdown() {
		super.shutdown();
		ServerMessenger.getInstance().removeTopicObserver("ALL", this);
		this.queue.cleanup();
	}
}
