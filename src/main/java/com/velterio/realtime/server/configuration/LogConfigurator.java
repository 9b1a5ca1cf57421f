/*
 * Holds fixed message logging and audit settings: the final fields have no setters, so each getter
 * always returns the value set here.
 */
package com.velterio.realtime.server.configuration;

/**
 * Settings of the server's message logging and audit.
 */
public class LogConfigurator {

	private final boolean logMessageSize = false;
	/**
	 * Boxed as an Integer, unlike the per-cycle count, but never null here.
	 */
	private final Integer messageAuditMaxQueueSize = Integer.valueOf(10000);
	private final int messageAuditMaxNumberOfPersistencePerCycle = 500;

	public boolean getLogMessageSize() {
		return logMessageSize;
	}

	public Integer getMessageAuditMaxQueueSize() {
		return messageAuditMaxQueueSize;
	}

	public int getMessageAuditMaxNumberOfPersistencePerCycle() {
		return messageAuditMaxNumberOfPersistencePerCycle;
	}
}
