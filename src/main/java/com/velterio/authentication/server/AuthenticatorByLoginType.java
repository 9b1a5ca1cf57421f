/*
 * Extends the shared authentication in AbstractAuthenticator with a step chosen by login type.
 * Each UserAuthenticator is stored under its type, and the type in the login message selects the
 * one that checks the user after authenticate and completes it in finalizeUser. A login type with
 * no registered UserAuthenticator fails both steps with LoginFailureBadLoginTypeException.
 */
package com.velterio.authentication.server;

import com.velterio.authentication.MessagingUser;
import com.velterio.authentication.message.LoginMessage;
import com.velterio.realtime.server.RealTimeSession;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AuthenticatorByLoginType extends AbstractAuthenticator {
	/**
	 * Raw map from login type to UserAuthenticator; a second authenticator with the same type
	 * replaces the first.
	 */
	private Map userAuthenticators = new HashMap();

	/**
	 * Each list element must be a UserAuthenticator, or the cast throws ClassCastException.
	 */
	public void setUserAuthenticators(final List authenticators) {
		Iterator userAuthenticators = authenticators.iterator();
		while(userAuthenticators.hasNext()) {
			UserAuthenticator userAuthenticator = (UserAuthenticator)userAuthenticators.next();
			addUserAuthenticator(userAuthenticator);
		}
	}

	protected void addUserAuthenticator(final UserAuthenticator userAuthenticator) {
		userAuthenticators.put(userAuthenticator.getType(), userAuthenticator);
	}

	/**
	 * @see com.velterio.authentication.server.AbstractAuthenticator#authenticate(LoginMessage, RealTimeSession)
	 */
	@Override
	public MessagingUser authenticate(LoginMessage message, RealTimeSession rts) throws LoginFailureException {
		// The base authentication runs first, so its failures take precedence over an unknown
		// login type.
		MessagingUser user = super.authenticate(message, rts);
		verifyLoginType(message.getLoginType(), user);
		return user;
	}

	private void verifyLoginType(final String loginType, final MessagingUser user) throws LoginFailureException {
		UserAuthenticator userAuthenticator = (UserAuthenticator)userAuthenticators.get(loginType);
		if(userAuthenticator == null) {
			// The text is generic and does not reveal the rejected type.
			throw new LoginFailureBadLoginTypeException("Failed Logging in.");
		}
		userAuthenticator.authenticate(user);
	}

	public void finalizeUser(final LoginMessage message, final RealTimeSession rts, MessagingUser user) throws LoginFailureException {
		UserAuthenticator userAuthenticator = (UserAuthenticator)userAuthenticators.get(message.getLoginType());
		if(userAuthenticator == null) {
			throw new LoginFailureBadLoginTypeException("Failed Logging in.");
		}
		userAuthenticator.finalizeUser(user);
	}

}
