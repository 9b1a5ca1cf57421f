package com.velterio.realtime.server;

import com.velterio.authentication.MessagingUser;
import com.velterio.message.AbstractMessage;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.realtime.connection.AbstractMessageQueue;
import com.velterio.realtime.connection.MessageDispatcher;
import com.velterio.realtime.connection.QueuedExternalMessageDispatcher;
import com.velterio.realtime.connection.bulk.BulkAccountMessageProcessor;
import com.velterio.realtime.connection.bulk.BulkAccountMessageQueue;
import com.velterio.realtime.wireformat.CxTextWireFormat;
import com.velterio.realtime.wireformat.WireFormat;
import com.velterio.util.cache.AbstractPersonalCacheHandler;
import com.velterio.util.cache.AbstractServerCacheHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The server side of one connected client. It holds the client's user and login state, the queue of
 * messages waiting for the client (numbered 0, 1, 2, ... in the order they are queued), the
 * dispatcher that fills that queue, the processor of the client's inbound messages and the wire
 * format the client talks.
 * <p>
 * A bulk account connection (a parent session) carries child sessions, one per user logged in
 * through it; a child's outbound messages go to its parent's queue.
 * <p>
 * Sessions are made and registered by SessionManager.
 */
public class RealTimeSession implements Messageable {

	private static final Logger log = LoggerFactory.getLogger(RealTimeSession.class);

	private static final long serialVersionUID = 1L;

	private static final String ID = "ID";
	private static final String USERNAME = "USERNAME";
	private static final String LOGINTYPE = "LOGINTYPE";
	private static final String REMOTEHOST = "REMOTEHOST";
	private static final String APPLICATIONVERSION = "APPLICATIONVERSION";
	private static final String CREATINGMEMBER = "CREATINGMEMBER";

	private String id;
	private String username;
	private MessagingUser user;
	private String loginType;
	private volatile boolean loggedIn;
	private volatile boolean loginComplete;
	private volatile boolean duplicateLogin;
	private boolean closed;
	private String remoteHost;
	private String javaVersion;
	private String applicationVersion;
	private boolean marketer;
	private String desk;
	private boolean seenLicAgreement;
	private boolean clientShowing;
	private boolean bulkAccountConnection;
	private RealTimeSession bulkRTS;
	private String sessionCreatingServerMember;
	private final List<AbstractPersonalCacheHandler> personalCaches = new ArrayList<AbstractPersonalCacheHandler>();
	private volatile Integer lastMessageIdReceived;
	private long downloadSize;
	private long loginDownloadSize;
	private final AtomicInteger getIds = new AtomicInteger();
	private final AtomicInteger postIds = new AtomicInteger();

	private transient WireFormat wireFormat = new CxTextWireFormat(false);
	private transient AbstractMessageQueue messageQueue;
	private transient MessageDispatcher messageDispatcher;
	private transient PersistentMessageProcessor messageProcessor;

	/**
	 * A session read from a message; it has no queue and sends nothing.
	 */
	public RealTimeSession() {
	}

	/**
	 * A session of a client connection, with its own outbound queue, dispatcher and inbound
	 * processor.
	 */
	public RealTimeSession(String id) {
		this.id = id;
		this.sessionCreatingServerMember = ServerGroupAdapter.getInstance().getMemberName();
		this.messageQueue = AbstractMessageQueue.getServerMessageQueue(id, this, false, null);
		this.messageDispatcher = new QueuedExternalMessageDispatcher(messageQueue);
		this.messageProcessor = new PersistentMessageProcessor(this);
	}

	/**
	 * A session whose outbound messages go through the given dispatcher (e.g. over JMS); it has
	 * no queue of its own.
	 */
	protected RealTimeSession(String id, MessageDispatcher messageDispatcher) {
		this.id = id;
		this.sessionCreatingServerMember = ServerGroupAdapter.getInstance().getMemberName();
		this.messageDispatcher = messageDispatcher;
		this.messageProcessor = new PersistentMessageProcessor(this);
	}

	/**
	 * A child session of the bulk account connection parent: its outbound messages go to the
	 * parent's queue, marked with the child's user.
	 */
	static RealTimeSession newBulkSession(String id, RealTimeSession parent) {
		RealTimeSession child = new RealTimeSession();
		child.id = id;
		child.sessionCreatingServerMember = parent.sessionCreatingServerMember;
		child.remoteHost = parent.remoteHost;
		child.javaVersion = parent.javaVersion;
		child.applicationVersion = parent.applicationVersion;
		child.wireFormat = parent.wireFormat;
		child.bulkRTS = parent;
		child.messageQueue = new BulkAccountMessageQueue(id, parent.getMessageQueue(), child);
		child.messageDispatcher = new QueuedExternalMessageDispatcher(child.messageQueue);
		child.messageProcessor = new PersistentMessageProcessor(child);
		return child;
	}

	/**
	 * Sends a message to this session's client: it is queued, numbered, until the client fetches
	 * it.
	 */
	public void sendMessage(AbstractMessage message) {
		MessageDispatcher dispatcher = messageDispatcher;
		if (dispatcher == null || message == null) {
			log.debug("session {} cannot send {}", id, message);
			return;
		}
		dispatcher.dispatch(message, this);
	}

	/**
	 * @return the queue of the messages waiting for the client; the servlet takes them with
	 *         getMessages(nextMessageId, ...)
	 */
	public AbstractMessageQueue getMessageQueue() {
		return messageQueue;
	}

	public MessageDispatcher getMessageDispatcher() {
		return messageDispatcher;
	}

	/**
	 * @return the processor of the client's inbound messages; the servlet hands it each posted
	 *         packet with process(messages, session)
	 */
	public PersistentMessageProcessor getMessageProcessor() {
		return messageProcessor;
	}

	/**
	 * Makes this session the connection of a bulk account: its inbound messages log users in and
	 * out of child sessions and are passed to them.
	 */
	public void configureThisSessionAsBulkConnection() {
		bulkAccountConnection = true;
		messageProcessor = new BulkAccountMessageProcessor(this);
	}

	/**
	 * Ends this session: it leaves its topics, its queue is emptied, its processor stops and its
	 * personal caches are dropped. Called by SessionManager.
	 */
	synchronized void close() {
		loggedIn = false;
		if (closed) {
			return;
		}
		closed = true;
		if (messageDispatcher != null) {
			messageDispatcher.shutdown();
		}
		if (messageProcessor != null) {
			messageProcessor.cleanup();
		}
		List<AbstractPersonalCacheHandler> caches;
		synchronized (personalCaches) {
			caches = new ArrayList<AbstractPersonalCacheHandler>(personalCaches);
			personalCaches.clear();
		}
		for (AbstractPersonalCacheHandler cache : caches) {
			AbstractServerCacheHandler.removeCacheHandler(cache);
		}
	}

	/**
	 * The session id; the same as getSessionId().
	 */
	public String getId() {
		return id;
	}

	public String getSessionId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * Sets the name of the session's user.
	 */
	public void setName(String username) {
		this.username = username;
	}

	public MessagingUser getUser() {
		return user;
	}

	public void setUser(MessagingUser user) {
		this.user = user;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	/**
	 * @return true from SessionManager.login until the session logs off or ends
	 */
	public boolean isLoggedIn() {
		return loggedIn;
	}

	void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	/**
	 * @return true once the client has finished its start-up after login
	 */
	public boolean isLoginComplete() {
		return loginComplete;
	}

	public void setLoginComplete(boolean loginComplete) {
		this.loginComplete = loginComplete;
	}

	/**
	 * @return true once a later login of the same user has replaced this session
	 */
	public boolean isDuplicateLogin() {
		return duplicateLogin;
	}

	void setDuplicateLogin(boolean duplicateLogin) {
		this.duplicateLogin = duplicateLogin;
	}

	public String getRemoteHost() {
		return remoteHost;
	}

	public void setRemoteHost(String remoteHost) {
		this.remoteHost = remoteHost;
	}

	public String getJavaVersion() {
		return javaVersion;
	}

	public void setJavaVersion(String javaVersion) {
		this.javaVersion = javaVersion;
	}

	public String getApplicationVersion() {
		return applicationVersion;
	}

	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}

	public boolean isMarketer() {
		return marketer;
	}

	public void setIsMarketer(boolean marketer) {
		this.marketer = marketer;
	}

	public void setDesk(String desk) {
		this.desk = desk;
	}

	/**
	 * @return the primary legal entity of the session's user, or null before login
	 */
	public String getLegalEntity() {
		return user == null ? null : user.getPrimaryLegalEntity();
	}

	/**
	 * @return true for a session of the trading API
	 */
	public boolean isAPISession() {
		return "API".equals(loginType);
	}

	/**
	 * @return true if the client may be told to restart itself at the reset time: desktop clients
	 *         may, API and bulk account sessions may not
	 */
	public boolean canAutoRestart() {
		return !isAPISession() && !isBulkAccountSession() && !bulkAccountConnection;
	}

	public void setSeenLicAgreement(boolean seenLicAgreement) {
		this.seenLicAgreement = seenLicAgreement;
	}

	public void setClientShowing(boolean clientShowing) {
		this.clientShowing = clientShowing;
	}

	/**
	 * @return true for a child session of a bulk account connection
	 */
	public boolean isBulkAccountSession() {
		return bulkRTS != null;
	}

	/**
	 * @return true for the connection of a bulk account, the parent of child sessions
	 */
	public boolean isBulkAccountConnection() {
		return bulkAccountConnection;
	}

	/**
	 * @return the parent of this child session, or null
	 */
	public RealTimeSession getBulkRTS() {
		return bulkRTS;
	}

	/**
	 * Moves this child session to another parent connection.
	 */
	public void setBulkRTS(RealTimeSession bulkRTS) {
		this.bulkRTS = bulkRTS;
		if (messageQueue instanceof BulkAccountMessageQueue && bulkRTS != null) {
			((BulkAccountMessageQueue) messageQueue).setBulkMessageQueue(bulkRTS.getMessageQueue());
		}
	}

	public WireFormat getWireFormat() {
		return wireFormat;
	}

	public void setWireFormat(WireFormat wireFormat) {
		this.wireFormat = wireFormat;
	}

	/**
	 * @return true if messages to this client must be translated down to its older version
	 */
	public boolean needsMessageTranslation() {
		return applicationVersion != null && ServerMessenger.getMessagingTranslationServer().isTranslationOn();
	}

	/**
	 * @return the id of the last inbound message processed, or null
	 */
	public Integer getLastMessageIdReceived() {
		return lastMessageIdReceived;
	}

	public void setLastMessageIdReceived(Integer lastMessageIdReceived) {
		this.lastMessageIdReceived = lastMessageIdReceived;
	}

	/**
	 * @return the name of the server member that made this session
	 */
	public String getSessionCreatingServerMember() {
		return sessionCreatingServerMember;
	}

	/**
	 * @return the cache filter class of this session: none, so each cache uses its own
	 */
	public Class getCacheFilterClass() {
		return null;
	}

	/**
	 * Registers a cache of this session's user; it is dropped when the session ends.
	 */
	public void registerPersonalCache(AbstractPersonalCacheHandler cache) {
		synchronized (personalCaches) {
			personalCaches.add(cache);
		}
	}

	/**
	 * Counts bytes sent to the client.
	 */
	public synchronized void updateDownloadSize(int size) {
		downloadSize += size;
	}

	/**
	 * Counts bytes sent to the client while it logs in.
	 */
	public synchronized void updateLoginDownloadSize(int size) {
		loginDownloadSize += size;
	}

	/**
	 * @return the number of the next GET request of this session, from 0
	 */
	public int getNextGetID() {
		return getIds.getAndIncrement();
	}

	/**
	 * @return the number of the next POST request of this session, from 0
	 */
	public int getNextPostID() {
		return postIds.getAndIncrement();
	}

	public boolean auditHTTPRequests() {
		return false;
	}

	public boolean auditOutgoingMessages() {
		return false;
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(ID, id);
		ma.setString(USERNAME, username);
		ma.setString(LOGINTYPE, loginType);
		ma.setString(REMOTEHOST, remoteHost);
		ma.setString(APPLICATIONVERSION, applicationVersion);
		ma.setString(CREATINGMEMBER, sessionCreatingServerMember);
	}

	public void populate(MessageableReader ma) {
		id = ma.getString(ID);
		username = ma.getString(USERNAME);
		loginType = ma.getString(LOGINTYPE);
		remoteHost = ma.getString(REMOTEHOST);
		applicationVersion = ma.getString(APPLICATIONVERSION);
		sessionCreatingServerMember = ma.getString(CREATINGMEMBER);
	}

	@Override
	public String toString() {
		return "RealTimeSession[" + id + ", " + username + "]";
	}
}
