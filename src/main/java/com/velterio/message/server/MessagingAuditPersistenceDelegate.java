/*
 * Collects audit records for real-time messaging as parameterized SQL statements and persists them
 * asynchronously. Entry points build a PersistenceSQL with its bind parameters for a message
 * insert, an HTTP GET/POST insert, an update with client-reported times, or a ping response time
 * insert, and hand it to a shared static queue instead of executing it. The first construction of
 * the singleton creates that queue. A timer drains the queue once a second and commits each batch
 * through a fresh PersistenceManager. A global stop flag and per-session switches decide whether
 * message and HTTP audits are queued at all.
 */
package com.velterio.message.server;

import com.velterio.authentication.message.LoginMessage;
import com.velterio.database.AbstractDatabaseAccessService;
import com.velterio.database.PersistenceManager;
import com.velterio.database.PersistenceSQL;
import com.velterio.message.AbstractMessage;
import com.velterio.message.ClientAuditTimes;
import com.velterio.realtime.server.QueuedPersistenceSQLProcessThread;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.configuration.ServerConfiguration;
import com.velterio.realtime.wireformat.TextWireFormat;
import com.velterio.realtime.wireformat.WireFormat;
import com.velterio.spring.SpringRegistry;
import com.velterio.util.FastByteArrayOutputStream;
import com.velterio.util.Singleton;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;

public class MessagingAuditPersistenceDelegate extends AbstractDatabaseAccessService implements Singleton {
	
	/**
	 * Shared by every caller through the singleton, created once in the constructor and then used
	 * without further locking by every enqueueing method.
	 */
	static AuditPersistanceQueue messagingAuditPersistenceQueue;
	
	private static volatile MessagingAuditPersistenceDelegate instance = null;

	private static final String SESSIONID = "SESSIONID";
	private static final String SESSIONREQUESTID = "SESSIONREQUESTID";
	private static final String SESSIONMESSAGEID = "SESSIONMESSAGEID";
	private static final String SESSIONMESSAGEIDFROM = "SESSIONMESSAGEIDFROM";
	private static final String SESSIONMESSAGEIDTO = "SESSIONMESSAGEIDTO";

	private static final String CLIENTNAME = "CLIENTNAME";
	private static final String QUEUEDTIME = "QUEUEDTIME";

	private static final String EXTRACTEDTIME = "EXTRACTEDTIME";
	private static final String PROCESSEDTIME = "PROCESSEDTIME";
	private static final String DELIVEREDTIME = "DELIVEREDTIME";
	private static final String ISINCOMINGMESSAGE = "ISINCOMINGMESSAGE";

	private static final String ISPOSTREQUEST = "ISPOSTREQUEST";

	private static final String WIRE_FORMAT = "wireFormat";

	/**
	 * ID comes from a sequence and CREATEDTIME from the database clock, which leaves 12
	 * placeholders that auditMessage fills in column order.
	 */
	private final static String INSERT_MSG_AUDIT_SQL =
			"insert into MESSENGERAUDIT (ID," + SESSIONID + ",CLASS,ROOM," + CLIENTNAME + ",CREATEDTIME," + SESSIONMESSAGEID + "," + QUEUEDTIME + ","
					+ EXTRACTEDTIME + "," + PROCESSEDTIME + "," + DELIVEREDTIME + "," + ISINCOMINGMESSAGE + "," + WIRE_FORMAT + ",SERIALIZEDMESSAGE) "
					+ "values (MESSENGERAUDITIDSEQ.nextval, ?, ?, ?, ?, sysdate, ?, ?, ?, ?, ?, ?, ?,?)";
	/**
	 * Matches an audited row by session, incoming flag and message id, and binds its five
	 * parameters in the order used by updateAuditedOutgoingMessagesWithClientTimes.
	 */
	private final static String UPDATE_MSG_AUDIT_SQL =
			"update MESSENGERAUDIT set EXTRACTEDTIME = ?, PROCESSEDTIME = ?   where " + SESSIONID + " = ?  and " + ISINCOMINGMESSAGE + " = ?  "
					+ "and " + SESSIONMESSAGEID + " = ? ";

	private final static String INSERT_HTTP_AUDIT_SQL =
			"insert into HTTPAUDIT (ID," + SESSIONID + ",USERNAME," + ISPOSTREQUEST + "," + SESSIONREQUESTID + "," + SESSIONMESSAGEIDFROM + ","
					+ SESSIONMESSAGEIDTO + ") values (HTTPAUDITIDSEQ.nextVal, ?, ?, ?, ?, ?, ?)";

	private final static String INSERT_CLIENT_RESP_TIME_SQL =
			"insert into clientinforesponsetime (clientinfo, createdtime, responsetime, connectionTestTime) values (?, sysdate, ?, ?)";

	QueuedPersistenceSQLProcessThread queuedSqlThread;
	private WireFormat wireFormat;

	/**
	 * Double-checked locking: the volatile field makes a fully constructed instance visible to
	 * threads that skip the synchronized block.
	 */
	public static MessagingAuditPersistenceDelegate getInstance() {

		if (instance == null) {

			synchronized (MessagingAuditPersistenceDelegate.class) {
				if (instance == null) {
					instance = new MessagingAuditPersistenceDelegate();
				}
			}
		}
		return instance;
	}

	private MessagingAuditPersistenceDelegate() {
		// The queue and the SQL thread are set up only when no queue exists yet, and the inner
		// check under the lock keeps two queues from being created.
		if (messagingAuditPersistenceQueue == null) {
			synchronized (AuditPersistanceQueue.class) {
				if (messagingAuditPersistenceQueue == null) {
					// The queue is an inner class tied to this instance, and creating it also
					// starts its once-a-second drain timer.
					messagingAuditPersistenceQueue = new AuditPersistanceQueue();
				}
			}
			this.queuedSqlThread = new QueuedPersistenceSQLProcessThread();
			this.queuedSqlThread.start();
		}
	}

	public void setWireFormat(final WireFormat wireFormat) {
		this.wireFormat = wireFormat;
	}

	/**
	 * Resolved lazily from the Spring registry on first use unless set beforehand; auditMessage
	 * falls back to it when a session has no wire format of its own.
	 */
	public WireFormat getWireFormat() {
		if (this.wireFormat == null) {
			this.wireFormat = (WireFormat) SpringRegistry.getInstance().getBean("wireFormat.defaultStream");
		}
		return this.wireFormat;
	}

	public void auditGET(final RealTimeSession rts, final Integer from, final Integer to) {
		// The next GET id is taken from the session before auditHTTP checks whether auditing is
		// stopped or enabled for this session.
		auditHTTP(Boolean.FALSE, from, to, rts.getNextGetID(), rts);
	}

	public void auditGET(final RealTimeSession rts, final int from, final Integer to) {
		auditHTTP(Boolean.FALSE, new Integer(from), to, rts.getNextGetID(), rts);
	}

	public void auditPOST(final RealTimeSession rts, final Integer from, final Integer to) {
		auditHTTP(Boolean.TRUE, from, to, rts.getNextPostID(), rts);
	}

	/**
	 * Queues one HTTPAUDIT insert unless auditing is globally stopped or the session does not
	 * audit HTTP requests.
	 */
	private void auditHTTP(final Boolean isPostRequest, final Integer from, final Integer to, final int getPostID, final RealTimeSession rts) {
		if (ServerConfiguration.getInstance().getDatabaseConfigurator().getStopMessageAudit()) {
			return;
		}
		if (rts.auditHTTPRequests()) {

			final String username;
			if (rts.isLoggedIn()) {
				username = rts.getUsername();
			} else {
				// Anonymous sessions are stored with the literal text NULL, not a SQL null.
				username = "NULL";
			}

			final PersistenceSQL sql = new PersistenceSQL(INSERT_HTTP_AUDIT_SQL);
			final List params = new ArrayList();
			params.add(AbstractDatabaseAccessService.toSQLInParameter(rts.getId()));
			params.add(AbstractDatabaseAccessService.toSQLInParameter(username));
			params.add(AbstractDatabaseAccessService.toSQLInParameter(isPostRequest));
			params.add(AbstractDatabaseAccessService.toSQLInParameter(new Integer(getPostID)));
			params.add(AbstractDatabaseAccessService.toSQLInParameter(from));
			params.add(AbstractDatabaseAccessService.toSQLInParameter(to));

			sql.setBindParameters(params);
			messagingAuditPersistenceQueue.addAuditSQL(sql);
		}
	}

	public void auditOutgoingMessage(final AbstractMessage message, final RealTimeSession rts) {
		if (ServerConfiguration.getInstance().getDatabaseConfigurator().getStopMessageAudit()) {
			return;
		}
		// Outgoing messages also need the session's own switch, while incoming messages are
		// audited whenever the global flag allows.
		if (rts.auditOutgoingMessages()) {
			auditMessage(message, Boolean.FALSE, rts);
		}
	}

	public void auditIncomingMessage(final AbstractMessage message, final RealTimeSession rts) {
		auditMessage(message, Boolean.TRUE, rts);
	}

	private void auditMessage(final AbstractMessage message, final Boolean isIncomingMessage, final RealTimeSession rts) {
		if (ServerConfiguration.getInstance().getDatabaseConfigurator().getStopMessageAudit()) {
			return;
		}
		// The password is replaced before serialization, so the stored text holds only the mask.
		if (message instanceof LoginMessage) {
			((LoginMessage) message).setPassword("****");
		}

		final String username;
		if (rts.isLoggedIn()) {
			username = rts.getUsername();
		} else {
			username = "NULL";
		}

		// Serialize to a String the message.
		TextWireFormat fmt = (TextWireFormat) rts.getWireFormat();
		// Falls back to the delegate's wire format, and whichever format is used must be a
		// TextWireFormat or the cast fails.
		if (fmt == null) {
			fmt = (TextWireFormat) getWireFormat();
		}
		final FastByteArrayOutputStream bos = new FastByteArrayOutputStream(1024);
		try {
			fmt.marshal(message, bos);
		} catch (final IOException e) {
			// A marshal failure aborts the audit call with an unchecked exception rather than
			// queuing a partial record.
			throw new RuntimeException(e);
		}
		final byte[] data = bos.toByteArray();

		// Keeps at most the first 4000 bytes, decoded with the platform charset, so a 5000-byte
		// payload stores only its first 4000 bytes.
		final String serializedMsg = new String(data, 0, Math.min(data.length, 4000));

		final PersistenceSQL sql = new PersistenceSQL(INSERT_MSG_AUDIT_SQL);
		final List params = new ArrayList();
		params.add(AbstractDatabaseAccessService.toSQLInParameter(rts.getId()));
		params.add(AbstractDatabaseAccessService.toSQLInParameter(message.getClassName()));
		params.add(AbstractDatabaseAccessService.toSQLInParameter(message.getRoomId()));
		params.add(AbstractDatabaseAccessService.toSQLInParameter(username));
		params.add(AbstractDatabaseAccessService.toSQLInParameter(message.getMessageId()));
		// Each time is a millisecond value turned into a Timestamp, so a time of 0 is stored as
		// the epoch.
		params.add(AbstractDatabaseAccessService.toSQLInParameter(new Timestamp(message.getMessageQueuedTime())));

		params.add(AbstractDatabaseAccessService.toSQLInParameter(new Timestamp(message.getMessageExtractionTime())));
		params.add(AbstractDatabaseAccessService.toSQLInParameter(new Timestamp(message.getMessageProcessedTime())));
		params.add(AbstractDatabaseAccessService.toSQLInParameter(new Timestamp(message.getMessageDeliveredTime())));

		params.add(AbstractDatabaseAccessService.toSQLInParameter(isIncomingMessage));
		params.add(AbstractDatabaseAccessService.toSQLInParameter(fmt.getName()));
		params.add(AbstractDatabaseAccessService.toSQLInParameter(serializedMsg));

		sql.setBindParameters(params);
		messagingAuditPersistenceQueue.addAuditSQL(sql);
	}

	/**
	 * Adds audit to the queue for update of processedTime and extractedTime of audited outgoing messages,
	 * using the times reported by the client.
	 */
	public void updateAuditedOutgoingMessagesWithClientTimes(final Vector clientTimes, final RealTimeSession rts) {

		// A null vector queues nothing, and each entry yields its own UPDATE statement, queued
		// separately.
		if (clientTimes != null) {
			for (int i = 0; i < clientTimes.size(); i++) {

				final ClientAuditTimes times = (ClientAuditTimes) clientTimes.get(i);

				final PersistenceSQL sql = new PersistenceSQL(UPDATE_MSG_AUDIT_SQL);
				final List params = new ArrayList();

				params.add(AbstractDatabaseAccessService.toSQLInParameter(new Timestamp(times.getExtractedTime().getTime())));
				params.add(AbstractDatabaseAccessService.toSQLInParameter(new Timestamp(times.getProcessedTime().getTime())));
				params.add(AbstractDatabaseAccessService.toSQLInParameter(rts.getSessionId()));
				params.add(AbstractDatabaseAccessService.toSQLInParameter(Boolean.FALSE));
				params.add(AbstractDatabaseAccessService.toSQLInParameter(times.getClientMessageID()));

				sql.setBindParameters(params);
				messagingAuditPersistenceQueue.addAuditSQL(sql);
			}
		}
	}

	public class AuditPersistanceQueue {

		ArrayBlockingQueue<PersistenceSQL> sqlQueue;

		public AuditPersistanceQueue() {
			// Capacity is one above the admission limit used by addAuditSQL: with a limit of 1000
			// the queue holds 1001, and adds are accepted while it holds 999 or fewer.
			this.sqlQueue = new ArrayBlockingQueue<>(
					ServerConfiguration.getInstance().getLogConfigurator().getMessageAuditMaxQueueSize().intValue() + 1);

			final Timer timer = new Timer();
			// Runs immediately and then every 1000 ms on the timer's own thread.
			timer.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					try {
						final int maxCount =
								ServerConfiguration.getInstance().getLogConfigurator().getMessageAuditMaxNumberOfPersistencePerCycle();
						final PersistenceManager pm = new PersistenceManager();
						final ArrayList<PersistenceSQL> list = new ArrayList<>(maxCount);
						// Removes up to maxCount statements: with 250 queued and a limit of 100,
						// each tick commits 100 and leaves 150 for later ticks.
						AuditPersistanceQueue.this.sqlQueue.drainTo(list, maxCount);
						for (final PersistenceSQL sql : list) {
							pm.addSQL(sql);
						}
						// All drained statements go into one commit, which runs even when nothing
						// was drained.
						pm.commit();
					} catch (final Exception e) {
						// On failure the drained statements are not put back, and only the
						// exception message is passed on.
						emailCodeSupport(e.getMessage());
					}
				}
			}, 0, 1000);
		}

		public void addAuditSQL(final PersistenceSQL sql) {

			// Statements past the configured size are logged and dropped rather than waiting,
			// though put can still block if concurrent callers fill the extra slot.
			if (this.sqlQueue.size() < ServerConfiguration.getInstance().getLogConfigurator().getMessageAuditMaxQueueSize().intValue()) {
				try {
					this.sqlQueue.put(sql);
				} catch (final InterruptedException e) {
					throw new RuntimeException(e);
				}

			} else {

				log.info("MAXQUEUESIZE: MAXQUEUESIZE exceeded " + sql);

			}
		}
	}

	/**
	 * Queued regardless of the global stop flag, like the client-time updates.
	 */
	public void insertPingResponseTimeAudit(final String sessionId, final long responseTime, final long connectionTestTime) {
		final PersistenceSQL sql = new PersistenceSQL(INSERT_CLIENT_RESP_TIME_SQL);
		final List params = new ArrayList();

		params.add(AbstractDatabaseAccessService.toSQLInParameter(sessionId));
		params.add(AbstractDatabaseAccessService.toSQLInParameter(new Long(responseTime)));
		params.add(AbstractDatabaseAccessService.toSQLInParameter(new Long(connectionTestTime)));

		sql.setBindParameters(params);
		// Only this statement sets the success-required flag to false before queuing.
		sql.setSuccessRequiredFlag(false);

		messagingAuditPersistenceQueue.addAuditSQL(sql);
	}
}
