package com.velterio.authentication.server;

import com.velterio.authentication.AbstractUser;
import com.velterio.authentication.MessagingUser;

/**
 * UserAuthenticator of the "API" login type, the one API clients log in with: only API users
 * (user type API or API GUI) may use it, and they get their messages acknowledged automatically,
 * having no screen to do it.
 */
public class APIUserAuthenticator implements UserAuthenticator {

	public static final String TYPE = "API";

	public String getType() {
		return TYPE;
	}

	public void authenticate(MessagingUser messagingUser) throws LoginFailureException {
		String userType = messagingUser.getUserType();
		if (!AbstractUser.APIUSER.equals(userType) && !AbstractUser.APIGUIUSER.equals(userType)) {
			throw new LoginFailureBadLoginTypeException("Failed Logging in.");
		}
	}

	public void finalizeUser(MessagingUser messagingUser) {
		messagingUser.setAutoAck(Boolean.TRUE);
	}
}
