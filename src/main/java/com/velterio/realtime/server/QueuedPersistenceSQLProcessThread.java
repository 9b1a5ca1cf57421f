package com.velterio.realtime.server;

import com.velterio.database.PersistenceManager;
import com.velterio.database.PersistenceSQL;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Daemon thread that writes queued statements to the database, committing what has gathered as one
 * batch. Statements are handed to it with queueSQL.
 */
public class QueuedPersistenceSQLProcessThread extends Thread {

	private static final Logger log = LoggerFactory.getLogger(QueuedPersistenceSQLProcessThread.class);

	private static final int MAX_BATCH = 500;

	private static final LinkedBlockingQueue<PersistenceSQL> QUEUE = new LinkedBlockingQueue<PersistenceSQL>();

	public QueuedPersistenceSQLProcessThread() {
		super("QueuedPersistenceSQL");
		setDaemon(true);
	}

	/**
	 * Queues a statement for the next batch.
	 */
	public static void queueSQL(PersistenceSQL sql) {
		QUEUE.add(sql);
	}

	@Override
	public void run() {
		while (!isInterrupted()) {
			try {
				PersistenceSQL first = QUEUE.poll(1, TimeUnit.SECONDS);
				if (first == null) {
					continue;
				}
				List<PersistenceSQL> list = new ArrayList<PersistenceSQL>();
				list.add(first);
				QUEUE.drainTo(list, MAX_BATCH - 1);
				PersistenceManager pm = new PersistenceManager();
				for (PersistenceSQL sql : list) {
					pm.addSQL(sql);
				}
				pm.commit();
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				log.error("persisting queued SQL", e);
			}
		}
	}
}
