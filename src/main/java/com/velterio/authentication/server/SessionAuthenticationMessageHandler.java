/*
 * Answers each authentication message from the session's state alone: login and password-change
 * messages succeed exactly when the session is logged in, logout and the remaining messages always
 * succeed.
 */
package com.velterio.authentication.server;

import com.velterio.authentication.message.ChangePasswordMessage;
import com.velterio.authentication.message.ClearMuffinMessage;
import com.velterio.authentication.message.LoginMessage;
import com.velterio.authentication.message.LogoutMessage;
import com.velterio.authentication.message.MuffinTestMessage;
import com.velterio.message.LicenseAgreementMessage;
import com.velterio.realtime.server.RealTimeSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AuthenticationMessageHandler that keeps no state of its own: it answers from the session, so a
 * password can only be changed by a session that is logged in.
 */
public class SessionAuthenticationMessageHandler implements AuthenticationMessageHandler {

	private static final Logger log = LoggerFactory.getLogger(SessionAuthenticationMessageHandler.class);

	public boolean processMessage(LoginMessage message, RealTimeSession rts) {
		// Logs the outcome with the same check that is returned.
		log.info("login of " + message.getTrader() + (rts.isLoggedIn() ? " succeeded" : " failed"));
		return rts.isLoggedIn();
	}

	public boolean processMessage(LogoutMessage message, RealTimeSession rts) {
		// Logs the session's username, not one from the message.
		log.info("logout of " + rts.getUsername());
		return true;
	}

	public boolean processMessage(LicenseAgreementMessage message, RealTimeSession rts) {
		return true;
	}

	public boolean processMessage(ChangePasswordMessage changePasswordMessage, RealTimeSession rts) {
		// The message content is not checked here; only the session's login state decides.
		return rts.isLoggedIn();
	}

	public boolean processMessage(MuffinTestMessage muffinTestMessage, RealTimeSession rts) {
		return true;
	}

	public boolean processMessage(ClearMuffinMessage clearMuffinMessage, RealTimeSession rts) {
		return true;
	}
}
