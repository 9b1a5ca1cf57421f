/*
 * A message that carries one user name under the USERNAME key, set by the one-argument constructor
 * and read back through the base message's string fields.
 */
package com.velterio.message.server;

import com.velterio.message.AbstractMessage;

public class ClientResendPersistentMessage extends AbstractMessage {

	public static final String USERNAME = "USERNAME";

	public ClientResendPersistentMessage() {
	}

	public ClientResendPersistentMessage(String trader) {
		setString(USERNAME, trader);
	}

	public String getUserName() {
		return getString(USERNAME);
	}

}
