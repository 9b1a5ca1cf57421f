package com.velterio.realtime.server.configuration;

/**
 * Settings of the server's message logging and audit.
 */
public class LogConfigurator {

	private boolean logMessageSize = false;
	private Integer messageAuditMaxQueueSize = Integer.valueOf(10000);
	private int messageAuditMaxNumberOfPersistencePerCycle = 500;

	public boolean getLogMessageSize() {
		return logMessageSize;
	}

	public void setLogMessageSize(boolean logMessageSize) {
		this.logMessageSize = logMessageSize;
	}

	public Integer getMessageAuditMaxQueueSize() {
		return messageAuditMaxQueueSize;
	}

	public void setMessageAuditMaxQueueSize(Integer messageAuditMaxQueueSize) {
		this.messageAuditMaxQueueSize = messageAuditMaxQueueSize;
	}

	public int getMessageAuditMaxNumberOfPersistencePerCycle() {
		return messageAuditMaxNumberOfPersistencePerCycle;
	}

	public void setMessageAuditMaxNumberOfPersistencePerCycle(int messageAuditMaxNumberOfPersistencePerCycle) {
		this.messageAuditMaxNumberOfPersistencePerCycle = messageAuditMaxNumberOfPersistencePerCycle;
	}
}
