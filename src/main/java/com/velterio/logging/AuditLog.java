package com.velterio.logging;

import com.velterio.concurrent.CxThreadFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Centralized class that logs an audit record for given action. Records are written
 * asynchronously on a single worker thread.
 */
public final class AuditLog
{
	private static final Logger log = LoggerFactory.getLogger(AuditLog.class);

	/** mode settings */
	public static final int NO_TIMING_MODE = 0;

	public static final int START_TIMING_MODE = 1;

	public static final int STOP_TIMING_MODE = 2;

	public static final int STAGE_TIMING_MODE = 3;

	private static Executor executor;

	/**
	 * Start times keyed by category and order id. An entry stays here until a stop or stage
	 * removes it.
	 */
	private static Map<String, Long> timings = new ConcurrentHashMap<String, Long>();

	static
	{
		// Records run one at a time in submission order, so a start is processed before any later
		// stop or stage for the same key.
		executor = Executors.newSingleThreadExecutor(new CxThreadFactory("AuditLogWorker"));
	}

	/**
	 * logs an audit record without timing info
	 * 
	 * @param category
	 *            audit category
	 * @param orderId
	 *            audit key
	 * @param action
	 *            auditted action
	 */
	public static void log(String category, String orderId, String action)
	{
		log(category, orderId, action, NO_TIMING_MODE);
	}

	/**
	 * logs an audit record with timing info and clears the timing record for given category
	 * 
	 * @param category
	 *            audit category
	 * @param orderId
	 *            audit key
	 * @param action
	 *            auditted action
	 */
	public static void logStop(String category, String orderId, String action)
	{
		log(category, orderId, action, STOP_TIMING_MODE);
	}

	/**
	 * logs an audit record with timing info stating beginning of operation
	 * 
	 * @param category
	 *            audit category
	 * @param orderId
	 *            audit key
	 * @param action
	 *            auditted action
	 */
	public static void logStart(String category, String orderId, String action)
	{
		log(category, orderId, action, START_TIMING_MODE);
	}

	/**
	 * logs an audit record with timing info and restarts the timing record for given category
	 * 
	 * @param category
	 *            audit category
	 * @param orderId
	 *            audit key
	 * @param action
	 *            auditted action
	 */
	public static void logStage(String category, String orderId, String action)
	{
		log(category, orderId, action, STAGE_TIMING_MODE);
	}

	/**
	 * Modes other than start, stop or stage log the record and leave the timings untouched.
	 */
	public static void log(final String category, final String orderId, final String action, final int timingMode)
	{
		// Taken on the caller's thread before queuing, so durations span the calls and not the
		// worker's delay.
		final long auditTime = System.nanoTime();

		executor.execute(new Runnable()
		{
			public void run()
			{
				Double execTime = null;

				String key = null;

				if (timingMode == START_TIMING_MODE)
				{
					key = createKey(category, orderId);
					timings.put(key, auditTime);
				}
				else if (timingMode == STOP_TIMING_MODE || timingMode == STAGE_TIMING_MODE)
				{
					key = createKey(category, orderId);

					// A stop or stage without an earlier start logs no duration.
					Long start = timings.remove(key);

					if (start != null)
					{
						// Nanoseconds to milliseconds, so 2,500,000 ns gives 2.5.
						execTime = (auditTime - start) / 1E6;
					}

					if (timingMode == STAGE_TIMING_MODE)
					{
						// A stage closes one interval and opens the next at the same instant.
						timings.put(key, auditTime);
					}
				}

				StringBuffer msg = new StringBuffer();
				msg.append(category);
				msg.append(", ");
				msg.append(orderId);
				msg.append(", ");
				msg.append(action);
				msg.append(", ");
				msg.append(auditTime);

				if (execTime != null)
				{
					msg.append(", ");
					msg.append(execTime);
				}

				log.info(msg.toString());
			}

		});

	}

	/**
	 * Gives "category:orderId". A null category makes the StringBuffer constructor throw
	 * NullPointerException.
	 */
	public static String createKey(String category, String orderId)
	{
		StringBuffer key = new StringBuffer(category);
		key.append(":");
		key.append(orderId);
		return key.toString();
	}

}
