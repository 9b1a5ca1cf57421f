/*
 * Worker thread that gives itself a numbered name and logs any uncaught exception at error level,
 * together with the thread's name.
 */
package com.velterio.concurrent;

import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CxThread extends Thread {
	public static final String DEFAULT_NAME = "CxWorkerThread";
	private static final Logger log = LoggerFactory.getLogger(CxThread.class);
	private static final AtomicInteger created = new AtomicInteger();

	public CxThread(Runnable r) {
		this(r, DEFAULT_NAME);
	}

	public CxThread(Runnable runnable, String name) {
		// One counter is shared by all names, so threads named "A" and then "B" become "A-1" and
		// "B-2".
		super(runnable, name + "-" + created.incrementAndGet());
		setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				log.error("UNCAUGHT Exception in thread " + t.getName(), e);
			}
		});
	}
}
