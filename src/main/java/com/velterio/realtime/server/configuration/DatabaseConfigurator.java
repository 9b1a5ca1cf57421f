package com.velterio.realtime.server.configuration;

/**
 * Settings of the server's database use.
 */
public class DatabaseConfigurator {

	private boolean stopMessageAudit = true;

	/**
	 * @return true while message and HTTP auditing to the database is switched off
	 */
	public boolean getStopMessageAudit() {
		return stopMessageAudit;
	}

	public void setStopMessageAudit(boolean stopMessageAudit) {
		this.stopMessageAudit = stopMessageAudit;
	}
}
