package com.velterio.realtime.server.configuration;

/**
 * The support addresses the server mails its alerts to.
 */
public class SupportConfigurator {

	private String codeEmailAddress = "codesupport@localhost";
	private String generalEmailAddress = "support@localhost";

	public String getCodeEmailAddress() {
		return codeEmailAddress;
	}

	public void setCodeEmailAddress(String codeEmailAddress) {
		this.codeEmailAddress = codeEmailAddress;
	}

	public String getGeneralEmailAddress() {
		return generalEmailAddress;
	}

	public void setGeneralEmailAddress(String generalEmailAddress) {
		this.generalEmailAddress = generalEmailAddress;
	}
}
