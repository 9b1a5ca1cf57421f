/*
 * Exercises both directions of a session made by the shared SessionManager, and removes it
 * afterwards so later tests do not find it. Outbound, the test reads ids of 0, 1, 2 back from the
 * session's message queue, and asking again from an id returns the batch already handed out.
 * Inbound, packets go through the session's message processor to a listener registered on the
 * shared ServerMessenger. The test then polls the outbound queue for one ResponseMessage a packet
 * and checks that the listener saw each message id once.
 */
package com.velterio.realtime.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.velterio.message.AbstractMessage;
import com.velterio.message.PingMessage;
import com.velterio.message.ResponseMessage;
import com.velterio.realtime.connection.MessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * A session's two directions: outbound messages are numbered and handed out from the next id the
 * client asks for; inbound packets are processed in order and acknowledged, once per message id.
 */
public class RealTimeSessionTest {

	/**
	 * Records the id of each ping it is handed; the list is synchronized so that adds made
	 * wherever the processor runs and the test's later read do not race.
	 */
	public static class PingCounter implements MessageListener {
		final List<Integer> ids = Collections.synchronizedList(new ArrayList<Integer>());

		public boolean processMessage(PingMessage message, RealTimeSession rts) {
			ids.add(message.getMessageId());
			return true;
		}
	}

	/**
	 * Unboxes each message's id into an int array so that Arrays.toString gives a string such as
	 * "[0, 1, 2]" to compare; a message without an id would throw on intValue.
	 */
	private static int[] ids(AbstractMessage[] messages) {
		int[] ids = new int[messages.length];
		for (int i = 0; i < messages.length; i++) {
			ids[i] = messages[i].getMessageId().intValue();
		}
		return ids;
	}

	@Test
	public void outboundMessagesAreNumberedAndHandedOutFromTheNextIdAsked() {
		RealTimeSession rts = SessionManager.getInstance().createSession("out-1");
		try {
			for (int i = 0; i < 3; i++) {
				rts.sendMessage(new PingMessage());
			}
			// Asking from id 0 after three sends returns the three messages numbered in send
			// order, each stamped with the session's id.
			AbstractMessage[] first = rts.getMessageQueue().getMessages(0);
			assertEquals("[0, 1, 2]", java.util.Arrays.toString(ids(first)));
			assertEquals("out-1", first[0].getSessionId());

			rts.sendMessage(new PingMessage());
			rts.sendMessage(new PingMessage());
			// the client did not get the last batch and asks again from 0: it gets that batch again
			assertSame(first, rts.getMessageQueue().getMessages(0));
			assertEquals("[3, 4]", java.util.Arrays.toString(ids(rts.getMessageQueue().getMessages(3))));
		} finally {
			SessionManager.getInstance().removeSession(rts);
		}
	}

	@Test
	public void inboundMessagesAreProcessedOnceAndEachIsAcknowledged() throws Exception {
		RealTimeSession rts = SessionManager.getInstance().createSession("in-1");
		rts.setLoginComplete(true);
		PingCounter counter = new PingCounter();
		// The listener goes on the singleton messenger, so it must be removed in the finally block
		// or later tests would still feed it.
		ServerMessenger.getInstance().addMessageListener(new PingMessage(), counter);
		try {
			PingMessage p0 = new PingMessage();
			p0.setMessageId(Integer.valueOf(0));
			PingMessage p1 = new PingMessage();
			p1.setMessageId(Integer.valueOf(1));
			rts.getMessageProcessor().process(new AbstractMessage[] { p0, p1 }, rts);
			// the client posts message 1 again after a failed POST
			PingMessage again = new PingMessage();
			again.setMessageId(Integer.valueOf(1));
			// A second packet with message id 1 arrives after id 1 has been processed.
			rts.getMessageProcessor().process(new AbstractMessage[] { again }, rts);

			List<Integer> acks = new ArrayList<Integer>();
			long end = System.currentTimeMillis() + 10000;
			while (acks.size() < 3 && System.currentTimeMillis() < end) {
				// Only acknowledgements are queued outbound here, so the count read so far is the
				// id to ask from next: after two acks the next call asks from id 2. The loop stops
				// at three acks or after ten seconds.
				AbstractMessage[] out = rts.getMessageQueue().getMessages(acks.size(), 0, 0);
				assertNotNull(out);
				for (AbstractMessage m : out) {
					acks.add(((ResponseMessage) m).getReferenceMessageId());
					assertEquals("OK", ((ResponseMessage) m).getStatus());
				}
			}
			// Three acks, the repeated id 1 among them, show that the resent packet is
			// acknowledged again.
			assertEquals("[0, 1, 1]", acks.toString());
			// The listener saw id 1 just once, so the repeat was acknowledged without being
			// processed a second time.
			assertEquals("[0, 1]", counter.ids.toString());
		} finally {
			ServerMessenger.getInstance().removeMessageListener(counter);
			SessionManager.getInstance().removeSession(rts);
		}
	}
}
