package com.velterio.logging;

import java.util.Date;

/**
 * Interface for Physically persisting the records from the
 * SystemStatisticsManager.java class.
 *
 * Implementations of this interface are plugged into the 
 * SystemStatisticsManager.
 * 
 */
public interface SystemStatisticsPersistence {

	/**
	 * Persist a single performance log record.
	 *
	 * @param logCategory category of the record, e.g. "Trans".
	 * @param logType transaction type, e.g. "Logon".
	 * @param id transaction id, null for logons.
	 * @param timestamp time written to the statistics log file.
	 * @param user user of the transaction.
	 * @return status reported by the implementation.
	 */
	boolean recordPerfLogUsed(String logCategory, String logType, String id, Date timestamp, String user, Long networkTime, Long queuedTime, Long time, Integer dbCalls, Long dbTime);

}
