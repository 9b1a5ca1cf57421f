/*
 * Runs logins through a fresh AuthenticationServer wired to an authenticator that accepts any
 * trader name and a persistor whose updates all succeed. Each login creates a session in the
 * shared SessionManager, sets its remote host and processes a LoginMessage on it. The test then
 * reads the session's state and the class names of the messages queued to it. Sessions are looked
 * up by user name afterwards to see which one the manager keeps for that user. Sessions are
 * removed at the end of each test because the SessionManager is a singleton.
 */
package com.velterio.realtime.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velterio.authentication.MessagingUser;
import com.velterio.authentication.User;
import com.velterio.authentication.message.DuplicateLoginMessage;
import com.velterio.authentication.message.LoginFailedMessage;
import com.velterio.authentication.message.LoginMessage;
import com.velterio.authentication.message.LoginSuccessMessage;
import com.velterio.authentication.server.AuthenticationPersistor;
import com.velterio.authentication.server.AuthenticationServer;
import com.velterio.authentication.server.Authenticator;
import com.velterio.message.AbstractMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Logins through the AuthenticationServer as the sessions see them: a second login of a user
 * replaces the first session, which is flagged as a duplicate and told so; too many duplicate
 * logins in a row deny the next one.
 */
public class SessionManagerTest {

	/** Knows every user, with password "pw". */
	static class TestAuthenticator implements Authenticator {
		/**
		 * Builds a new User named after the login's trader, with the password that the login
		 * helper sends, so every login in this test passes the password check.
		 */
		public MessagingUser authenticate(LoginMessage msg, RealTimeSession connection) {
			User user = new User();
			user.setUsername(msg.getTrader());
			user.setPassword("pw");
			return user;
		}

		/**
		 * Nothing to finish for a test user.
		 */
		public void finalizeUser(LoginMessage message, RealTimeSession rts, MessagingUser user) {
		}
	}

	/**
	 * Reports every update as done, gives no business dates, and finds no stored user by name.
	 */
	static class TestPersistor implements AuthenticationPersistor {
		public Date[] getGlobalBusinessDate() {
			return null;
		}

		public boolean updateFailedLoginAttempts(MessagingUser user, String password) {
			return true;
		}

		public boolean updateLoginTime(MessagingUser user) {
			return true;
		}

		public boolean updatePassword(MessagingUser user, String password) {
			return true;
		}

		public MessagingUser getUser(String trader, boolean loadDeps) {
			return null;
		}
	}

	private static AuthenticationServer newServer() {
		AuthenticationServer server = new AuthenticationServer();
		server.setAuthenticator(new TestAuthenticator());
		server.setAuthenticationPersistor(new TestPersistor());
		return server;
	}

	/**
	 * Each call makes a new session under the given id, so repeated logins of one user come from
	 * distinct sessions.
	 */
	private static RealTimeSession login(AuthenticationServer server, String id, String username) {
		RealTimeSession rts = SessionManager.getInstance().createSession(id);
		rts.setRemoteHost("10.0.0.1");
		server.processAuthenticationRequest(new LoginMessage(username, "pw", "API"), rts);
		return rts;
	}

	/**
	 * Reads from id 0 as many messages as are active, giving every message queued to the session
	 * in order; with none active it skips the read and returns an empty list.
	 */
	private static List<String> queued(RealTimeSession rts) {
		List<String> classes = new ArrayList<String>();
		int active = rts.getMessageQueue().getActiveMessageCount();
		if (active > 0) {
			for (AbstractMessage m : rts.getMessageQueue().getMessages(0, active, 0)) {
				classes.add(m.getFullClassName());
			}
		}
		return classes;
	}

	@Test
	public void secondLoginOfTheSameUserIsFlaggedAsDuplicate() {
		AuthenticationServer server = newServer();
		RealTimeSession first = login(server, "dup-1", "alice");
		assertTrue(first.isLoggedIn());
		assertSame(first, SessionManager.getInstance().getSession("alice"));

		// The same user logs in again from a second session.
		RealTimeSession second = login(server, "dup-2", "alice");

		assertTrue(first.isDuplicateLogin());
		assertFalse(first.isLoggedIn());
		assertFalse(second.isDuplicateLogin());
		assertTrue(second.isLoggedIn());
		assertSame(second, SessionManager.getInstance().getSession("alice"));
		// The replaced session first got its own login success and last the duplicate-login
		// notice; the new session got only its login success.
		List<String> toFirst = queued(first);
		assertEquals(LoginSuccessMessage.class.getName(), toFirst.get(0));
		assertEquals(DuplicateLoginMessage.class.getName(), toFirst.get(toFirst.size() - 1));
		assertEquals("[" + LoginSuccessMessage.class.getName() + "]", queued(second).toString());

		// the replaced session ending does not log the user's new session off
		SessionManager.getInstance().removeSession(first);
		assertSame(second, SessionManager.getInstance().getSession("alice"));
		SessionManager.getInstance().removeSession(second);
	}

	@Test
	public void tooManyDuplicateLoginsDenyTheNextLogin() {
		AuthenticationServer server = newServer();
		RealTimeSession last = null;
		// Seven logins of one user in a row, from ids many-0 to many-6, each replacing the one
		// before; all of them are expected to succeed.
		for (int i = 0; i < 7; i++) {
			last = login(server, "many-" + i, "carol");
		}
		assertSame(last, SessionManager.getInstance().getSession("carol"));

		// The eighth login in a row, as many-7, is the one refused.
		RealTimeSession denied = login(server, "many-7", "carol");

		assertFalse(denied.isLoggedIn());
		// The refused session's queue holds just a LoginFailedMessage, and the user's session
		// stays the seventh one.
		assertEquals("[" + LoginFailedMessage.class.getName() + "]", queued(denied).toString());
		assertSame(last, SessionManager.getInstance().getSession("carol"));
		SessionManager.getInstance().removeSession(last);
		SessionManager.getInstance().removeSession(denied);
	}
}
