/*
 * Message carrying one boolean setting, whether the connection is kept alive, stored under the
 * CONNECTIONKEEPALIVE field key.
 */
package com.velterio.message;

public class ClientConfigMessage extends AbstractMessage {
	public static String CONNECTIONKEEPALIVE = "CONNECTIONKEEPALIVE";

	public void setConnectionKeepAlive(Boolean connectionKeepAlive) {
		setBoolean(CONNECTIONKEEPALIVE, connectionKeepAlive);
	}

	public Boolean getConnectionKeepAlive() {
		return getBoolean(CONNECTIONKEEPALIVE);
	}
}
