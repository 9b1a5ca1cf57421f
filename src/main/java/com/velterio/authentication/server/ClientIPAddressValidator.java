/*
 * Contract for checking a user's client address on a session, returning a String result.
 */
package com.velterio.authentication.server;

import com.velterio.authentication.MessagingUser;
import com.velterio.realtime.server.RealTimeSession;

public interface ClientIPAddressValidator {
	public String validateClientAddress(MessagingUser user, RealTimeSession rts);
}
