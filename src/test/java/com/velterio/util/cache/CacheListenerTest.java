/*
 * Two tests feed an UpdateCacheElementMessage into a CacheImpl named "Codes" and read back the
 * events that Recorder listeners add to one shared list. One checks that a listener throwing from
 * its insert callback does not stop the next listener. The other lets the garbage collector
 * reclaim a listener that only the cache refers to, then checks that the next insert reaches only
 * the listener the test still holds. Each test removes the listeners it added before it ends.
 */
package com.velterio.util.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velterio.util.cache.message.UpdateCacheElementMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A cache update reaches the cache's listeners, a failing listener does not keep it from the
 * others, and a listener nobody else holds is dropped once collected.
 */
public class CacheListenerTest {

	/**
	 * All Recorders in a test write to the same list, so the list's order shows which listener ran
	 * when; only the insert and update callbacks record anything.
	 */
	private static class Recorder implements CacheListener {
		final List<String> events;
		final boolean fail;

		Recorder(List<String> events, boolean fail) {
			this.events = events;
			this.fail = fail;
		}

		public void cacheElementInserted(Cacheable newElement, Cache c) {
			events.add("inserted " + newElement.getCacheId() + " into " + c.getName());
			// The event is recorded before the throw, so the failing listener still appears once
			// in the log.
			if (fail) {
				throw new IllegalStateException("listener failed");
			}
		}

		public void cacheElementUpdated(Cacheable newElement, Cacheable oldElement, Cache c) {
			events.add("updated " + newElement.getCacheId());
		}

		public void cacheElementDeleted(Cacheable element, Cache c) {
		}

		public void cacheRefreshed(Cache c) {
		}

		public void cacheOperationFailed(Cacheable element, String error, Cache c) {
		}
	}

	@Test
	public void insertReachesEveryListenerEvenAfterOneFails() {
		CacheImpl cache = new CacheImpl("Codes");
		List<String> events = new ArrayList<String>();
		Recorder failing = new Recorder(events, true);
		Recorder recorder = new Recorder(events, false);
		cache.addCacheListener(failing);
		cache.addCacheListener(recorder);

		cache.processMessage(new UpdateCacheElementMessage("Codes", new CodeCacheableObject("USD", "Dollar", 1L)));

		// The two identical entries come from the failing listener just before it threw and from
		// the recorder after it.
		assertEquals("[inserted USD into Codes, inserted USD into Codes]", events.toString());
		assertTrue(cache.getElement("USD") != null);
		cache.removeCacheListener(failing);
		cache.removeCacheListener(recorder);
	}

	@Test
	public void collectedListenerIsDropped() throws InterruptedException {
		CacheImpl cache = new CacheImpl("Codes");
		List<String> events = new ArrayList<String>();
		Recorder kept = new Recorder(events, false);
		cache.addCacheListener(kept);
		WeakReference<Recorder> probe = addUnreferencedListener(cache, events);

		// System.gc is only a request, so the loop retries up to 50 times, about one second of
		// sleeps, before the assertion decides.
		for (int i = 0; i < 50 && probe.get() != null; i++) {
			System.gc();
			Thread.sleep(20);
		}
		assertTrue("the cache kept its listener alive", probe.get() == null);

		cache.processMessage(new UpdateCacheElementMessage("Codes", new CodeCacheableObject("EUR", "Euro", 2L)));
		assertEquals("[inserted EUR into Codes]", events.toString());
		cache.removeCacheListener(kept);
	}

	/**
	 * Creating the listener in its own method leaves no local variable in the test's frame that
	 * could keep it reachable.
	 */
	private static WeakReference<Recorder> addUnreferencedListener(CacheImpl cache, List<String> events) {
		Recorder dropped = new Recorder(events, false);
		cache.addCacheListener(dropped);
		return new WeakReference<Recorder>(dropped);
	}
}
