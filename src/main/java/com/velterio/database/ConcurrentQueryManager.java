package com.velterio.database;

import java.util.concurrent.Semaphore;

/**
 * Limits the number of queries run at the same time.
 */
public class ConcurrentQueryManager {

	private final Semaphore permits;

	/**
	 * @param maxConcurrentQueries the number of queries that may run at once
	 */
	public ConcurrentQueryManager(int maxConcurrentQueries) {
		this.permits = new Semaphore(maxConcurrentQueries, true);
	}

	/**
	 * Waits until a query may run.
	 */
	public void acquire() throws InterruptedException {
		permits.acquire();
	}

	/**
	 * Ends a query started by acquire().
	 */
	public void release() {
		permits.release();
	}
}
