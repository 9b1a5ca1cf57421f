/*
 * ThreadFactory that builds CxThread workers under one base name; they are daemon threads only
 * when asked for, and the one-argument constructor makes non-daemon threads.
 */
package com.velterio.concurrent;

import java.util.concurrent.ThreadFactory;

public class CxThreadFactory implements ThreadFactory {
	private final String name;
	private boolean daemon;

	public CxThreadFactory(String name)
	{
		this(name, false);
	}

	public CxThreadFactory(String name, boolean daemon)
	{
		this.name = name;
		this.daemon = daemon;
	}

	public Thread newThread(Runnable runnable) {
		CxThread cxThread = new CxThread(runnable, name);
		// Set before the thread is returned, because Thread rejects setDaemon after start.
		cxThread.setDaemon(daemon);

		return cxThread;
	}
}
