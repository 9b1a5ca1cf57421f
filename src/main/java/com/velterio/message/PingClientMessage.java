/*
 * Ping message marked as protocol traffic that carries a session id and a start time, stamped in
 * milliseconds when built from a session id.
 */
package com.velterio.message;

public class PingClientMessage extends AbstractMessage implements ProtocolMessage {

	public static String PINGSESSIONID = "PINGSESSIONID";
	public static String STARTTIME = "STARTTIME";
	public static String REACHCLIENTTIME = "REACHCLIENTTIME";

	public PingClientMessage() {
	}

	public PingClientMessage(String sessionId) {
		setString(PINGSESSIONID, sessionId);
		setLong(STARTTIME, new Long(System.currentTimeMillis()));
	}

	public void setPingSessionId(String sessionId) {
		setString(PINGSESSIONID, sessionId);
	}

	public String getPingSessionId() {
		return getString(PINGSESSIONID);
	}

	public void setStartTime(long startTime) {
		setLong(STARTTIME, new Long(startTime));
	}

	/**
	 * Returns 0 when no start time is stored, for instance on an instance made with the
	 * no-argument constructor whose start time was never set.
	 */
	public long getStartTime() {
		Long l = getLong(STARTTIME);
		if (l != null) {
			return l.longValue();
		} else
			return 0;
	}

	/**
	 * Stored under REACHCLIENTTIME; nothing in this class reads it back.
	 */
	public void setReachClientTime(long clientTime) {
		setLong(REACHCLIENTTIME, new Long(clientTime));
	}

}
