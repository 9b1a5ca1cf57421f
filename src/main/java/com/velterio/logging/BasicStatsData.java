/*
 * Holds four timestamps along one message's path (client send, server receipt, start and end of
 * processing) plus a user, and derives network, queue and processing times as differences of
 * neighbouring timestamps; reset clears everything so the object can be reused.
 */
package com.velterio.logging;

public class BasicStatsData {

	private long msgClientSentTimestamp;
	private long msgReceivedTimestamp;
	private long msgStartProcessingTimestamp;
	private long msgFinishProcessingTimestamp;
	private String user;
	
	public void reset(){
		msgClientSentTimestamp = 0;
		msgReceivedTimestamp = 0;
		msgStartProcessingTimestamp = 0;
		msgFinishProcessingTimestamp = 0;
		user = null;
	}
	
	public String getUser()
	{
		return user;
	}

	public void setUser(String user)
	{
		this.user = user;
	}

	public long getMsgClientSentTimestamp() {
		return msgClientSentTimestamp;
	}

	public void setMsgClientSentTimestamp(long msgClientSentTimestamp) {
		this.msgClientSentTimestamp = validateTime(msgClientSentTimestamp);
	}

	public long getMsgReceivedTimestamp() {
		return msgReceivedTimestamp;
	}

	public void setMsgReceivedTimestamp(long msgReceivedTimestamp) {
		this.msgReceivedTimestamp = validateTime(msgReceivedTimestamp);
	}

	public long getMsgStartProcessingTimestamp() {
		return msgStartProcessingTimestamp;
	}

	public void setMsgStartProcessingTimestamp(long msgStartProcessingTimestamp) {
		this.msgStartProcessingTimestamp = validateTime(msgStartProcessingTimestamp);
	}

	public long getMsgFinishProcessingTimestamp() {
		return msgFinishProcessingTimestamp;
	}

	public void setMsgFinishProcessingTimestamp(long msgFinishProcessingTimestamp) {
		this.msgFinishProcessingTimestamp = validateTime(msgFinishProcessingTimestamp);
	}
	
	/**
	 * Any value of zero or below is replaced by the current wall-clock time in milliseconds, so a
	 * setter never stores a non-positive value and only reset brings a field back to 0.
	 */
	private long validateTime(long time){
		if (time <= 0){
			return System.currentTimeMillis();
		}
		return time;
	}
	
	/**
	 * For example, received 1000 and started 1250 gives 250; if start was never set after reset,
	 * the result is negative (0 - 1000 = -1000).
	 */
	public long getQueuedTime(){
		return msgStartProcessingTimestamp - msgReceivedTimestamp;
	}
	
	public long getTime(){
		return msgFinishProcessingTimestamp - msgStartProcessingTimestamp;
	}
	
	public long getNetworkTime(){
		return msgReceivedTimestamp - msgClientSentTimestamp;
	}
}
