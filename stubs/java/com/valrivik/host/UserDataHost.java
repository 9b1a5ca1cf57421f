// Stand-in for the trade-processing host, the service that answers the API's requests (not part of this code base).
package com.valrivik.host;

import com.valrivik.api.ApiErrorEnum;
import com.valrivik.api.allocation.UserDataOperation;
import com.valrivik.api.autoAffirm.AutoAffirm;
import com.valrivik.api.desk.Desk;
import com.valrivik.api.java.APITraderImpl;
import com.valrivik.api.java.ApiErrorImpl;
import com.valrivik.api.java.allocation.UserDataEventImpl;
import com.valrivik.api.java.attachment.AttachmentEventImpl;
import com.valrivik.api.java.attachment.AttachmentImpl;
import com.valrivik.api.java.attachment.AttachmentParticipantImpl;
import com.valrivik.api.java.autoAffirm.AutoAffirmCompareResultImpl;
import com.valrivik.api.java.autoAffirm.AutoAffirmImpl;
import com.valrivik.api.java.autoAffirm.CompareScoresEventImpl;
import com.valrivik.api.java.desk.DeskImpl;
import com.valrivik.api.java.desk.DeskStatusImpl;
import com.valrivik.api.java.idb.BatchBrokeredTerminationImpl;
import com.valrivik.api.java.terms.APIBrokeredDealTermsImpl;
import com.valrivik.api.java.terms.idb.BatchBrokeredTerminationTermsImpl;
import com.valrivik.api.java.util.APIPagedResultsImpl;
import com.valrivik.api.java.transactions.APIBrokeredDealArrangementImpl;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.PagedRequestTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmFilterTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmQueryTerms;
import com.valrivik.api.transactions.TransactionOperation;
import com.valrivik.api.transactions.TransactionState;
import com.valrivik.server.core.model.AllocationStrategyImpl;
import com.valrivik.shared.enumtype.AutoAffirmState;
import com.valrivik.shared.enumtype.AutoAffirmSubmissionType;
import com.valrivik.shared.message.api.*;
import com.valrivik.shared.message.attachment.AckAttachmentsRequestMessage;
import com.valrivik.shared.message.attachment.AddAttachmentsRequestMessage;
import com.valrivik.shared.message.attachment.AttachmentEventMessage;
import com.valrivik.shared.message.attachment.GetAttachmentContentsRequestMessage;
import com.valrivik.shared.message.attachment.GetAttachmentContentsResponseMessage;
import com.valrivik.shared.message.attachment.GetAttachmentsRequestMessage;
import com.valrivik.shared.message.attachment.GetAttachmentsResponseMessage;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.ServerRequestSupport;
import com.velterio.realtime.server.RealTimeSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the trade-processing host (not part of this code base): the data the clients keep
 * with it. Allocation strategies and fund/counterparty links per user, clearing desks, auto-affirm
 * submissions, attachments of transactions and submissions, and the inter-dealer broker's batches
 * (batch terminations and batches of brokered new deals). Each is stored as sent and answered or
 * pushed back from the store. The real service's comparison of submissions against trades is not
 * made: a submission's compare result lists no comparisons. A user's compare scores: for each of its
 * submissions with deal terms, not recalled, the share in percent of notional, buyer and seller
 * that they have equal with the best such submission of another user; a submission or recall that
 * changes a user's scores pushes them to that user.
 */
public class UserDataHost extends HostListener {

	// ---- allocation strategies and fund links ----

	public void processMessage(APIUpdateAllocationStrategyMessage msg, RealTimeSession rts) {
		AllocationStrategyImpl s = msg.getAllocationStrategy();
		if (s == null || s.getStrategyName() == null) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "saveAllocationStrategy", "no strategy name");
			return;
		}
		Map<Object, Object> m = store.data("strategies:" + user(rts, msg));
		boolean update;
		synchronized (m) {
			update = m.put(s.getStrategyName(), s) != null;
		}
		strategyEvent(rts, msg, s, update ? UserDataOperation.UPDATE : UserDataOperation.CREATE);
	}

	public void processMessage(APIDeleteAllocationStrategyMessage msg, RealTimeSession rts) {
		Map<Object, Object> m = store.data("strategies:" + user(rts, msg));
		AllocationStrategyImpl s;
		synchronized (m) {
			s = (AllocationStrategyImpl) m.remove(msg.getAllocationStrategyName());
		}
		if (s == null)
			error(rts, msg, ApiErrorEnum.InvalidArguments, "removeAllocationStrategy", "unknown strategy " + msg.getAllocationStrategyName());
		else
			strategyEvent(rts, msg, s, UserDataOperation.REMOVE);
	}

	public void processMessage(APIAllocationStrategiesRequestMessage msg, RealTimeSession rts) {
		Map<Object, Object> m = store.data("strategies:" + user(rts, msg));
		APIAllocationStrategiesResponseMessage resp = new APIAllocationStrategiesResponseMessage();
		synchronized (m) {
			resp.setAllocationStrategies(new ArrayList<Object>(m.values()));
		}
		reply(rts, msg, resp);
	}

	private void strategyEvent(RealTimeSession rts, AbstractMessage msg, AllocationStrategyImpl s, UserDataOperation op) {
		APIUserDataEventMessage evt = new APIUserDataEventMessage();
		evt.setEvent(userDataEvent(op));
		evt.setAllocationStrategy(s);
		reply(rts, msg, evt);
	}

	public void processMessage(APIUpdateFundCounterpartyMessage msg, RealTimeSession rts) {
		Map<Object, Object> m = store.data("fundLinks:" + user(rts, msg));
		String key = msg.getFund() + "/" + msg.getCounterparty();
		boolean remove = Boolean.TRUE.equals(msg.removeFund());
		boolean known;
		synchronized (m) {
			known = remove ? m.remove(key) != null : m.put(key, key) != null;
		}
		if (remove && !known) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "removeFundCounterparty", "no link " + key);
			return;
		}
		APIFundCounterpartyResponseMessage resp = new APIFundCounterpartyResponseMessage();
		resp.setEvent(userDataEvent(remove ? UserDataOperation.REMOVE : known ? UserDataOperation.UPDATE : UserDataOperation.CREATE));
		resp.setFund(msg.getFund());
		resp.setCounterparty(msg.getCounterparty());
		reply(rts, msg, resp);
	}

	private static UserDataEventImpl userDataEvent(UserDataOperation op) {
		UserDataEventImpl e = new UserDataEventImpl();
		e.setOperation(op);
		return e;
	}

	// ---- desks ----

	public void processMessage(APIAddDeskRequestMessage msg, RealTimeSession rts) {
		Map<Object, Object> desks = store.data("desks");
		List<Desk> saved = new ArrayList<Desk>();
		synchronized (desks) {
			for (Desk d : msg.getDesks() == null ? Collections.<Desk>emptyList() : msg.getDesks()) {
				if (d.getId() == null && d instanceof DeskImpl)
					((DeskImpl) d).setId(store.nextId());
				desks.put(d.getId(), d);
				saved.add(d);
			}
		}
		APIDeskResponseMessage resp = new APIDeskResponseMessage();
		resp.setDeskStatus(deskStatus(saved.size() + " desks saved"));
		reply(rts, msg, resp);
		for (Desk d : saved)
			deskEvent(rts, msg, d);
	}

	public void processMessage(APIUpdateDesksRequestMessage msg, RealTimeSession rts) {
		Map<Object, Object> desks = store.data("desks");
		List<Desk> updated = new ArrayList<Desk>();
		List<String> unknown = new ArrayList<String>();
		synchronized (desks) {
			for (Object id : msg.getDeskIDs() == null ? Collections.emptyList() : msg.getDeskIDs()) {
				DeskImpl d = (DeskImpl) desks.get(String.valueOf(id));
				if (d == null) {
					unknown.add(String.valueOf(id));
					continue;
				}
				d.setAccountPositionType(msg.getPositionType());
				if (msg.getPortfolioCode() != null)
					d.setPortfolioCode(msg.getPortfolioCode());
				updated.add(d);
			}
		}
		if (!unknown.isEmpty()) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "updateDesks", "unknown desks " + unknown);
			return;
		}
		APIDeskResponseMessage resp = new APIDeskResponseMessage();
		resp.setDeskStatus(deskStatus(updated.size() + " desks updated"));
		reply(rts, msg, resp);
		for (Desk d : updated)
			deskEvent(rts, msg, d);
	}

	/** the desks of the clearing house and client institution the terms name (each when given) */
	public void processMessage(APIGetDesksByFilterTermsRequestMessage msg, RealTimeSession rts) {
		Map<Object, Object> desks = store.data("desks");
		List<Desk> l = new ArrayList<Desk>();
		synchronized (desks) {
			for (Object o : desks.values()) {
				DeskImpl d = (DeskImpl) o;
				if (msg.getDeskFilterTerms() != null && ((msg.getDeskFilterTerms().getClearingHouse() != null
						&& !msg.getDeskFilterTerms().getClearingHouse().equals(d.getClearingHouse()))
						|| (msg.getDeskFilterTerms().getClientInstitutionShortName() != null
								&& !msg.getDeskFilterTerms().getClientInstitutionShortName().equals(d.getClientInstitution()))))
					continue;
				l.add(d);
			}
		}
		APIGetDesksByFilterTermsResponseMessage resp = new APIGetDesksByFilterTermsResponseMessage();
		resp.setClientUserName(user(rts, msg));
		resp.setDesks(l);
		resp.setDeskStatus(deskStatus(l.size() + " desks"));
		reply(rts, msg, resp);
	}

	private void deskEvent(RealTimeSession rts, AbstractMessage msg, Desk d) {
		DeskEventMessage evt = new DeskEventMessage();
		evt.setDesk(d);
		correlate(msg, evt);
		later(() -> rts.sendMessage(evt));
	}

	private static DeskStatusImpl deskStatus(String text) {
		DeskStatusImpl s = new DeskStatusImpl();
		s.setIsError(Boolean.FALSE);
		s.setMessage(text);
		return s;
	}

	// ---- auto-affirm submissions ----

	public void processMessage(APIlAutoAffirmNewDealsMessage msg, RealTimeSession rts) {
		Map<String, Map<String, Integer>> before = scores(null);
		AutoAffirmImpl a = submission(rts, msg);
		synchronized (store.data("autoAffirm")) {
			a.setAutoAffirmTerms(msg.getAutoAffirmTerms());
			a.setSubmissionType(AutoAffirmSubmissionType.valueOf(msg.getAutoAffirmTerms()));
		}
		submissionEvent(rts, msg, a, false);
		scoresChanged(rts, msg, before);
	}

	public void processMessage(APIBrokeredDealForACMessage msg, RealTimeSession rts) {
		String txnId = msg.getAffirmEqualsCTerms() == null ? null : msg.getAffirmEqualsCTerms().getTransactionId();
		if (store.get(txnId) == null) {
			error(rts, msg, ApiErrorEnum.TransactionNotFound, "submitTransactionForAffirmEqualsC", txnId);
			return;
		}
		AutoAffirmImpl a = submission(rts, msg);
		a.setTransactionIds(Collections.singletonList(txnId));
		a.setSubmissionType(AutoAffirmSubmissionType.AffirmEqualsCSubmission);
		submissionEvent(rts, msg, a, false);
	}

	public void processMessage(APIRecallAutoAffirmSubmissionMessage msg, RealTimeSession rts) {
		Map<String, Map<String, Integer>> before = scores(null);
		AutoAffirmImpl a = submission(rts, msg, msg.getAutoAffirmQueryTerms(), "recallAutoAffirmSubmission");
		if (a != null) {
			synchronized (store.data("autoAffirm")) {
				a.setAutoAffirmState(AutoAffirmState.RECALLED);
				a.setModifiedTime(new Date());
			}
			submissionEvent(rts, msg, a, false);
			scoresChanged(rts, msg, before);
		}
	}

	public void processMessage(APIAffirmSubmissionAttachmentMessage msg, RealTimeSession rts) {
		String id = msg.getAffirmAttachmentTerms() == null ? null : msg.getAffirmAttachmentTerms().getSubmissionId();
		AutoAffirmImpl a = (AutoAffirmImpl) store.data("autoAffirm").get(id);
		if (a == null) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "saveAutoAffirmAttachment", "unknown submission " + id);
			return;
		}
		synchronized (store) {
			a.setAttachmentTime(new Date());
			a.setSubmitterattachAck(msg.getAffirmAttachmentTerms().getAck());
		}
		submissionEvent(rts, msg, a, true);
	}

	/**
	 * The user's submissions (acting as counterparty: the other users' whose deal terms name the
	 * user as a trader) that the filter picks, up to its maxResults; hasMore when more are left.
	 */
	public void processMessage(APIQueryAutoAffirmSubmissionMessage msg, RealTimeSession rts) {
		AutoAffirmFilterTerms f = msg.getAutoAffirmFilterTerms();
		boolean counterparty = f != null && Boolean.TRUE.equals(f.getActingAsCounterparty());
		List<AutoAffirm> l = new ArrayList<AutoAffirm>();
		boolean more = false;
		Map<Object, Object> m = store.data("autoAffirm");
		String user = user(rts, msg);
		synchronized (m) {
			for (Object o : m.values()) {
				AutoAffirmImpl a = (AutoAffirmImpl) o;
				DealTerms d = dealTerms(a);
				boolean own = user.equals(a.getSubmitter().getUsername());
				if ((counterparty ? own || d == null || !(user.equals(d.getBuyerTrader()) || user.equals(d.getSellerTrader())) : !own)
						|| !picks(f, a))
					continue;
				if (f != null && f.getMaxResults() != null && l.size() >= f.getMaxResults()) {
					more = true;
					break;
				}
				l.add(a);
			}
		}
		APIQueryAutoAffirmResponseMessage resp = new APIQueryAutoAffirmResponseMessage();
		resp.setClientUserName(user);
		resp.setAutoAffirms(l);
		resp.setHasMore(Boolean.valueOf(more));
		reply(rts, msg, resp);
	}

	/**
	 * The filter's ids, states, submission ref ids, block ids, submission types and created and
	 * modified ranges hold for the submission.
	 */
	private static boolean picks(AutoAffirmFilterTerms f, AutoAffirmImpl a) {
		if (f == null)
			return true;
		String ref = a.getAutoAffirmTerms() == null ? null : a.getAutoAffirmTerms().getSubmissionRefId();
		return in(f.getAutoAffirmIds(), a.getId()) && in(f.getAutoAffirmStates(), a.getAutoAffirmState()) && in(f.getSubmissionRefIds(), ref)
				&& in(f.getBlockAutoAffirmIds(), a.getBlockAutoAffirmId()) && in(f.getSubmissionTypes(), a.getSubmissionType())
				&& between(a.getCreatedTime(), f.getStartCreatedDate(), f.getEndCreatedDate())
				&& between(a.getModifiedTime(), f.getStartModifiedDate(), f.getEndModifiedDate());
	}

	private static DealTerms dealTerms(AutoAffirmImpl a) {
		return a.getAutoAffirmTerms() == null ? null : a.getAutoAffirmTerms().getDealTerms();
	}

	/**
	 * Each submitter's compare scores (see the class comment), of the submissions the filter picks:
	 * submission id to score.
	 */
	private Map<String, Map<String, Integer>> scores(AutoAffirmFilterTerms f) {
		Map<String, Map<String, Integer>> all = new HashMap<String, Map<String, Integer>>();
		Map<Object, Object> m = store.data("autoAffirm");
		synchronized (m) {
			for (Object o : m.values()) {
				AutoAffirmImpl a = (AutoAffirmImpl) o;
				String user = a.getSubmitter().getUsername();
				Map<String, Integer> scores = all.computeIfAbsent(user, k -> new HashMap<String, Integer>());
				DealTerms d = dealTerms(a);
				if (d == null || a.getAutoAffirmState() == AutoAffirmState.RECALLED || !picks(f, a))
					continue;
				int best = 0;
				for (Object p : m.values()) {
					AutoAffirmImpl b = (AutoAffirmImpl) p;
					DealTerms e = dealTerms(b);
					if (e != null && b.getAutoAffirmState() != AutoAffirmState.RECALLED && !user.equals(b.getSubmitter().getUsername()))
						best = Math.max(best, (eq(d.getAmount(), e.getAmount()) ? 1 : 0) + (eq(d.getBuyer(), e.getBuyer()) ? 1 : 0)
								+ (eq(d.getSeller(), e.getSeller()) ? 1 : 0));
				}
				scores.put(a.getId(), Integer.valueOf(best * 100 / 3));
			}
		}
		return all;
	}

	/** each user whose compare scores differ from the ones before is pushed them */
	private void scoresChanged(RealTimeSession rts, AbstractMessage msg, Map<String, Map<String, Integer>> before) {
		String sender = user(rts, msg);
		for (Map.Entry<String, Map<String, Integer>> e : scores(null).entrySet()) {
			if (e.getValue().equals(before.getOrDefault(e.getKey(), Collections.<String, Integer>emptyMap())))
				continue;
			CompareScoresEventImpl scores = new CompareScoresEventImpl();
			scores.setCompareScores(e.getValue());
			APIAutoAffirmCompareScoresEventMessage evt = new APIAutoAffirmCompareScoresEventMessage();
			evt.setClientUserName(e.getKey());
			evt.setCompareScoresEvent(scores);
			if (e.getKey().equals(sender)) {
				correlate(msg, evt);
				later(() -> rts.sendMessage(evt));
			} else {
				later(() -> sendTo(e.getKey(), evt));
			}
		}
	}

	public void processMessage(APIGetAutoAffirmResultsMessage msg, RealTimeSession rts) {
		AutoAffirmImpl a = submission(rts, msg, msg.getAutoAffirmQueryTerms(), "getAutoAffirmCompareResults");
		if (a == null)
			return;
		AutoAffirmCompareResultImpl result = new AutoAffirmCompareResultImpl();
		result.setAutoAffirm(a);
		result.setAutoAffirmComparisons(new ArrayList<>());
		APIGetAutoAffirmResultsResponseMessage resp = new APIGetAutoAffirmResultsResponseMessage();
		resp.setClientUserName(user(rts, msg));
		resp.setAutoAffirmResult(result);
		reply(rts, msg, resp);
	}

	public void processMessage(APIGetAutoAffirmCompareScoresMessage msg, RealTimeSession rts) {
		CompareScoresEventImpl scores = new CompareScoresEventImpl();
		scores.setCompareScores(scores(msg.getAutoAffirmFilterTerms()).getOrDefault(user(rts, msg), new HashMap<String, Integer>()));
		APIGetAutoAffirmCompareScoresResponseMessage resp = new APIGetAutoAffirmCompareScoresResponseMessage();
		resp.setClientUserName(user(rts, msg));
		resp.setCompareScoresEvent(scores);
		reply(rts, msg, resp);
	}

	/** a new submission of the sender, filed */
	private AutoAffirmImpl submission(RealTimeSession rts, AbstractMessage msg) {
		AutoAffirmImpl a = new AutoAffirmImpl();
		a.setId(store.nextId());
		APITraderImpl submitter = new APITraderImpl();
		submitter.setUsername(user(rts, msg));
		a.setSubmitter(submitter);
		a.setAutoAffirmState(AutoAffirmState.SUBMITTED);
		a.setCreatedTime(new Date());
		a.setModifiedTime(a.getCreatedTime());
		Map<Object, Object> m = store.data("autoAffirm");
		synchronized (m) {
			m.put(a.getId(), a);
		}
		return a;
	}

	/** the stored submission the query terms name, or null after an APIErrorMessage */
	private AutoAffirmImpl submission(RealTimeSession rts, AbstractMessage msg, AutoAffirmQueryTerms q, String method) {
		String id = q == null ? null : q.getAutoAffirmId();
		Map<Object, Object> m = store.data("autoAffirm");
		AutoAffirmImpl a;
		synchronized (m) {
			a = id == null ? null : (AutoAffirmImpl) m.get(id);
		}
		if (a == null)
			error(rts, msg, ApiErrorEnum.InvalidArguments, method, "unknown submission " + id);
		return a;
	}

	private void submissionEvent(RealTimeSession rts, AbstractMessage msg, AutoAffirmImpl a, boolean attachment) {
		AbstractMessage evt;
		if (attachment) {
			AutoAffirmAttachmentEventMessage e = new AutoAffirmAttachmentEventMessage();
			e.setClientUserName(user(rts, msg));
			e.setAutoAffirm(a);
			evt = e;
		} else {
			AutoAffirmEventMessage e = new AutoAffirmEventMessage();
			e.setClientUserName(user(rts, msg));
			e.setAutoAffirm(a);
			evt = e;
		}
		correlate(msg, evt);
		later(() -> rts.sendMessage(evt));
	}

	// ---- attachments ----

	public void processMessage(AddAttachmentsRequestMessage msg, RealTimeSession rts) {
		com.valrivik.api.terms.attachment.AttachmentAddTerms t = msg.getAttachmentAddTerms();
		HostStore.Txn txn = t == null ? null : store.get(t.getTransactionId());
		if (txn == null && (t == null || t.getSubmissionId() == null)) {
			error(rts, msg, ApiErrorEnum.TransactionNotFound, "addAttachment", t == null ? null : t.getTransactionId());
			return;
		}
		AttachmentImpl a = new AttachmentImpl();
		a.setId(store.nextId());
		a.setTransactionId(t.getTransactionId());
		a.setSubmissionId(t.getSubmissionId());
		a.setText(t.getText());
		a.setType(t.getType());
		a.setSuppress(t.getSuppress());
		a.setData(t.getData());
		APITraderImpl initiator = new APITraderImpl();
		initiator.setUsername(user(rts, msg));
		a.setInitiator(initiator);
		a.setCreatedTime(new Date());
		a.setModifiedTime(a.getCreatedTime());
		List<Object> participants = new ArrayList<Object>();
		List<String> names = new ArrayList<String>();
		if (t.getParticipants() != null)
			names.addAll(t.getParticipants());
		if (txn != null)
			synchronized (store) {
				names.addAll(txn.parties);
			}
		for (String name : new java.util.LinkedHashSet<String>(names)) {
			AttachmentParticipantImpl p = new AttachmentParticipantImpl();
			APITraderImpl trader = new APITraderImpl();
			trader.setUsername(name);
			p.setParticipant(trader);
			participants.add(p);
		}
		a.setParticipants((List) participants);
		Map<Object, Object> m = store.data("attachments");
		synchronized (m) {
			m.put(a.getId(), a);
		}
		attachmentEvent(rts, msg, a);
	}

	/** acknowledges, for the sender, the attachments the filter picks */
	public void processMessage(AckAttachmentsRequestMessage msg, RealTimeSession rts) {
		List<AttachmentImpl> l = attachments(msg.getFilterTerms());
		if (l.isEmpty()) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "ackAttachment", "no such attachment");
			return;
		}
		String user = user(rts, msg);
		for (AttachmentImpl a : l) {
			synchronized (store) {
				for (Object o : a.getParticipants()) {
					AttachmentParticipantImpl p = (AttachmentParticipantImpl) o;
					if (user.equals(p.getParticipant().getUsername())) {
						p.setAckTime(new Date());
						p.setAckBy(user);
					}
				}
				a.setModifiedTime(new Date());
			}
			attachmentEvent(rts, msg, a);
		}
	}

	/** the headers of the attachments the filter picks: the page asked for (from 1) of the page size (all when unset) */
	public void processMessage(GetAttachmentsRequestMessage msg, RealTimeSession rts) {
		List<AttachmentImpl> l = attachments(msg.getFilterTerms());
		PagedRequestTerms p = msg.getPagedRequestTerms();
		int page = p == null || p.getPage() == null ? 1 : p.getPage().intValue();
		int size = p == null || p.getPageSize() == null ? l.size() : p.getPageSize().intValue();
		int from = Math.min(l.size(), Math.max(0, (page - 1) * size)), to = Math.min(l.size(), from + size);
		List<Object> headers = new ArrayList<Object>();
		for (AttachmentImpl a : l.subList(from, to)) {
			AttachmentImpl h = new AttachmentImpl();
			HostStore.copyProperties(a, h);
			h.setData(null);
			headers.add(h);
		}
		GetAttachmentsResponseMessage resp = new GetAttachmentsResponseMessage();
		resp.setPagedResults(new APIPagedResultsImpl(headers, page, size, to < l.size()));
		reply(rts, msg, resp);
	}

	public void processMessage(GetAttachmentContentsRequestMessage msg, RealTimeSession rts) {
		Map<Object, Object> m = store.data("attachments");
		AttachmentImpl a;
		synchronized (m) {
			a = (AttachmentImpl) m.get(msg.getAttachmentId());
		}
		if (a == null) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "getAttachmentContents", "unknown attachment " + msg.getAttachmentId());
			return;
		}
		GetAttachmentContentsResponseMessage resp = new GetAttachmentContentsResponseMessage();
		resp.setAttachment(a);
		reply(rts, msg, resp);
	}

	private List<AttachmentImpl> attachments(com.valrivik.api.terms.attachment.AttachmentFilterTerms f) {
		List<AttachmentImpl> l = new ArrayList<AttachmentImpl>();
		Map<Object, Object> m = store.data("attachments");
		synchronized (m) {
			for (Object o : m.values()) {
				AttachmentImpl a = (AttachmentImpl) o;
				if (f != null && ((f.getAttachmentId() != null && !f.getAttachmentId().equals(a.getId()))
						|| (f.getTransactionId() != null && !f.getTransactionId().equals(a.getTransactionId()))
						|| (f.getSubmissionId() != null && !f.getSubmissionId().equals(a.getSubmissionId()))
						|| (f.getType() != null && !f.getType().equals(a.getType()))))
					continue;
				l.add(a);
			}
		}
		return l;
	}

	/** the attachment's event to the sender and its other participants */
	private void attachmentEvent(RealTimeSession rts, AbstractMessage msg, AttachmentImpl a) {
		String sender = user(rts, msg);
		List<String> names = new ArrayList<String>();
		for (Object o : a.getParticipants())
			names.add(((AttachmentParticipantImpl) o).getParticipant().getUsername());
		names.remove(sender);
		AttachmentEventImpl e = new AttachmentEventImpl();
		e.setAttachment(a);
		e.setRequestId(ServerRequestSupport.getCorrelationId(msg));
		AttachmentEventMessage own = new AttachmentEventMessage();
		own.setEvent(e);
		correlate(msg, own);
		later(() -> {
			rts.sendMessage(own);
			for (String name : names) {
				AttachmentEventMessage other = new AttachmentEventMessage();
				other.setEvent(e);
				sendTo(name, other);
			}
		});
	}

	// ---- the inter-dealer broker's batches ----

	public void processMessage(APIAllegeBatchBrokeredTerminationMessage msg, RealTimeSession rts) {
		BatchBrokeredTerminationTermsImpl t = msg.getBatchBrokeredTerminationTerms();
		if (t == null || t.getEventId() == null) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "allegeBatchBrokeredTermination", "no event id");
			return;
		}
		BatchBrokeredTerminationImpl b = new BatchBrokeredTerminationImpl();
		HostStore.copyProperties(t, b);
		b.setId(store.nextId());
		b.setCreatedTime(new Date());
		b.setDealCount(t.getTerminatedDealTerms() == null ? 0 : t.getTerminatedDealTerms().size());
		Map<Object, Object> m = store.data("batchTerminations");
		synchronized (m) {
			m.put(t.getEventId(), b);
		}
		APIBatchBrokeredTerminationEventMessage evt = new APIBatchBrokeredTerminationEventMessage();
		evt.setEvent(b);
		correlate(msg, evt);
		later(() -> rts.sendMessage(evt));
	}

	public void processMessage(APIGetBatchBrokeredTerminationRequestMessage msg, RealTimeSession rts) {
		String eventId = msg.getFilterTerms() == null ? null : msg.getFilterTerms().getEventId();
		Map<Object, Object> m = store.data("batchTerminations");
		BatchBrokeredTerminationImpl b;
		synchronized (m) {
			b = eventId == null ? null : (BatchBrokeredTerminationImpl) m.get(eventId);
		}
		if (b == null) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "getBatchBrokeredTermination", "unknown event " + eventId);
			return;
		}
		APIGetBatchBrokeredTerminationResponseMessage resp = new APIGetBatchBrokeredTerminationResponseMessage();
		resp.setBatchBrokeredTermination(b);
		reply(rts, msg, resp);
	}

	/** each brokered deal of the batch alleged like a single one; the answer lists the broker ids */
	public void processMessage(APIBatchBrokeredNewDealRequestMessage msg, RealTimeSession rts) {
		List<String> ok = new ArrayList<String>();
		List<String> failed = new ArrayList<String>();
		List<Object> errors = new ArrayList<Object>();
		for (Object o : msg.getBrokeredDealTermsList() == null ? Collections.emptyList() : msg.getBrokeredDealTermsList()) {
			APIBrokeredDealTermsImpl b = (APIBrokeredDealTermsImpl) o;
			if (b.getDealId() == null || b.getDealTerm() == null || store.getBrokered(b.getDealId()) != null) {
				failed.add(b.getDealId());
				errors.add(new ApiErrorImpl(ApiErrorEnum.InvalidArguments, "allegeBatchBrokeredNewDeal", b.getDealId(),
						"no deal terms or a known broker deal id"));
				continue;
			}
			HostStore.Txn txn = new HostStore.Txn();
			txn.brokerDealId = b.getDealId();
			txn.terms = b;
			create(rts, msg, txn, APIBrokeredDealArrangementImpl.class, store.toDeal(b.getDealTerm()));
			ok.add(b.getDealId());
		}
		reply(rts, msg, new APIBatchBrokeredNewDealResponseMessage(ok, failed, errors));
	}

	/** releases the sender's brokered deals of the block (all of them without a block id) to their parties */
	public void processMessage(APIBatchReleaseMessage msg, RealTimeSession rts) {
		String block = msg.getBatchReleaseTerms() == null ? null : msg.getBatchReleaseTerms().getBlockRefId();
		String user = user(rts, msg);
		int n = 0;
		for (HostStore.Txn txn : store.transactions()) {
			if (txn.brokerDealId == null || !user.equals(txn.initiator) || txn.state != TransactionState.ALLEGED)
				continue;
			if (block != null && !block.equals(((APIBrokeredDealTermsImpl) txn.terms).getBlockRefId()))
				continue;
			push(rts, msg, txn, TransactionOperation.ALLEGE);
			n++;
		}
		if (n == 0)
			error(rts, msg, ApiErrorEnum.InvalidArguments, "batchRelease", "nothing to release for block " + block);
	}

	public void processMessage(APISendBatchTerminationToDtccMessage msg, RealTimeSession rts) {
		batchToDtcc(rts, msg, "sendBatchTerminationToDtcc");
	}

	public void processMessage(APISendBatchNewTradeToDtccMessage msg, RealTimeSession rts) {
		batchToDtcc(rts, msg, "sendBatchNewTradeToDtcc");
	}

	/**
	 * The DTCC is not reached: a known batch termination (or any batch of new trades named by an
	 * event id) is answered with its event, an unknown one with an error.
	 */
	private void batchToDtcc(RealTimeSession rts, APISendBatchTerminationToDtccMessage msg, String method) {
		Map<Object, Object> m = store.data("batchTerminations");
		BatchBrokeredTerminationImpl b;
		synchronized (m) {
			b = (BatchBrokeredTerminationImpl) m.get(msg.getEventId());
		}
		if (b == null && msg instanceof APISendBatchNewTradeToDtccMessage && msg.getEventId() != null) {
			b = new BatchBrokeredTerminationImpl();
			b.setEventId(msg.getEventId());
		}
		if (b == null) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, method, "unknown event " + msg.getEventId());
			return;
		}
		APIBatchBrokeredTerminationEventMessage evt = new APIBatchBrokeredTerminationEventMessage();
		evt.setEvent(b);
		reply(rts, msg, evt);
	}
}
