/*
 * Three tests drive a DefaultTimeoutMap through a RecordingHandler that logs each callback as a
 * string, so a test can compare the whole call order against one expected list. The handler looks
 * keys up in the map it is given, so each test sets handler.map before any purge; otherwise
 * preEviction would read a null field.
 */
package com.velterio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Expiry and purge as the request managers use them: purge evicts only expired entries, asks the
 * handler first and tells it before and after, and a read keeps an entry alive.
 */
public class DefaultTimeoutMapTest {

	/**
	 * The evict flag is the answer to every validity check, and the pre and post entries record
	 * whether the key was still in the map at that moment.
	 */
	private static class RecordingHandler implements TimeoutMapHandler<String, String> {
		final List<String> calls = new ArrayList<String>();
		boolean evict = true;
		TimeoutMap<String, String> map;

		public boolean isValidForEviction(TimeoutMapEntry<String, String> entry) {
			calls.add("valid " + entry.getKey());
			return evict;
		}

		public void preEviction(TimeoutMapEntry<String, String> entry) {
			calls.add("pre " + entry.getKey() + " present=" + (map.get(entry.getKey()) != null));
		}

		public void postEviction(TimeoutMapEntry<String, String> entry) {
			calls.add("post " + entry.getKey() + "=" + entry.getValue() + " present=" + (map.get(entry.getKey()) != null));
		}
	}

	@Test
	public void purgeEvictsExpiredEntriesThroughTheHandler() {
		RecordingHandler handler = new RecordingHandler();
		DefaultTimeoutMap<String, String> map = new DefaultTimeoutMap<String, String>(handler);
		handler.map = map;
		map.setTimeout(60000);
		map.put("r1", "callback1");

		map.purge();
		assertEquals("callback1", map.get("r1"));
		assertEquals(0, handler.calls.size());

		// A zero timeout makes the entry expired at once, so this purge reaches the handler, and
		// the expected log shows the entry leaving the map between pre and post.
		map.setTimeout(0);
		map.purge();
		assertEquals("[valid r1, pre r1 present=true, post r1=callback1 present=false]", handler.calls.toString());
		assertNull(map.get("r1"));
	}

	@Test
	public void entryTheHandlerKeepsStays() {
		RecordingHandler handler = new RecordingHandler();
		handler.evict = false;
		DefaultTimeoutMap<String, String> map = new DefaultTimeoutMap<String, String>(handler);
		handler.map = map;
		map.setTimeout(0);
		map.put("r1", "callback1");

		map.purge();
		assertEquals("[valid r1]", handler.calls.toString());
		// Getting the stored value back shows the purge left the expired entry in place, and the
		// null from a second remove shows the map held it only once.
		assertEquals("callback1", map.remove("r1"));
		assertNull(map.remove("r1"));
	}

	@Test
	public void readingAnEntryStartsItsTimeoutOver() throws InterruptedException {
		RecordingHandler handler = new RecordingHandler();
		DefaultTimeoutMap<String, String> map = new DefaultTimeoutMap<String, String>(handler);
		handler.map = map;
		map.setTimeout(1000);
		map.put("read", "a");
		map.put("unread", "b");
		// Worked timing: at about 1200 ms the unread entry is 200 ms past its 1000 ms timeout,
		// while the read one was last touched at 600 ms and is only about 600 ms old.
		Thread.sleep(600);
		map.get("read");
		Thread.sleep(600);

		map.purge();
		assertEquals("a", map.get("read"));
		assertNull(map.get("unread"));
	}
}
