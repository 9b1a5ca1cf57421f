/*
 * These tests drive each kind of transaction request through the shared dealer client and check
 * the event the recording listener gets back. Most requests return an Integer request id at once.
 * await(method, id) then blocks for the listener call whose last argument is that id, and the test
 * reads the Transaction in argument 0 and the TransactionEvent in argument 1. The helpers build
 * single-name terms, allege a deal and return its transaction, and take the first deal of a
 * transaction. So a test usually alleges a fresh deal with its own reference and then acts on it.
 * Recorded calls build up across all tests in the JVM, and matching on the request id keeps one
 * test's events apart from another's. The last test checks that a throwing listener is reported
 * through an outgoing code-support message.
 */
package com.valrivik.api.host;

import static com.valrivik.api.host.HostTestSupport.DEALER;
import static com.valrivik.api.host.HostTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valrivik.api.BrokeredDealAcknowledgement;
import com.valrivik.api.MatchingManager;
import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.TransactionListener;
import com.valrivik.api.TransactionManager;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.confirmation.ConfirmationEvent;
import com.valrivik.api.confirmation.ConfirmationStatus;
import com.valrivik.api.host.HostTestSupport.Call;
import com.valrivik.api.java.TransactionManagerImpl;
import com.valrivik.api.java.DealManagerImpl;
import com.valrivik.api.java.terms.AffirmReallocationTermsImpl;
import com.valrivik.api.terms.AffirmNewDealArrangementTerms;
import com.valrivik.api.terms.AffirmNovationTerms;
import com.valrivik.api.terms.AffirmOptionExerciseTerms;
import com.valrivik.api.terms.AffirmReallocationTerms;
import com.valrivik.api.terms.AffirmTerminationTerms;
import com.valrivik.api.terms.AllocationLegTerms;
import com.valrivik.api.terms.AmendTerms;
import com.valrivik.api.terms.AmendUploadTerms;
import com.valrivik.api.terms.BrokeredDealTerms;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.terms.MatchTerms;
import com.valrivik.api.terms.MisclearTerms;
import com.valrivik.api.terms.NovationTerms;
import com.valrivik.api.terms.OptionExerciseTerms;
import com.valrivik.api.terms.SingleNameTerms;
import com.valrivik.api.terms.TerminationTerms;
import com.valrivik.api.terms.TrustedSourceTerms;
import com.valrivik.api.terms.UploadTerms;
import com.valrivik.api.transactions.BrokeredDealArrangement;
import com.valrivik.api.transactions.BrokeredDealCancel;
import com.valrivik.api.transactions.BrokeredDealUpdate;
import com.valrivik.api.transactions.OptionExercise;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.transactions.TransactionEvent;
import com.valrivik.api.transactions.TransactionOperation;
import com.valrivik.api.transactions.TransactionState;
import com.valrivik.api.transactions.UpdateReasonEnum;
import com.valrivik.api.util.MatchResult;
import com.valrivik.api.util.TransactionCompare;
import com.valrivik.shared.enumtype.ConfirmationStatusEnum;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.velterio.email.message.CodeSupportMessage;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The transaction jobs through TransactionManager against the
 * back-end server with the host stand-in: each request's event comes back to the sender's
 * TransactionListener with the request id.
 */
public class HostTransactionJobsTest {

	/**
	 * Set once in login and shared by every test, HostFailuresTest included.
	 */
	private static TZeroAPIFactory api;
	private static TransactionManager tm;

	@BeforeClass
	public static void login() throws Exception {
		api = HostTestSupport.dealer();
		// Every TransactionManager call in this class goes through this one instance.
		tm = api.getTransactionManager();
	}

	/**
	 * Public and static so other test classes can reuse it. It works from the factory singleton,
	 * not tm, so it does not depend on login having run. The ref becomes the buyer deal id that
	 * tests compare later. Trade and effective dates are taken as now. A non-numeric amount makes
	 * the BigDecimal constructor throw NumberFormatException.
	 */
	public static SingleNameTerms terms(String ref, String amount) {
		SingleNameTerms t = TZeroAPIFactory.getInstance().getTransactionManager().createSingleNameTerms();
		t.setAmount(new BigDecimal(amount));
		t.setCurrency(Currency.USD);
		t.setBuyer("qa_f1");
		t.setBuyerTrader("trader_a");
		t.setSeller("dealer_b");
		t.setSellerTrader(DEALER);
		t.setBuyerDealId(ref);
		t.setTradeDate(new Date());
		t.setEffectiveDate(new Date());
		return t;
	}

	/** a new deal alleged by the dealer, as its ALLEGE event hands it back */
	static Transaction alleged(String ref) throws Exception {
		// The request id from the allegation is the key for await, and the operation must be
		// ALLEGE before the transaction is returned.
		Call c = await("newDealArrangementChanged", tm.allegeNewDealArrangement(terms(ref, "5000000")));
		assertEquals(TransactionOperation.ALLEGE, op(c));
		return (Transaction) c.arg(0);
	}

	static TransactionOperation op(Call c) {
		// Reads argument 1 as a TransactionEvent, so it only suits the *Changed callbacks, whose
		// second argument is one.
		return ((TransactionEvent) c.arg(1)).getOperation();
	}

	static Deal deal(Transaction t) {
		// The first deal by the package's iteration order; the transactions in these tests each
		// carry one deal.
		return t.getPackage().getDeals().iterator().next();
	}

	@Test
	public void allegeAndAffirmNewDeals() throws Exception {
		Transaction t = alleged("SN-1");
		assertEquals(TransactionState.ALLEGED, t.getState());
		assertEquals("SN-1", deal(t).getBuyerDealId());
		// compareTo rather than equals, because BigDecimal.equals also compares scale: 5000000 and
		// 5000000.00 are not equal but compare as 0.
		assertEquals(0, new BigDecimal("5000000").compareTo(deal(t).getAmount()));
		assertEquals("trader_a", deal(t).getBuyer().getUsername());

		AllocationLegTerms leg = tm.createAllocationLegTerms();
		leg.setCounterPartyId("hail");
		// One leg takes the whole 5000000, the same amount that alleged() gives the deal.
		leg.setAmount(new BigDecimal("5000000"));
		AffirmNewDealArrangementTerms affirm = tm.createAffirmNewDealArrangementTerms();
		affirm.setAllocTerms(Collections.singletonList(leg));
		Call c = await("newDealArrangementChanged", tm.affirmNewDealArrangement(t.getId(), affirm));
		assertEquals(TransactionOperation.AFFIRM, op(c));
		assertEquals(TransactionState.AFFIRMED, ((Transaction) c.arg(0)).getState());

		Transaction block = alleged("SN-2");
		AffirmNewDealArrangementTerms inBlock = tm.createAffirmNewDealArrangementTerms();
		// In the block form, the transaction to affirm is named inside the terms. The returned
		// request id still keys the event.
		inBlock.setTransactionRefId(block.getId());
		c = await("newDealArrangementChanged", tm.affirmNewDealArrangementAsBlock(Collections.singletonList(inBlock)));
		assertEquals(block.getId(), ((Transaction) c.arg(0)).getId());
		assertEquals(TransactionState.AFFIRMED, ((Transaction) c.arg(0)).getState());
	}

	@Test
	public void rejectRecallAndVoidSingleOrAsBlock() throws Exception {
		// Three separate deals, so each final state (rejected, recalled, void) comes from its own
		// transaction.
		Transaction rejected = alleged("R-1"), recalled = alleged("R-2"), voided = alleged("R-3");
		Call c = await("newDealArrangementChanged", tm.rejectTransaction(rejected.getId(), "wrong spread"));
		assertEquals(TransactionOperation.REJECT, op(c));
		assertEquals("wrong spread", ((Transaction) c.arg(0)).getComment());
		assertEquals(TransactionState.RECALLED,
				((Transaction) await("newDealArrangementChanged", tm.recallTransaction(recalled.getId())).arg(0)).getState());
		assertEquals(TransactionState.VOID,
				((Transaction) await("newDealArrangementChanged", tm.voidTransaction(voided.getId(), "gone")).arg(0)).getState());

		Transaction a = alleged("B-1"), b = alleged("B-2");
		// One request id covers both transactions. Each event carries the id as argument 2, so the
		// loop waits for a RECALLED event per transaction under that id.
		Integer id = tm.recallAsBlock(Arrays.asList(a.getId(), b.getId()), tm.createRejectTerms());
		for (Transaction t : new Transaction[] { a, b })
			await("newDealArrangementChanged", x -> id.equals(x.arg(2)) && ((Transaction) x.arg(0)).getId().equals(t.getId())
					&& ((Transaction) x.arg(0)).getState() == TransactionState.RECALLED);
	}

	@Test
	public void novationsAndTerminations() throws Exception {
		// The novation and the termination both refer to this one deal.
		Deal d = deal(alleged("NT-1"));
		NovationTerms n = tm.createNovationTerms();
		n.setDealId(d.getId());
		Call c = await("novationChanged", tm.allegeNovation(n));
		assertEquals(TransactionOperation.ALLEGE, op(c));
		AffirmNovationTerms an = tm.createAffirmNovationTerms();
		// Argument 0 of the ALLEGE event is the novation transaction, whose id the affirm needs.
		c = await("novationChanged", tm.affirmNovation(((Transaction) c.arg(0)).getId(), an));
		assertEquals(TransactionState.AFFIRMED, ((Transaction) c.arg(0)).getState());

		TerminationTerms t = tm.createTerminationTerms();
		t.setDealId(d.getId());
		c = await("terminationChanged", tm.allegeTermination(t));
		assertEquals(d.getId(), deal((Transaction) c.arg(0)).getId());
		AffirmTerminationTerms at = tm.createAffirmTerminationTerms();
		at.setTransactionId(((Transaction) c.arg(0)).getId());
		// As with new deals, the block affirm names the termination inside its terms.
		c = await("terminationChanged", tm.affirmTerminationAsBlock(Collections.singletonList(at)));
		assertEquals(TransactionOperation.AFFIRM, op(c));
	}

	@Test
	public void amendsAndUploads() throws Exception {
		Deal d = deal(alleged("AM-1"));
		AmendTerms amend = tm.createAmendTerms();
		amend.setDealId(d.getId());
		// The amend carries new terms of 7000000. The event must show the new amount on the same
		// deal id.
		Call c = await("amendChanged", tm.allegeAmend(amend, terms("AM-1", "7000000")));
		assertEquals(0, new BigDecimal("7000000").compareTo(deal((Transaction) c.arg(0)).getAmount()));
		assertEquals(d.getId(), deal((Transaction) c.arg(0)).getId());
		c = await("amendChanged", tm.affirmAmend(((Transaction) c.arg(0)).getId(), tm.createAffirmAmendTerms()));
		assertEquals(TransactionOperation.AFFIRM, op(c));
		AmendUploadTerms au = tm.createAmendUploadTerms();
		au.setDealId(d.getId());
		// Only the arrival of the event for this request is checked.
		await("amendChanged", tm.allegeAmendUpload(au));

		UploadTerms up = tm.createUploadTerms();
		c = await("uploadChanged", tm.uploadDeal(up, terms("UP-1", "3000000")));
		// An upload comes back already AFFIRMED. Removing the uploaded deal by its deal id then
		// yields a VOID event.
		assertEquals(TransactionState.AFFIRMED, ((Transaction) c.arg(0)).getState());
		String uploaded = deal((Transaction) c.arg(0)).getId();
		c = await("uploadChanged", ((TransactionManagerImpl) tm).removeUploadedDeal(uploaded));
		assertEquals(TransactionOperation.VOID, op(c));
	}

	@Test
	public void optionExercisesAndReallocations() throws Exception {
		Transaction t = alleged("OX-1");
		OptionExerciseTerms ox = tm.createOptionExerciseTerms();
		ox.setDealId(deal(t).getId());
		Call c = await("optionExerciseChanged", ((TransactionManagerImpl) tm).allegeOptionExercise(ox));
		assertTrue(c.arg(0) instanceof OptionExercise);
		assertEquals(TransactionOperation.ALLEGE, op(c));
		AffirmOptionExerciseTerms aox = tm.createAffirmOptionExerciseTerms();
		aox.setTransactionId(((Transaction) c.arg(0)).getId());
		assertEquals(TransactionOperation.AFFIRM, op(await("optionExerciseChanged", ((TransactionManagerImpl) tm).affirmOptionExercise(aox))));

		AffirmReallocationTerms r = new AffirmReallocationTermsImpl();
		// The reallocation refers to the original alleged transaction, and its event must show
		// that transaction's deal.
		r.setTransactionRefId(t.getId());
		c = await("reallocationChanged", tm.affirmReallocation(r));
		assertEquals(deal(t).getId(), deal((Transaction) c.arg(0)).getId());
	}

	@Test
	public void brokeredDealsAllegedUpdatedCancelledAndAcknowledged() throws Exception {
		BrokeredDealTerms b = tm.createBrokeredDealTerms();
		b.setDealId("BRK-1");
		SingleNameTerms deal = terms("BRK-1", "1000000");
		// This one request id must bring both a newDealArrangementChanged and an
		// acknowledgementReceived call.
		Integer id = tm.allegeNewBrokeredDeal(b, deal);
		Call c = await("newDealArrangementChanged", id);
		assertTrue(c.arg(0) instanceof BrokeredDealArrangement);
		assertTrue(await("acknowledgementReceived", id).arg(0) instanceof BrokeredDealAcknowledgement);
		String txnId = ((Transaction) c.arg(0)).getId();

		// The same terms object is changed and sent with the same BrokeredDealTerms, so the update
		// refers to BRK-1.
		deal.setAmount(new BigDecimal("2000000"));
		c = await("newDealArrangementChanged", tm.allegeBrokeredDealUpdate(b, deal));
		assertTrue(c.arg(0) instanceof BrokeredDealUpdate);
		assertEquals(0, new BigDecimal("2000000").compareTo(deal((Transaction) c.arg(0)).getAmount()));

		// The acknowledgement names the original transaction id together with the deal of the
		// update.
		Call ack = await("acknowledgementReceived", tm.acknowledgeBrokeredDeal(txnId, deal((Transaction) c.arg(0)).getId()));
		assertEquals(txnId, ((BrokeredDealAcknowledgement) ack.arg(0)).getTransactionId());

		// The cancel is addressed by the brokered deal id, not by a transaction id, and keeps the
		// reason given.
		c = await("newDealArrangementChanged", tm.cancelBrokeredDeal("BRK-1", UpdateReasonEnum.Upsize));
		assertTrue(c.arg(0) instanceof BrokeredDealCancel);
		assertEquals(UpdateReasonEnum.Upsize, ((BrokeredDealCancel) c.arg(0)).getCancelReason());

	}

	@Test
	public void submittedTradesAndMisclears() throws Exception {
		// A submitted trade with default block terms is alleged, while a trade submitted for
		// clearing comes back AFFIRMED and is then misceared.
		Call c = await("newDealArrangementChanged", tm.submitTrade(terms("ST-1", "1000000"), api.getAutoAffirmManager().createBlockTerms()));
		assertEquals(TransactionOperation.ALLEGE, op(c));
		TrustedSourceTerms ts = tm.createTrustedSourceTerms();
		ts.setDealTerms(terms("TS-1", "1000000"));
		c = await("newDealArrangementChanged", tm.submitTradeForClearing(ts));
		assertEquals(TransactionState.AFFIRMED, ((Transaction) c.arg(0)).getState());
		MisclearTerms m = tm.createMisclearTerms();
		m.setTransactionId(((Transaction) c.arg(0)).getId());
		assertEquals(TransactionOperation.MISCLEAR, op(await("newDealArrangementChanged", tm.allegeMisclear(m))));
	}

	@Test
	public void rejectedTransactionsActionedAndTransfersReAlleged() throws Exception {
		Transaction t = alleged("AC-1");
		// The reject comes first because actionRejectedTransaction acts on a rejected transaction.
		// Re-alleging the transfer then returns it to ALLEGED.
		await("newDealArrangementChanged", tm.rejectTransaction(t.getId(), "no"));
		assertEquals(TransactionOperation.ACTION, op(await("newDealArrangementChanged", tm.actionRejectedTransaction(t.getId()))));
		Call c = await("newDealArrangementChanged", tm.reAllegeTransfer(t.getId()));
		assertEquals(TransactionState.ALLEGED, ((Transaction) c.arg(0)).getState());
	}

	@Test
	public void confirmationsReleasedToDtcc() throws Exception {
		Transaction t = alleged("CF-1");
		String dealId = deal(t).getId();
		// Each step waits for its confirmationChanged event before the synchronous status query.
		// The status therefore moves READY, then SENT, then CANCELLED.
		Call c = await("confirmationChanged", tm.submitConfirmation(t.getId(), dealId));
		ConfirmationStatus s = (ConfirmationStatus) ((ConfirmationEvent) c.arg(0)).getConfirmationStatusList().get(0);
		assertEquals(dealId, s.getDealId());
		assertEquals(ConfirmationStatusEnum.READY, tm.getConfirmationStatus(t.getId(), dealId));

		await("confirmationChanged", ((TransactionManagerImpl) tm).releaseConfirmations(new Vector<String>(Arrays.asList(t.getId()))));
		assertEquals(ConfirmationStatusEnum.SENT, tm.getConfirmationStatus(t.getId(), dealId));
		await("confirmationChanged", ((TransactionManagerImpl) tm).cancelReservation(Arrays.asList(t.getId())));
		assertEquals(ConfirmationStatusEnum.CANCELLED, tm.getConfirmationStatus(t.getId(), dealId));

		// The DTCC inquiry finds the deal by buyer and reference CF-1 and answers with that
		// transaction under the inquiry's request id.
		Integer id = ((DealManagerImpl) api.getDealManager()).inquireDTCC("qa_f1", "CF-1", DealTypeEnum.SINGLENAME);
		assertEquals(t.getId(), ((Transaction) await("newDealArrangementChanged", id).arg(0)).getId());
	}

	@Test
	public void transactionQueries() throws Exception {
		Transaction t = alleged("Q-1");
		// Five synchronous queries: all transactions, by id, by deal id, by filter and by the last
		// 60000 ms. The deal-id and filter queries must return exactly this one transaction.
		assertTrue(ids(tm.getTransactions()).contains(t.getId()));
		assertEquals(TransactionState.ALLEGED, tm.getTransaction(t.getId()).getState());
		assertEquals(Collections.singletonList(t.getId()), ids(tm.getTransactions(deal(t).getId())));
		FilterTerms f = tm.createFilterTerms();
		f.setId(Collections.singletonList(t.getId()));
		assertEquals(Collections.singletonList(t.getId()), ids(tm.getTransactions(f)));
		assertTrue(ids(tm.getTransactions(new Date(System.currentTimeMillis() - 60000), new Date())).contains(t.getId()));
	}

	/** a match list keeps every candidate, equally scored ones too, best score first */
	@Test
	public void matchListKeepsEquallyScoredCandidates() throws Exception {
		List<String> ids = new ArrayList<String>();
		// Four deals that differ only in their reference, all for 4444444.
		for (String ref : new String[] { "ML-1", "ML-2", "ML-3", "ML-4" })
			ids.add(((Transaction) await("newDealArrangementChanged", tm.allegeNewDealArrangement(terms(ref, "4444444"))).arg(0)).getId());
		MatchingManager mm = api.getMatchingManager();
		MatchTerms m = mm.createMatchTerms();
		// The match terms carry the same amount under a reference that equals none of the four.
		m.setDealTerms(terms("ML", "4444444"));
		List<?> compares = ((MatchResult) await("matchingChanged", mm.matchListAlleges(m)).arg(0)).getTransactionComparisons();
		List<String> best = new ArrayList<String>();
		// subList(0, 4) throws if fewer than four comparisons come back. The four best must be
		// exactly the four alleged ids, in any order.
		for (Object o : compares.subList(0, 4))
			best.add(((TransactionCompare) o).getTransaction().getId());
		assertTrue(best + " in " + compares, best.containsAll(ids));
	}

	/** a listener's failure goes to code support under the manager that called it */
	@Test
	public void failingListenerIsReportedUnderItsManager() throws Exception {
		CodeSupportWatcher watcher = new CodeSupportWatcher();
		// Every listener method throws. The Object methods answer by identity, so adding and
		// removing the listener find it.
		TransactionListener failing = (TransactionListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { TransactionListener.class }, (p, m, a) -> {
					if (m.getDeclaringClass() == Object.class)
						return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "failing";
					throw new IllegalStateException("listener failed");
				});
		// The watcher is registered before the listener is added, so the report cannot arrive
		// unwatched. Both are removed in finally.
		Messenger.getInstance().addOutgoingMessageListener(new CodeSupportMessage(), watcher);
		tm.addTransactionListener(failing);
		try {
			alleged("CS-1");
			// Waits up to 20 s for the first reporting class name; poll gives null on timeout,
			// which fails the comparison.
			assertEquals(TransactionManagerImpl.class.getName(), watcher.reported.poll(20, TimeUnit.SECONDS));
		} finally {
			tm.removeTransactionListener(failing);
			Messenger.getInstance().removeOutgoingMessageListener(watcher);
		}
	}

	public static class CodeSupportWatcher implements MessageListener {
		/**
		 * A blocking queue, so the test can wait with a timeout for the first report.
		 */
		final BlockingQueue<String> reported = new LinkedBlockingQueue<String>();

		public void processOutgoingMessage(CodeSupportMessage m) {
			reported.add(m.getReportingClass());
		}
	}

	static List<String> ids(Collection<Transaction> l) {
		// A null result fails as an assertion, not a NullPointerException. The ids keep the
		// collection's order, which the list comparisons rely on.
		assertNotNull(l);
		List<String> ids = new ArrayList<String>();
		for (Transaction t : l)
			ids.add(t.getId());
		return ids;
	}
}
