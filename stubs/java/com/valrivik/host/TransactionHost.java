// Stand-in for the trade-processing host, the service that answers the API's requests (not part of this code base).
package com.valrivik.host;

import com.valrivik.api.AcknowledgementTypeEnum;
import com.valrivik.api.ApiErrorEnum;
import com.valrivik.api.java.APIBrokeredDealAcknowledgementImpl;
import com.valrivik.api.java.APIDealImpl;
import com.valrivik.api.java.confirmation.ConfirmationEventImpl;
import com.valrivik.api.java.confirmation.ConfirmationStatusImpl;
import com.valrivik.api.java.terms.APIBrokeredDealTermsImpl;
import com.valrivik.api.java.transactions.APIAmendTransactionImpl;
import com.valrivik.api.java.transactions.APIBrokeredDealArrangementImpl;
import com.valrivik.api.java.transactions.APIBrokeredDealCancelImpl;
import com.valrivik.api.java.transactions.APIBrokeredDealUpdateImpl;
import com.valrivik.api.java.transactions.APINewDealArrangementImpl;
import com.valrivik.api.java.transactions.APINovationImpl;
import com.valrivik.api.java.transactions.APIOptionExerciseImpl;
import com.valrivik.api.java.transactions.APIReallocationImpl;
import com.valrivik.api.java.transactions.APITerminationImpl;
import com.valrivik.api.java.transactions.APIUploadImpl;
import com.valrivik.api.java.transactions.TransactionImpl;
import com.valrivik.api.terms.AffirmNewDealArrangementTerms;
import com.valrivik.api.terms.AffirmNovationTerms;
import com.valrivik.api.terms.AffirmTerminationTerms;
import com.valrivik.api.terms.NovationTerms;
import com.valrivik.api.terms.TerminationTerms;
import com.valrivik.api.transactions.TransactionOperation;
import com.valrivik.api.transactions.TransactionState;
import com.valrivik.api.transactions.UpdateReasonEnum;
import com.valrivik.shared.enumtype.ConfirmationStatusEnum;
import com.valrivik.shared.message.api.*;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.server.RealTimeSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the trade-processing host (not part of this code base): the transaction operations.
 * Alleges make a transaction of the kind the request names (new deal, brokered deal, novation,
 * termination, amend, upload, option exercise, reallocation) with deals built from the terms; the
 * other operations move a stored transaction to the state they name, and the deals it made with
 * it (HostStore.setState). Each pushes an APITransactionEventMessage with its operation (see
 * HostListener.push). A request about an unknown transaction, deal or broker deal id gets an
 * APIErrorMessage error reply instead. The host's own checks (eligibility, credit, matching) are
 * not made: every well-formed request succeeds.
 * A brokered deal cancelled for reason E (entered in error) is withdrawn without an event; for the
 * other reasons the cancel is a transaction event like the rest. Brokered alleges and updates are
 * also acknowledged with an APIAcknowledgeMessage.
 */
public class TransactionHost extends HostListener {

	/**
	 * A client that starts listening for transactions is told of the transactions alleged to it
	 * while it was away (unsolicited ALLEGE events, as when they were alleged).
	 */
	public void processMessage(APIListenerRegistrationMessage msg, RealTimeSession rts) {
		if (msg.getListenerClassName() == null || !msg.getListenerClassName().endsWith("TransactionListener"))
			return;
		String user = user(rts, msg);
		for (HostStore.Txn txn : store.transactions()) {
			boolean pending;
			synchronized (store) {
				pending = txn.state == TransactionState.ALLEGED && txn.parties.contains(user) && !user.equals(txn.initiator);
			}
			if (pending) {
				APITransactionEventMessage evt = event(txn, TransactionOperation.ALLEGE, txn.initiator);
				if (msg.getTargetUsername() != null)
					evt.setTargetUsername(msg.getTargetUsername());
				later(() -> rts.sendMessage(evt));
			}
		}
	}

	// ---- new transactions ----

	public void processMessage(APIAllegeDealMessage msg, RealTimeSession rts) {
		allegeDeal(msg, rts);
	}

	public void processMessage(APISubmitTradeMessage msg, RealTimeSession rts) {
		allegeDeal(msg, rts);
	}

	private void allegeDeal(APIAllegeDealMessage msg, RealTimeSession rts) {
		if (msg.getDealTerms() == null) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "allegeNewDealArrangement", "no deal terms");
			return;
		}
		HostStore.Txn txn = create(rts, msg, APINewDealArrangementImpl.class, store.toDeal(msg.getDealTerms()));
		store.setState(txn, TransactionState.ALLEGED);
		push(rts, msg, txn, TransactionOperation.ALLEGE);
	}

	public void processMessage(APITrustedSourceSubmitTradeMessage msg, RealTimeSession rts) {
		submitted(msg, rts, msg.getTrustedSourceTerms() == null ? null : msg.getTrustedSourceTerms().getDealTerms());
	}

	public void processMessage(APITrustedSourceSubmitD2DTradeMessage msg, RealTimeSession rts) {
		submitted(msg, rts, msg.getTrustedSourceD2DTerms() == null ? null : msg.getTrustedSourceD2DTerms().getDealTerms());
	}

	/** a trade agreed elsewhere and submitted by a trusted source: affirmed on arrival */
	private void submitted(AbstractMessage msg, RealTimeSession rts, Object dealTerms) {
		if (dealTerms == null) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "submitTradeForClearing", "no deal terms");
			return;
		}
		HostStore.Txn txn = create(rts, msg, APINewDealArrangementImpl.class, store.toDeal(dealTerms));
		store.setState(txn, TransactionState.AFFIRMED);
		push(rts, msg, txn, TransactionOperation.AFFIRM);
	}

	public void processMessage(APIUploadMessage msg, RealTimeSession rts) {
		if (msg.getCdsTerms() == null) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "uploadDeal", "no deal terms");
			return;
		}
		HostStore.Txn txn = create(rts, msg, APIUploadImpl.class, store.toDeal(msg.getCdsTerms()));
		store.setState(txn, TransactionState.AFFIRMED);
		push(rts, msg, txn, TransactionOperation.ALLEGE);
	}

	public void processMessage(APIAllegeNewBrokeredDeal msg, RealTimeSession rts) {
		APIBrokeredDealTermsImpl broker = msg.getBrokerTerms();
		Object dealTerms = msg.getDealTerms() != null ? msg.getDealTerms() : broker == null ? null : broker.getDealTerm();
		if (broker == null || broker.getDealId() == null || dealTerms == null) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "allegeNewBrokeredDeal", "no broker deal id or deal terms");
			return;
		}
		HostStore.Txn txn = new HostStore.Txn();
		txn.brokerDealId = broker.getDealId();
		txn.terms = broker;
		txn = create(rts, msg, txn, APIBrokeredDealArrangementImpl.class, store.toDeal(dealTerms));
		push(rts, msg, txn, TransactionOperation.ALLEGE);
		acknowledge(rts, msg, txn, AcknowledgementTypeEnum.BrokeredDealDelivery);
	}

	public void processMessage(APIAllegeBrokeredDealUpdateMessage msg, RealTimeSession rts) {
		APIBrokeredDealTermsImpl broker = msg.getBrokerTerms();
		HostStore.Txn txn = broker == null ? null : store.getBrokered(broker.getDealId());
		if (txn == null) {
			error(rts, msg, ApiErrorEnum.TransactionNotFound, "allegeBrokeredDealUpdate", broker == null ? null : broker.getDealId());
			return;
		}
		Object dealTerms = msg.getDealTerms() != null ? msg.getDealTerms() : broker.getDealTerm();
		synchronized (store) {
			replaceDeal(txn, dealTerms);
			txn.terms = broker;
			txn.type = APIBrokeredDealUpdateImpl.class;
			store.setState(txn, TransactionState.ALLEGED);
			txn.modified = new Date();
		}
		push(rts, msg, txn, TransactionOperation.MODIFY);
		acknowledge(rts, msg, txn, AcknowledgementTypeEnum.BrokeredDealDelivery);
	}

	public void processMessage(APICancelBrokeredDealMessage msg, RealTimeSession rts) {
		HostStore.Txn txn = store.getBrokered(msg.getBrokerDealId());
		if (txn == null) {
			error(rts, msg, ApiErrorEnum.TransactionNotFound, "cancelBrokeredDeal", msg.getBrokerDealId());
			return;
		}
		UpdateReasonEnum reason = msg.getCancelReason();
		synchronized (store) {
			txn.type = APIBrokeredDealCancelImpl.class;
			txn.cancelReason = reason;
			store.setState(txn, TransactionState.VOID);
			txn.modified = new Date();
		}
		if (!UpdateReasonEnum.Error.equals(reason))
			push(rts, msg, txn, TransactionOperation.VOID);
	}

	public void processMessage(APIAcknowledgeBrokeredDealRequestMessage msg, RealTimeSession rts) {
		HostStore.Txn txn = known(rts, msg, msg.getTransactionId(), "acknowledgeBrokeredDeal");
		if (txn != null) {
			move(rts, msg, txn, TransactionState.AFFIRMED, TransactionOperation.AFFIRM);
			acknowledge(rts, msg, txn, AcknowledgementTypeEnum.Explicit);
		}
	}

	/** the broker's acknowledgement of a brokered deal: to the sender and the deal's parties */
	private void acknowledge(RealTimeSession rts, AbstractMessage msg, HostStore.Txn txn, AcknowledgementTypeEnum type) {
		String sender = user(rts, msg);
		List<String> names = new ArrayList<String>();
		synchronized (store) {
			names.addAll(txn.parties);
		}
		for (String name : names) {
			APIBrokeredDealAcknowledgementImpl ack = new APIBrokeredDealAcknowledgementImpl();
			ack.setType(type);
			ack.setAcknowledgedTime(new Date());
			ack.setTransactionId(txn.id);
			ack.setBrokerRefId(txn.brokerDealId);
			ack.setAcknowledgingParty(sender);
			final APIAcknowledgeMessage out = new APIAcknowledgeMessage();
			out.setAcknowledgement(ack);
			if (name.equals(sender)) {
				correlate(msg, out);
				later(() -> rts.sendMessage(out));
			} else {
				later(() -> sendTo(name, out));
			}
		}
	}

	public void processMessage(APIAllegeNovationMessage msg, RealTimeSession rts) {
		NovationTerms t = msg.getTerms();
		onDeal(rts, msg, APINovationImpl.class, t == null ? null : t.getDealId(), t, "allegeNovation");
	}

	public void processMessage(APIAllegeNovationAsBlockMessage msg, RealTimeSession rts) {
		for (NovationTerms t : nonNull(msg.getTermsCollection()))
			onDeal(rts, msg, APINovationImpl.class, t.getDealId(), t, "allegeNovationAsBlock");
	}

	public void processMessage(APIAllegeTerminationMessage msg, RealTimeSession rts) {
		TerminationTerms t = msg.getTerms();
		onDeal(rts, msg, APITerminationImpl.class, t == null ? null : t.getDealId(), t, "allegeTermination");
	}

	public void processMessage(APIAllegeTerminationAsBlockMessage msg, RealTimeSession rts) {
		for (TerminationTerms t : nonNull(msg.getTermsCollection()))
			onDeal(rts, msg, APITerminationImpl.class, t.getDealId(), t, "allegeTerminationAsBlock");
	}

	public void processMessage(APIAllegeOptionExerciseMessage msg, RealTimeSession rts) {
		onDeal(rts, msg, APIOptionExerciseImpl.class, msg.getTerms() == null ? null : msg.getTerms().getDealId(), msg.getTerms(),
				"allegeOptionExercise");
	}

	public void processMessage(APIAllegeAmendMessage msg, RealTimeSession rts) {
		HostStore.Txn txn = onDeal(rts, msg, null, msg.getAmendTerms() == null ? null : msg.getAmendTerms().getDealId(),
				msg.getAmendTerms(), "allegeAmend");
		if (txn != null)
			amended(rts, msg, txn, msg.getDealTerms());
	}

	public void processMessage(APIAmendUploadMessage msg, RealTimeSession rts) {
		HostStore.Txn txn = onDeal(rts, msg, null, msg.getTerms() == null ? null : msg.getTerms().getDealId(), msg.getTerms(),
				"allegeAmendUpload");
		if (txn != null)
			amended(rts, msg, txn, null);
	}

	/** an amendment of a stored deal: the new terms (if given) replace the deal, keeping its id */
	private void amended(RealTimeSession rts, AbstractMessage msg, HostStore.Txn txn, Object dealTerms) {
		replaceDeal(txn, dealTerms);
		push(rts, msg, txn, TransactionOperation.ALLEGE);
	}

	/** a new deal from the terms (if given) in place of the transaction's first deal, with its id */
	private void replaceDeal(HostStore.Txn txn, Object dealTerms) {
		synchronized (store) {
			if (dealTerms != null) {
				APIDealImpl deal = store.toDeal(dealTerms);
				deal.setId(txn.deals.get(0).getId());
				txn.deals.set(0, deal);
			}
		}
	}

	/**
	 * A new transaction of the given type on a stored deal (type null: an amend), pushed as
	 * alleged; an APIErrorMessage when the deal is unknown.
	 */
	private HostStore.Txn onDeal(RealTimeSession rts, AbstractMessage msg, Class<? extends TransactionImpl> type, String dealId,
			Object terms, String method) {
		APIDealImpl deal = store.getDeal(dealId);
		if (deal == null) {
			error(rts, msg, ApiErrorEnum.UnknownDeal, method, dealId);
			return null;
		}
		HostStore.Txn txn = new HostStore.Txn();
		txn.terms = terms;
		txn = create(rts, msg, txn, type == null ? APIAmendTransactionImpl.class : type, deal);
		if (type != null)
			push(rts, msg, txn, TransactionOperation.ALLEGE);
		return txn;
	}

	public void processMessage(APIAffirmReallocationMessage msg, RealTimeSession rts) {
		HostStore.Txn original = known(rts, msg, msg.getTransactionId(), "affirmReallocation");
		if (original == null)
			return;
		HostStore.Txn txn = new HostStore.Txn();
		txn.terms = msg.getAffirmReallocationTerms();
		synchronized (store) {
			txn.parties.addAll(original.parties);
		}
		txn = create(rts, msg, txn, APIReallocationImpl.class, original.deals.toArray(new APIDealImpl[0]));
		txn.state = TransactionState.AFFIRMED;
		push(rts, msg, txn, TransactionOperation.AFFIRM);
	}

	// ---- operations on stored transactions ----

	public void processMessage(APIAffirmDealMessage msg, RealTimeSession rts) {
		operate(rts, msg, msg.getTransactionId(), TransactionState.AFFIRMED, TransactionOperation.AFFIRM, "affirmNewDealArrangement");
	}

	public void processMessage(APIAffirmDealsAsIntermediatorMessage msg, RealTimeSession rts) {
		for (AffirmNewDealArrangementTerms t : nonNull(msg.getAffirmNewDealTermsList()))
			operate(rts, msg, t.getTransactionRefId(), TransactionState.AFFIRMED, TransactionOperation.AFFIRM,
					"affirmNewDealArrangementAsBlock");
	}

	public void processMessage(APIRejectMessage msg, RealTimeSession rts) {
		HostStore.Txn txn = operate(rts, msg, msg.getTransactionId(), TransactionState.REJECTED, null, "rejectTransaction");
		if (txn != null) {
			txn.comment = msg.getComment() != null ? msg.getComment()
					: msg.getRejectTerms() == null ? null : msg.getRejectTerms().getRejectReason();
			push(rts, msg, txn, TransactionOperation.REJECT);
		}
	}

	public void processMessage(APIRecallMessage msg, RealTimeSession rts) {
		operate(rts, msg, msg.getTransactionId(), TransactionState.RECALLED, TransactionOperation.RECALL, "recallTransaction");
	}

	public void processMessage(APIVoidMessage msg, RealTimeSession rts) {
		operate(rts, msg, msg.getTransactionId(), TransactionState.VOID, TransactionOperation.VOID, "voidTransaction");
	}

	public void processMessage(APIRejectAsBlockMessage msg, RealTimeSession rts) {
		block(rts, msg, msg.getTransactionIds(), TransactionState.REJECTED, TransactionOperation.REJECT, "rejectAsBlock");
	}

	public void processMessage(APIRecallAsBlockMessage msg, RealTimeSession rts) {
		block(rts, msg, msg.getTransactionIds(), TransactionState.RECALLED, TransactionOperation.RECALL, "recallAsBlock");
	}

	public void processMessage(APIVoidAsBlockMessage msg, RealTimeSession rts) {
		block(rts, msg, msg.getTransactionIds(), TransactionState.VOID, TransactionOperation.VOID, "voidAsBlock");
	}

	public void processMessage(APIAffirmNovationMessage msg, RealTimeSession rts) {
		operate(rts, msg, msg.getTransactionId() != null ? msg.getTransactionId()
				: msg.getAffirmNovationTerms() == null ? null : msg.getAffirmNovationTerms().getTransactionId(),
				TransactionState.AFFIRMED, TransactionOperation.AFFIRM, "affirmNovation");
	}

	public void processMessage(APIAffirmNovationAsBlockMessage msg, RealTimeSession rts) {
		for (AffirmNovationTerms t : nonNull(msg.getTermsCollection()))
			operate(rts, msg, t.getTransactionId(), TransactionState.AFFIRMED, TransactionOperation.AFFIRM, "affirmNovationAsBlock");
	}

	public void processMessage(APIAffirmTerminationMessage msg, RealTimeSession rts) {
		operate(rts, msg, msg.getTransactionId() != null ? msg.getTransactionId()
				: msg.getAffirmTerminationTerms() == null ? null : msg.getAffirmTerminationTerms().getTransactionId(),
				TransactionState.AFFIRMED, TransactionOperation.AFFIRM, "affirmTermination");
	}

	public void processMessage(APIAffirmTerminationAsBlockMessage msg, RealTimeSession rts) {
		for (AffirmTerminationTerms t : nonNull(msg.getTermsCollection()))
			operate(rts, msg, t.getTransactionId(), TransactionState.AFFIRMED, TransactionOperation.AFFIRM, "affirmTerminationAsBlock");
	}

	public void processMessage(APIAffirmAmendMessage msg, RealTimeSession rts) {
		operate(rts, msg, msg.getTransactionId(), TransactionState.AFFIRMED, TransactionOperation.AFFIRM, "affirmAmend");
	}

	public void processMessage(APIAffirmOptionExerciseMessage msg, RealTimeSession rts) {
		operate(rts, msg, msg.getTransactionId() != null ? msg.getTransactionId()
				: msg.getAffirmTerms() == null ? null : msg.getAffirmTerms().getTransactionId(),
				TransactionState.AFFIRMED, TransactionOperation.AFFIRM, "affirmOptionExercise");
	}

	public void processMessage(APIRemoveUploadedDealMessage msg, RealTimeSession rts) {
		List<HostStore.Txn> uploads = new ArrayList<HostStore.Txn>();
		for (HostStore.Txn t : store.transactionsOfDeal(msg.getDealId()))
			if (t.type == APIUploadImpl.class)
				uploads.add(t);
		if (uploads.isEmpty())
			error(rts, msg, ApiErrorEnum.UnknownDeal, "removeUploadedDeal", msg.getDealId());
		for (HostStore.Txn t : uploads)
			move(rts, msg, t, TransactionState.VOID, TransactionOperation.VOID);
	}

	public void processMessage(APIMisclearMessage msg, RealTimeSession rts) {
		String id = msg.getMisclearTerms() == null ? null : msg.getMisclearTerms().getTransactionId();
		operate(rts, msg, id, null, TransactionOperation.MISCLEAR, "allegeMisclear");
	}

	public void processMessage(APIFlagActionMessage msg, RealTimeSession rts) {
		operate(rts, msg, msg.getTransactionId(), null, TransactionOperation.ACTION, "actionRejectedTransaction");
	}

	public void processMessage(APIReAllegeTransferMessage msg, RealTimeSession rts) {
		operate(rts, msg, msg.getTransactionId(), TransactionState.ALLEGED, TransactionOperation.ALLEGE, "reAllegeTransfer");
	}

	// ---- confirmations and DTCC release (the DTCC itself is not reached: its status is set here) ----

	public void processMessage(APISubmitConfirmationMessage msg, RealTimeSession rts) {
		HostStore.Txn txn = known(rts, msg, msg.getTransactionId(), "submitConfirmation");
		if (txn != null)
			confirm(rts, msg, Collections.singletonList(txn), msg.getDealId(), ConfirmationStatusEnum.READY);
	}

	public void processMessage(APISendTransactionToDTCCMessage msg, RealTimeSession rts) {
		List<HostStore.Txn> l = knownAll(rts, msg, msg.getTransactionIdList(), "releaseConfirmations");
		if (l != null)
			confirm(rts, msg, l, null, ConfirmationStatusEnum.SENT);
	}

	public void processMessage(APISendCancelReservationToDTCCMessage msg, RealTimeSession rts) {
		List<HostStore.Txn> l = knownAll(rts, msg, msg.getTransactionIdList(), "cancelReservation");
		if (l != null)
			confirm(rts, msg, l, null, ConfirmationStatusEnum.CANCELLED);
	}

	public void processMessage(APIGetDTCCStatusReqestMessage msg, RealTimeSession rts) {
		HostStore.Txn txn = known(rts, msg, msg.getTransactionId(), "getConfirmationStatus");
		if (txn == null)
			return;
		ConfirmationStatusEnum status;
		synchronized (store) {
			status = txn.confirmations.get(msg.getDealId());
		}
		APIGetDTCCStatusResponseMessage resp = new APIGetDTCCStatusResponseMessage();
		resp.setStatus(status == null ? ConfirmationStatusEnum.NOSTATUS : status);
		reply(rts, msg, resp);
	}

	/** sets the confirmation status of the deals (one, or all of each transaction) and pushes it */
	private void confirm(RealTimeSession rts, AbstractMessage msg, List<HostStore.Txn> txns, String dealId, ConfirmationStatusEnum status) {
		List<ConfirmationStatusImpl> list = new ArrayList<ConfirmationStatusImpl>();
		List<String> names = new ArrayList<String>();
		synchronized (store) {
			for (HostStore.Txn txn : txns) {
				for (APIDealImpl d : txn.deals) {
					if (dealId != null && !dealId.equals(d.getId()))
						continue;
					txn.confirmations.put(d.getId(), status);
					ConfirmationStatusImpl c = new ConfirmationStatusImpl();
					c.setTransactionId(txn.id);
					c.setDealId(d.getId());
					c.setStatus(status);
					c.setModifiedBy(user(rts, msg));
					c.setModifiedTime(new Date());
					list.add(c);
				}
				names.addAll(txn.parties);
			}
		}
		names.remove(user(rts, msg));
		ConfirmationEventImpl event = new ConfirmationEventImpl();
		event.setConfirmationStatusList(list);
		final APIConfirmationUpdateMessage own = new APIConfirmationUpdateMessage();
		own.setConfirmationEvent(event);
		correlate(msg, own);
		later(() -> {
			rts.sendMessage(own);
			for (String name : names) {
				APIConfirmationUpdateMessage other = new APIConfirmationUpdateMessage();
				other.setConfirmationEvent(event);
				sendTo(name, other);
			}
		});
	}

	// ---- helpers ----

	private HostStore.Txn create(RealTimeSession rts, AbstractMessage msg, Class<? extends TransactionImpl> type, APIDealImpl... deals) {
		return create(rts, msg, new HostStore.Txn(), type, deals);
	}

	/** the stored transaction, or null after an APIErrorMessage to the sender */
	private HostStore.Txn known(RealTimeSession rts, AbstractMessage msg, String txnId, String method) {
		HostStore.Txn txn = store.get(txnId);
		if (txn == null)
			error(rts, msg, ApiErrorEnum.TransactionNotFound, method, txnId);
		return txn;
	}

	/** all the stored transactions, or null after one APIErrorMessage naming the unknown ids */
	private List<HostStore.Txn> knownAll(RealTimeSession rts, AbstractMessage msg, Collection<?> ids, String method) {
		List<HostStore.Txn> l = new ArrayList<HostStore.Txn>();
		List<String> unknown = new ArrayList<String>();
		for (Object id : nonNull(ids)) {
			HostStore.Txn txn = store.get(String.valueOf(id));
			if (txn == null)
				unknown.add(String.valueOf(id));
			else
				l.add(txn);
		}
		if (unknown.isEmpty())
			return l;
		error(rts, msg, ApiErrorEnum.TransactionNotFound, method, unknown.toString());
		return null;
	}

	private HostStore.Txn operate(RealTimeSession rts, AbstractMessage msg, String txnId, TransactionState state, TransactionOperation op,
			String method) {
		HostStore.Txn txn = known(rts, msg, txnId, method);
		if (txn != null)
			move(rts, msg, txn, state, op);
		return txn;
	}

	/** a block operation: all ids must be known, else nothing moves */
	private void block(RealTimeSession rts, AbstractMessage msg, List<String> ids, TransactionState state, TransactionOperation op,
			String method) {
		List<HostStore.Txn> l = knownAll(rts, msg, ids, method);
		if (l != null)
			for (HostStore.Txn txn : l)
				move(rts, msg, txn, state, op);
	}

	/** the new state (null: unchanged), and the event when op is given */
	private void move(RealTimeSession rts, AbstractMessage msg, HostStore.Txn txn, TransactionState state, TransactionOperation op) {
		synchronized (store) {
			if (state != null)
				store.setState(txn, state);
			txn.modified = new Date();
			txn.parties.add(user(rts, msg));
		}
		if (op != null)
			push(rts, msg, txn, op);
	}
}
