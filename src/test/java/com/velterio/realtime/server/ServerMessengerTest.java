/*
 * Drives the singleton ServerMessenger directly, with sessions from the shared SessionManager. The
 * first test registers listeners per message class, a throwing one and one that has no method for
 * a class it is registered for among them. It then checks who is called and with which arguments.
 * The second test registers a session as a topic observer and a listener for the topic. It checks
 * that a topic send reaches the observer's queue and the listener but no other session, that
 * ending the session drops it from the topic, and that removing the topic stops delivery. Every
 * registration and session is undone in a finally block because all of this state is shared across
 * tests.
 */
package com.velterio.realtime.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.velterio.authentication.message.ClearMuffinMessage;
import com.velterio.message.AbstractMessage;
import com.velterio.message.PingMessage;
import com.velterio.realtime.connection.MessageListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Routing of the server: inbound messages to the listeners of their class with their session, and
 * topic messages to the topic's observing sessions and listeners.
 */
public class ServerMessengerTest {

	/**
	 * Keeps each call's message and session as a pair, so the test can check that the message
	 * object and its session were passed through unchanged.
	 */
	public static class PingHandler implements MessageListener {
		final List<Object[]> calls = new ArrayList<Object[]>();

		public boolean processMessage(PingMessage message, RealTimeSession rts) {
			calls.add(new Object[] { message, rts });
			return true;
		}
	}

	/**
	 * Its handler throws on every ping; it is registered before the counting handler, so the
	 * counting handler receiving the ping shows that one listener's exception does not stop the
	 * next.
	 */
	public static class FailingPingHandler implements MessageListener {
		public void processMessage(PingMessage message, RealTimeSession rts) {
			throw new IllegalStateException("handler fails");
		}
	}

	/**
	 * A topic listener has a one-argument method with no session, unlike the per-session handlers
	 * above.
	 */
	public static class TopicListener implements MessageListener {
		final List<AbstractMessage> received = new ArrayList<AbstractMessage>();

		public void processMessage(PingMessage message) {
			received.add(message);
		}
	}

	@Test
	public void messageReachesTheListenersOfItsClassWithItsSession() {
		ServerMessenger messenger = ServerMessenger.getInstance();
		RealTimeSession rts = SessionManager.getInstance().createSession("route-1");
		FailingPingHandler failing = new FailingPingHandler();
		PingHandler handler = new PingHandler();
		PingHandler muffinOnly = new PingHandler();
		messenger.addMessageListener(new PingMessage(), failing);
		messenger.addMessageListener(new PingMessage(), handler);
		// registered for a class it has no method for: must not disturb the others
		messenger.addMessageListener(new ClearMuffinMessage(), muffinOnly);
		messenger.addMessageListener(new ClearMuffinMessage(), handler);
		try {
			PingMessage ping = new PingMessage();
			messenger.processMessage(ping, rts);
			messenger.processMessage(new ClearMuffinMessage(), rts);

			// The ping and the ClearMuffinMessage were both processed, and exactly one call is
			// expected, the one for the ping.
			assertEquals(1, handler.calls.size());
			assertSame(ping, handler.calls.get(0)[0]);
			assertSame(rts, handler.calls.get(0)[1]);
			assertEquals(0, muffinOnly.calls.size());

			// Once removed, the handler gets nothing more: its count stays at one after another
			// ping.
			messenger.removeMessageListener(handler);
			messenger.processMessage(new PingMessage(), rts);
			assertEquals(1, handler.calls.size());
		} finally {
			messenger.removeMessageListener(failing);
			messenger.removeMessageListener(handler);
			messenger.removeMessageListener(muffinOnly);
			SessionManager.getInstance().removeSession(rts);
		}
	}

	@Test
	public void topicObserversAndListenersGetWhatIsSentToTheTopic() {
		ServerMessenger messenger = ServerMessenger.getInstance();
		RealTimeSession subscriber = SessionManager.getInstance().createSession("topic-1");
		RealTimeSession other = SessionManager.getInstance().createSession("topic-2");
		subscriber.setLoginComplete(true);
		other.setLoginComplete(true);
		TopicListener listener = new TopicListener();
		// Only the subscriber session observes the topic; the other session exists so that a
		// message reaching every session would show up in its queue.
		messenger.addTopicObserver("QUOTES", subscriber);
		messenger.addTopicMessageListener("QUOTES", new PingMessage(), listener);
		try {
			// The send places one ping on the subscriber's queue, tagged with the topic as its
			// room id, and hands it to the topic listener.
			messenger.sendMessage("QUOTES", new PingMessage(), false);

			AbstractMessage[] got = subscriber.getMessageQueue().getMessages(0, 0, 0);
			assertNotNull(got);
			assertEquals(1, got.length);
			assertEquals(PingMessage.class.getName(), got[0].getFullClassName());
			assertEquals("QUOTES", got[0].getRoomId());
			assertEquals(1, listener.received.size());
			assertEquals(0, other.getMessageQueue().getActiveMessageCount());

			// a session that ends leaves its topics
			assertEquals(1, messenger.getTopic("QUOTES").countObservers());
			// Removing the session from the SessionManager is enough to take it off the topic: the
			// observer count goes from one to zero with no call on the messenger.
			SessionManager.getInstance().removeSession(subscriber);
			assertEquals(0, messenger.getTopic("QUOTES").countObservers());
			messenger.sendMessage("QUOTES", new PingMessage(), false);
			assertEquals(2, listener.received.size());

			// After the topic is removed, a send to the same name reaches nobody, so the
			// listener's count stays at two.
			messenger.removeTopic("QUOTES");
			messenger.sendMessage("QUOTES", new PingMessage(), false);
			assertEquals(2, listener.received.size());
		} finally {
			messenger.removeTopic("QUOTES");
			SessionManager.getInstance().removeSession(subscriber);
			SessionManager.getInstance().removeSession(other);
		}
		// The session ended inside the try is removed again in the finally block, and afterwards
		// it can no longer be found by its id.
		assertNull(SessionManager.getInstance().getSessionById("topic-1"));
	}
}
