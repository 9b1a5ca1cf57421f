package com.velterio.realtime.server.configuration;

/**
 * The support addresses the server mails its alerts to.
 */
public class SupportConfigurator {

	private final String codeEmailAddress = "codesupport@localhost";
	private final String generalEmailAddress = "support@localhost";

	public String getCodeEmailAddress() {
		return codeEmailAddress;
	}

	public String getGeneralEmailAddress() {
		return generalEmailAddress;
	}
}
