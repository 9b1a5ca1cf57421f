package com.velterio.realtime.server;

import com.velterio.crypto.KeyManager;
import com.velterio.message.AbstractMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the sessions of the connected clients: by session id from creation, and by user name while
 * logged in (one session per user).
 */
public class SessionManager {

	private static final Logger log = LoggerFactory.getLogger(SessionManager.class);

	/** Topic every logged-in session observes. */
	private static final String ALL_TOPIC = "ALL";

	/** More duplicate logins of one user than this within the window deny its next login. */
	private static final int MAX_DUPLICATE_LOGINS = 5;
	private static final long DUPLICATE_LOGIN_WINDOW = 5 * 60 * 1000L;

	/** A session replaced by a later login stays this long, so its client can fetch the notice. */
	private static final long DUPLICATE_SESSION_LINGER_SECONDS = 30;

	private static final SessionManager instance = new SessionManager();

	private final Map<String, RealTimeSession> sessionsById = new ConcurrentHashMap<String, RealTimeSession>();
	private final Map<String, RealTimeSession> sessionsByUser = new ConcurrentHashMap<String, RealTimeSession>();
	private final Map<String, LinkedList<Long>> duplicateLogins = new ConcurrentHashMap<String, LinkedList<Long>>();

	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "SessionManager");
			t.setDaemon(true);
			return t;
		}
	});

	private SessionManager() {
	}

	public static SessionManager getInstance() {
		return instance;
	}

	/**
	 * Makes and registers the session of a new client connection.
	 *
	 * @param sessionId the id of the session, unique on this server
	 */
	public RealTimeSession createSession(String sessionId) {
		RealTimeSession rts = new RealTimeSession(sessionId);
		addSession(rts);
		return rts;
	}

	/**
	 * Registers a session made elsewhere (e.g. a JMSRealTimeSession) under its id.
	 */
	public void addSession(RealTimeSession rts) {
		sessionsById.put(rts.getId(), rts);
	}

	/**
	 * Makes a child session of a bulk account connection; it is registered when it logs in.
	 */
	public RealTimeSession getNewBulkSession(String newId, RealTimeSession bulkParent) {
		return RealTimeSession.newBulkSession(newId, bulkParent);
	}

	/**
	 * @return the logged-in session of the user, or null
	 */
	public RealTimeSession getSession(String username) {
		return username == null ? null : sessionsByUser.get(username);
	}

	/**
	 * @return the session with the id, or null
	 */
	public RealTimeSession getSessionById(String id) {
		return id == null ? null : sessionsById.get(id);
	}

	public boolean isLoggedIn(String username) {
		return getSession(username) != null;
	}

	/**
	 * @return the logged-in sessions
	 */
	public Enumeration getAllActiveClients() {
		return Collections.enumeration(new ArrayList<RealTimeSession>(sessionsByUser.values()));
	}

	/**
	 * Logs the session in as its user (set before with setName): it becomes the user's session
	 * and observes the topic "ALL".
	 */
	public void login(RealTimeSession rts) {
		rts.setLoggedIn(true);
		sessionsById.put(rts.getId(), rts);
		sessionsByUser.put(rts.getUsername(), rts);
		ServerMessenger.getInstance().addTopicObserver(ALL_TOPIC, rts);
		log.info("login " + rts.getUsername() + " session " + rts.getId());
	}

	/**
	 * Queues the login reply for the client.
	 */
	public void queueLoginMessage(AbstractMessage message, RealTimeSession rts) {
		rts.sendMessage(message);
	}

	/**
	 * Logs the session's user off. The session of a client connection stays until it is removed,
	 * so the client still gets what is queued; a bulk account child session ends at once.
	 */
	public void clientLoggedOff(RealTimeSession rts) {
		log.info("logoff " + rts.getUsername() + " session " + rts.getId());
		if (rts.isBulkAccountSession()) {
			removeSession(rts);
			return;
		}
		rts.setLoggedIn(false);
		if (rts.getUsername() != null) {
			sessionsByUser.remove(rts.getUsername(), rts);
		}
		if (rts.getMessageDispatcher() != null) {
			ServerMessenger.getInstance().removeTopicObserver(ALL_TOPIC, rts.getMessageDispatcher());
		}
	}

	/**
	 * Marks the session as replaced by a later login of its user.
	 */
	public void flagDuplicateLogin(String sessionId) {
		RealTimeSession rts = getSessionById(sessionId);
		if (rts == null) {
			return;
		}
		rts.setDuplicateLogin(true);
		String username = rts.getUsername();
		if (username != null) {
			LinkedList<Long> times = duplicateLogins.computeIfAbsent(username, u -> new LinkedList<Long>());
			synchronized (times) {
				times.add(Long.valueOf(System.currentTimeMillis()));
			}
		}
		log.warn("duplicate login of " + username + ", session " + sessionId);
	}

	/**
	 * @return true if the user logged in again too often in a short time to be let in now
	 */
	public boolean denyLoginUponExcessiveDuplicateLogin(String username) {
		LinkedList<Long> times = username == null ? null : duplicateLogins.get(username);
		if (times == null) {
			return false;
		}
		long since = System.currentTimeMillis() - DUPLICATE_LOGIN_WINDOW;
		synchronized (times) {
			for (Iterator<Long> it = times.iterator(); it.hasNext();) {
				if (it.next().longValue() < since) {
					it.remove();
				}
			}
			return times.size() > MAX_DUPLICATE_LOGINS;
		}
	}

	/**
	 * Ends the session at once.
	 */
	public void removeSession(RealTimeSession rts) {
		removeSession(rts, false);
	}

	/**
	 * Ends the session.
	 *
	 * @param duplicate true if a later login of its user replaces it: it is logged off at once and
	 *                  ended shortly after, so its client can still fetch what was queued for it
	 */
	public void removeSession(final RealTimeSession rts, boolean duplicate) {
		if (rts == null) {
			return;
		}
		if (rts.getUsername() != null) {
			sessionsByUser.remove(rts.getUsername(), rts);
		}
		if (duplicate) {
			rts.setLoggedIn(false);
			scheduler.schedule(new Runnable() {
				public void run() {
					removeSession(rts, false);
				}
			}, DUPLICATE_SESSION_LINGER_SECONDS, TimeUnit.SECONDS);
			return;
		}
		sessionsById.remove(rts.getId(), rts);
		rts.close();
		KeyManager keyManager = KeyManager.getInstance();
		if (keyManager != null) {
			keyManager.removeSecret(rts.getId());
		}
		log.info("removed session " + rts.getId() + " of " + rts.getUsername());
	}
}
