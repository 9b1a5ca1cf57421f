/*
 * Writes a room with two queue observers, only one of them given a name, into a MessageAdapter,
 * populates an empty room from that adapter, and checks that both observers come back keyed by
 * queue id with the set name kept.
 */
package com.velterio.realtime.connection;

import static org.junit.Assert.assertEquals;

import com.velterio.message.MessageAdapter;

import org.junit.Test;

/**
 * A room written out and read back holds the same occupants.
 */
public class MessageRoomTest {

	@Test
	public void occupantWithoutNameIsReadBack() {
		MessageRoom room = new MessageRoom("R1");
		room.addObserver(new MessageQueue("Q1", false, false));
		MessageQueue named = new MessageQueue("Q2", false, false);
		named.setName("second");
		room.addObserver(named);
		MessageAdapter ma = new MessageAdapter();
		room.toMessageAdapter(ma);

		MessageRoom back = new MessageRoom();
		back.populate(ma);

		assertEquals(2, back.getObservers().size());
		assertEquals("second", ((AbstractMessageQueue) back.getObservers().get("Q2")).getName());
	}
}
