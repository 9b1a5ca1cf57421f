// Stand-in for the trade-processing host, the service that answers the API's requests (not part of this code base).
package com.valrivik.host;

import com.valrivik.api.ApiErrorEnum;
import com.valrivik.api.java.APIDealImpl;
import com.valrivik.api.java.ApiErrorImpl;
import com.valrivik.api.java.regreporting.ApiRegReportingDetailsImpl;
import com.valrivik.api.java.transactions.TransactionEventImpl;
import com.valrivik.api.java.transactions.TransactionImpl;
import com.valrivik.api.transactions.TransactionOperation;
import com.valrivik.api.transactions.TransactionState;
import com.valrivik.shared.message.api.APIErrorMessage;
import com.valrivik.shared.message.api.APITransactionEventMessage;
import com.valrivik.shared.message.regreporting.RegReportingEventMessage;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.ServerRequestSupport;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerInitializable;
import com.velterio.realtime.server.ServerMessenger;
import com.velterio.realtime.server.SessionManager;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the trade-processing host (not part of this code base): the base of its request
 * listeners. initialize() signs the listener up with the server's ServerMessenger for the message
 * class of each of its processMessage(message, session) methods. Replies carry the request's
 * correlation id; pushed events go to the sender (with the id) and to the other parties' sessions
 * (without it, as unsolicited events), a moment later so that a client has its request id filed
 * before the answer comes in.
 */
public abstract class HostListener implements MessageListener, ServerInitializable {

	protected final Logger log = LoggerFactory.getLogger(getClass());

	/** pause before a pushed event; one thread keeps them in order */
	private static final long PUSH_DELAY_MS = 300;
	private static final ScheduledExecutorService pushes = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "host-push");
			t.setDaemon(true);
			return t;
		}
	});

	protected HostStore store;

	public void setStore(HostStore store) {
		this.store = store;
	}

	/** called by the server at its start: registers the listener */
	public void initialize() {
		int n = 0;
		for (Method m : getClass().getMethods()) {
			Class<?>[] p = m.getParameterTypes();
			if (m.getName().equals(METHOD_NAME) && p.length == 2 && AbstractMessage.class.isAssignableFrom(p[0])
					&& !Modifier.isAbstract(p[0].getModifiers()) && p[1] == RealTimeSession.class) {
				try {
					ServerMessenger.getInstance().addMessageListener((AbstractMessage) p[0].newInstance(), this);
					n++;
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("cannot listen for " + p[0].getName(), e);
				}
			}
		}
		log.info(getClass().getSimpleName() + " answers " + n + " request classes");
	}

	public void uninitialize() {
		ServerMessenger.getInstance().removeMessageListener(this);
	}

	/** the reply to a request: its correlation id and target account, to the sender's session */
	protected void reply(RealTimeSession rts, AbstractMessage request, AbstractMessage response) {
		correlate(request, response);
		rts.sendMessage(response);
	}

	protected static void correlate(AbstractMessage request, AbstractMessage response) {
		Integer corrId = ServerRequestSupport.getCorrelationId(request);
		response.setInteger("_CORR_ID", corrId);
		response.setInteger("RequestId", corrId);
		if (request.getTargetUsername() != null)
			response.setTargetUsername(request.getTargetUsername());
	}

	/**
	 * An APIErrorMessage for the request, marked as an error reply (RequestManager.ERROR_REPLY):
	 * the client hands it to its ErrorListeners, ends the request with its callback's onError and
	 * throws it from a synchronous call as an APIException.
	 */
	protected void error(RealTimeSession rts, AbstractMessage request, ApiErrorEnum type, String method, String info) {
		APIErrorMessage err = new APIErrorMessage();
		err.setClientUserName(user(rts, request));
		ApiErrorImpl e = new ApiErrorImpl(type, method, info, info);
		err.setErrors(Collections.singletonList(e));
		ServerRequestSupport.setErrorResponse(err, e.getErrorText());
		reply(rts, request, err);
	}

	/** the account a request acts for: the bulk target, else the session's user */
	protected static String user(RealTimeSession rts, AbstractMessage request) {
		return request.getTargetUsername() != null ? request.getTargetUsername() : rts.getUsername();
	}

	/**
	 * The transaction's event for an operation: to the sender with the request's correlation id,
	 * to the other parties' sessions without one. A transaction that is affirmed by the operation
	 * (or alleged as affirmed) brings its deals' regulatory reporting details to them too.
	 */
	protected void push(final RealTimeSession rts, AbstractMessage request, HostStore.Txn txn, TransactionOperation op) {
		String sender = user(rts, request);
		final Map<String, List<AbstractMessage>> out = new LinkedHashMap<String, List<AbstractMessage>>();
		synchronized (store) {
			boolean reported = txn.state == TransactionState.AFFIRMED && (op == TransactionOperation.AFFIRM || op == TransactionOperation.ALLEGE);
			out.put(sender, new ArrayList<AbstractMessage>());
			for (String name : txn.parties)
				if (!name.equals(sender))
					out.put(name, new ArrayList<AbstractMessage>());
			for (List<AbstractMessage> l : out.values()) {
				l.add(event(txn, op, sender));
				for (APIDealImpl d : reported ? txn.deals : Collections.<APIDealImpl>emptyList()) {
					RegReportingEventMessage r = new RegReportingEventMessage();
					r.setRegReportingDetails(regReporting(txn, d));
					l.add(r);
				}
			}
		}
		final List<AbstractMessage> own = out.remove(sender);
		for (AbstractMessage m : own)
			correlate(request, m);
		later(() -> {
			for (AbstractMessage m : own)
				rts.sendMessage(m);
			for (Map.Entry<String, List<AbstractMessage>> e : out.entrySet())
				for (AbstractMessage m : e.getValue())
					sendTo(e.getKey(), m);
		});
	}

	/** the regulatory reporting details of a deal of an affirmed transaction */
	protected static ApiRegReportingDetailsImpl regReporting(HostStore.Txn txn, APIDealImpl d) {
		ApiRegReportingDetailsImpl r = new ApiRegReportingDetailsImpl();
		r.setId(d.getId());
		r.setDealId(d.getId());
		r.setTransactionId(txn.id);
		r.setTradeDate(d.getTradeDate());
		return r;
	}

	/** a new event message of the transaction as it stands, without correlation id */
	protected APITransactionEventMessage event(HostStore.Txn txn, TransactionOperation op, String sender) {
		APITransactionEventMessage msg = new APITransactionEventMessage();
		msg.setTransaction(store.toTransaction(txn));
		TransactionEventImpl evt = new TransactionEventImpl();
		evt.setOperation(op);
		evt.setEventSourceTrader(sender);
		evt.setStateChange(true);
		msg.setEvent(evt);
		return msg;
	}

	/** a message to a user's session, if that user is logged in */
	protected void sendTo(String username, AbstractMessage msg) {
		RealTimeSession s = SessionManager.getInstance().getSession(username);
		if (s != null)
			s.sendMessage(msg);
	}

	/** the transactions the user is a party to */
	protected List<HostStore.Txn> mine(RealTimeSession rts, AbstractMessage msg) {
		String user = user(rts, msg);
		List<HostStore.Txn> l = new ArrayList<HostStore.Txn>();
		synchronized (store) {
			for (HostStore.Txn t : store.transactions())
				if (t.parties.contains(user))
					l.add(t);
		}
		return l;
	}

	/** files a new transaction: its deals, the sender as initiator, the sender and the deals' parties told */
	protected HostStore.Txn create(RealTimeSession rts, AbstractMessage msg, HostStore.Txn txn, Class<? extends TransactionImpl> type,
			APIDealImpl... deals) {
		txn.type = type;
		txn.initiator = user(rts, msg);
		txn.parties.add(txn.initiator);
		for (APIDealImpl d : deals) {
			txn.deals.add(d);
			txn.parties.addAll(HostStore.parties(d));
		}
		return store.add(txn);
	}

	protected static <T> Collection<T> nonNull(Collection<T> c) {
		return c == null ? Collections.<T>emptyList() : c;
	}

	/** the value is one of the allowed ones (as such or as text); none allowed: any value */
	protected static boolean in(Collection<?> allowed, Object value) {
		if (allowed == null || allowed.isEmpty())
			return true;
		for (Object a : allowed)
			if (a != null && (a.equals(value) || a.toString().equals(String.valueOf(value))))
				return true;
		return false;
	}

	protected static boolean between(Date d, Date from, Date to) {
		return (from == null || !d.before(from)) && (to == null || !d.after(to));
	}

	protected static boolean eq(Object a, Object b) {
		if (a instanceof BigDecimal && b instanceof BigDecimal)
			return ((BigDecimal) a).compareTo((BigDecimal) b) == 0;
		return a != null && a.equals(b);
	}

	/** runs a push after the pause, in order with the other pushes */
	protected void later(Runnable r) {
		pushes.schedule(() -> {
			try {
				r.run();
			} catch (RuntimeException e) {
				log.error("push failed", e);
			}
		}, PUSH_DELAY_MS, TimeUnit.MILLISECONDS);
	}
}
