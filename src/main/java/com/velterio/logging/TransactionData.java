package com.velterio.logging;

public class TransactionData extends BasicStatsData {
	private String id;
	private int dbCount;
	private long dbTime;
	
	/**
	 * Also clears id and the DB counters, so the instance can be reused for the next transaction.
	 */
	public void reset() {
		super.reset();
		dbTime = 0;
		dbCount = 0;
		id = null;
	}
	
	public long getDbTime() {
		return dbTime;
	}


	/**
	 * Records the time taken to execute a DB call.
	 * 
	 * @param dbTime time taken in ms.
	 */
	public void addDbTime(long dbTime) {
		// Each call counts as one DB call and adds its milliseconds to the total.
		this.dbCount++;
		this.dbTime += dbTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}




	public int getDbCount() {
		return dbCount;
	}
}
