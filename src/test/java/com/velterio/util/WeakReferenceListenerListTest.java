package com.velterio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Listeners are called by method name with the fired arguments, and a failing listener does not
 * stop the others: its exception is returned to the manager that fired. (A collected listener being
 * dropped is tested through CacheImpl.)
 */
public class WeakReferenceListenerListTest {

	public interface StatusListener {
		void statusChanged(String name, Integer status);
	}

	private static class Recorder implements StatusListener {
		final List<String> events = new ArrayList<String>();

		public void statusChanged(String name, Integer status) {
			events.add(name + "=" + status);
		}
	}

	private final IllegalStateException failure = new IllegalStateException("listener failed");

	/** Held by the test, so the list's weak reference to it stays set. */
	private final StatusListener failing = new StatusListener() {
		public void statusChanged(String name, Integer status) {
			throw failure;
		}
	};

	@Test
	public void registeredMethodIsFiredAndExceptionsAreReturned() {
		WeakReferenceListenerList list = new WeakReferenceListenerList();
		list.registerMethod(StatusListener.class, "statusChanged", new Class[] { String.class, Integer.class });
		Recorder recorder = new Recorder();
		list.add(failing);
		list.add(recorder);

		ArrayList<Exception> exceptions = list.fireChangedAndReturnExceptions("statusChanged", new Object[] { "u1", 3 });

		assertEquals("[u1=3]", recorder.events.toString());
		assertEquals(1, exceptions.size());
		assertTrue(exceptions.get(0) == failure);

		list.remove(recorder);
		list.fireChanged("statusChanged", "u2", 4);
		assertEquals("[u1=3]", recorder.events.toString());
	}

	@Test
	public void methodIsFoundByNameOnTheListenerType() {
		WeakReferenceListenerList list = new WeakReferenceListenerList(StatusListener.class);
		Recorder recorder = new Recorder();
		list.add(recorder);

		list.fireChanged("statusChanged", "u1", 5);

		assertEquals("[u1=5]", recorder.events.toString());
	}
}
