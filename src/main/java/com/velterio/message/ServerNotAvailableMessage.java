/*
 * Message holding one optional reason string under the REASON key.
 */
package com.velterio.message;

public class ServerNotAvailableMessage extends AbstractMessage {

	public final static String REASON = "REASON";

	public ServerNotAvailableMessage() {
	}

	public ServerNotAvailableMessage(String reason) {
		setReason(reason);
	}

	public void setReason(String reason) {
		setString(REASON, reason);
	}

	public String getReason() {
		return getString(REASON);
	}
}
