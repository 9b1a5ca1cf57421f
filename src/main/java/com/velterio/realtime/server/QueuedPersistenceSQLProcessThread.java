package com.velterio.realtime.server;

/**
 * The daemon thread the messaging audit starts for queued SQL. The audit queues its statements
 * in its own queue and commits them on its own timer, and nothing else queues any, so this thread
 * has nothing to write: it ends as soon as it starts.
 */
public class QueuedPersistenceSQLProcessThread extends Thread {

	public QueuedPersistenceSQLProcessThread() {
		super("QueuedPersistenceSQL");
		setDaemon(true);
	}
}
