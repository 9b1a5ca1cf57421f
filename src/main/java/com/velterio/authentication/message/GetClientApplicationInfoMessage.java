package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;

/**
 * Server request for the client's application information. The client answers with a
 * ClientApplicationInfoMessage that carries the same requestedBy.
 */
public class GetClientApplicationInfoMessage extends AbstractMessage {

	private static final String REQUESTEDBY = "REQUESTEDBY";

	public GetClientApplicationInfoMessage() {
	}

	public String getRequestedBy() {
		return getString(REQUESTEDBY);
	}

	public void setRequestedBy(String requestedBy) {
		setString(REQUESTEDBY, requestedBy);
	}
}
