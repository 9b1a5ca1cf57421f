/*
 * Integration tests that drive each data and service manager of a logged-in dealer API against the
 * running server. Each test makes a request, then blocks until the pushed answer or callback shows
 * up. HostTestSupport.await takes an event name plus either the request id the manager call
 * returned or a predicate over the recorded call. callback(type, tag) builds a listener whose
 * calls are recorded under "tag.method". Transactions, deals and deal terms come from the static
 * helpers alleged, deal and terms of HostTransactionJobsTest. The tests share one server, so each
 * uses its own external ids (DQ-1, PG-0, EN-1 and so on) and mostly checks containment or filtered
 * results rather than totals.
 */
package com.valrivik.api.host;

import static com.valrivik.api.host.HostTestSupport.await;
import static com.valrivik.api.host.HostTestSupport.callback;
import static com.valrivik.api.host.HostTransactionJobsTest.alleged;
import static com.valrivik.api.host.HostTransactionJobsTest.deal;
import static com.valrivik.api.host.HostTransactionJobsTest.terms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valrivik.api.ApiErrorEnum;
import com.valrivik.api.DealState;
import com.valrivik.api.BrokerNotificationManager;
import com.valrivik.api.DTCCCallback;
import com.valrivik.api.DTCCManager;
import com.valrivik.api.DealManager;
import com.valrivik.api.EnrichManager;
import com.valrivik.api.MatchingManager;
import com.valrivik.api.PagedDataListener;
import com.valrivik.api.PagedDataManager;
import com.valrivik.api.TZeroAPIFactory;
import com.valrivik.api.allocation.AllocationStrategy;
import com.valrivik.api.allocation.UserDataCallback;
import com.valrivik.api.allocation.UserDataManager;
import com.valrivik.api.attachment.Attachment;
import com.valrivik.api.attachment.AttachmentContentCallback;
import com.valrivik.api.attachment.AttachmentEvent;
import com.valrivik.api.attachment.AttachmentManager;
import com.valrivik.api.autoAffirm.AutoAffirm;
import com.valrivik.api.autoAffirm.AutoAffirmCompareResultCallback;
import com.valrivik.api.autoAffirm.AutoAffirmCompareScoresCallback;
import com.valrivik.api.autoAffirm.AutoAffirmSubmissionsCallback;
import com.valrivik.api.autoAffirm.CompareScoresEvent;
import com.valrivik.api.clearing.APIClearingCycleStatusEnum;
import com.valrivik.api.clearing.ClearingCycleStatus;
import com.valrivik.api.clearing.ClearingCycleStatusListener;
import com.valrivik.api.AutoAffirmManager;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.cdsmodel.CdsCalculator;
import com.valrivik.api.cdsmodel.CdsCalculatorListener;
import com.valrivik.api.cdsmodel.CdsCalculatorTerms;
import com.valrivik.api.cetip.CetipManager;
import com.valrivik.api.cetip.CetipTransactionCallback;
import com.valrivik.api.margin.ApiClearingAccountRisk;
import com.valrivik.api.clearing.ClearingAccountRisksCallback;
import com.valrivik.api.clearing.ClearingCycleStatusCallback;
import com.valrivik.api.clearing.ClearingManager;
import com.valrivik.api.clearing.ClearingStatus;
import com.valrivik.api.clearing.MarginRequestTerms;
import com.valrivik.api.desk.Desk;
import com.valrivik.api.desk.DeskCallback;
import com.valrivik.api.desk.DeskSearchCallback;
import com.valrivik.api.host.HostTestSupport.Call;
import com.valrivik.api.idb.BatchBrokeredTermination;
import com.valrivik.api.java.KickoffConversion;
import com.valrivik.api.java.cetip.CetipFilterTermsImpl;
import com.valrivik.api.java.desk.DeskImpl;
import com.valrivik.api.java.terms.DTCCFilterTermsImpl;
import com.valrivik.api.java.terms.ReportFilterTermsImpl;
import com.valrivik.api.java.terms.desk.DeskFilterTermsImpl;
import com.valrivik.api.java.terms.idb.BatchBrokeredTerminationFilterTermsImpl;
import com.valrivik.api.java.terms.idb.BatchBrokeredTerminationTermsImpl;
import com.valrivik.api.regreporting.RegReportingDetails;
import com.valrivik.api.regreporting.RegReportingDetailsCallback;
import com.valrivik.api.regreporting.RegReportingListener;
import com.valrivik.api.regreporting.RegReportingManager;
import com.valrivik.api.java.regreporting.ApiRegReportingManagerImpl;
import com.valrivik.api.sdr.PortfolioCodeEnrichCallback;
import com.valrivik.api.sdr.SdrCollateralCallback;
import com.valrivik.api.sdr.SdrValuationCallback;
import com.valrivik.api.sdr.SwapDataRepositoryManager;
import com.valrivik.api.terms.BrokeredDealTerms;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.EnrichTransactionData;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.terms.MatchTerms;
import com.valrivik.api.terms.SingleNameTerms;
import com.valrivik.api.terms.attachment.AttachmentAddTerms;
import com.valrivik.api.terms.attachment.AttachmentFilterTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmFilterTerms;
import com.valrivik.api.terms.autoAffirm.NewDealAutoAffirmTerms;
import com.valrivik.api.terms.autoAffirm.AutoAffirmQueryTerms;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.util.PageRequest;
import com.valrivik.api.util.PagedResults;
import com.valrivik.api.view.type.ViewType;
import com.valrivik.reports.ReportDescription;
import com.valrivik.server.export.FileDownloadMessage;
import com.valrivik.shared.enumtype.AffirmEqualsCState;
import com.valrivik.shared.enumtype.AutoAffirmState;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.EDTMessageCallback;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The data and service jobs through their managers against the
 * back-end server with the host stand-in.
 */
public class HostDataJobsTest {

	/**
	 * Set by login before any test runs; every test reaches its managers through it.
	 */
	private static TZeroAPIFactory api;

	@BeforeClass
	public static void login() throws Exception {
		api = HostTestSupport.dealer();
		// Runs that class's setup as well, before any of its imported helpers are used below.
		HostTransactionJobsTest.login();
	}

	@Test
	public void dealQueriesAndPages() throws Exception {
		Transaction t = alleged("DQ-1");
		Deal d = deal(t);
		DealManager dm = api.getDealManager();
		// Unfiltered, the result also holds deals from other tests, so only membership is checked.
		assertTrue(dealIds(dm.getDeals()).contains(d.getId()));
		assertEquals("DQ-1", dm.getDeal(d.getId()).getBuyerDealId());
		FilterTerms f = api.getTransactionManager().createFilterTerms();
		f.setId(Collections.singletonList(t.getId()));
		// Filtering by this one transaction id leaves exactly its single deal.
		assertEquals(Collections.singletonList(d.getId()), dealIds(dm.getDeals(f)));
		// Here the counterparty deal id comes first and the institution second; the transaction
		// lookup on the next line takes them in the opposite order.
		assertEquals(Collections.singletonList(d.getId()), dealIds(dm.getDealsByCounterPartyId("DQ-1", "qa_f1")));
		assertEquals(t.getId(), api.getTransactionManager().getTransactionsByCounterPartyId("qa_f1", "DQ-1").iterator().next().getId());
		// getDealId returns an Integer while the deal id is a String, hence the conversion.
		assertEquals(Integer.valueOf(d.getId()), dm.getDealAmounts(d.getId()).getDealId());
	}

	/** five transactions in pages of two: getNext gives 2, 2, 1; getPrev goes back; deal pages too */
	@Test
	public void pagesAdvanceAndGoBack() throws Exception {
		List<String> ids = new ArrayList<String>();
		// Five fresh transactions PG-0 to PG-4, all in one filter.
		for (int i = 0; i < 5; i++)
			ids.add(alleged("PG-" + i).getId());
		FilterTerms f = api.getTransactionManager().createFilterTerms();
		f.setId(ids);
		// Page size 2, so the pages hold 2, 2 and 1 transactions.
		f.setMaxNbrTransactions(2);
		PagedDataManager pm = api.getPagedDataManager();
		pm.getTransactions(f, callback(PagedDataListener.class, "p1"));
		// page checks that p1 held ids 0 and 1, then hands back p1's PageRequest so getNext can
		// fetch the page after it.
		pm.getNext(page("p1", ids.subList(0, 2)), callback(PagedDataListener.class, "p2"));
		// p2 must hold ids 2 and 3; its request then asks for p3.
		pm.getNext(page("p2", ids.subList(2, 4)), callback(PagedDataListener.class, "p3"));
		// p3 holds only id 4; stepping back from it must give ids 2 and 3 again.
		pm.getPrev(page("p3", ids.subList(4, 5)), callback(PagedDataListener.class, "p4"));
		page("p4", ids.subList(2, 4));
		// The same filter and page size applied to deals; its first page holds 2 deals, one per
		// transaction.
		pm.getDeals(f, callback(PagedDataListener.class, "d1"));
		assertEquals(2, ((List<?>) await("d1.receiveData").arg(0)).size());
	}

	/** the page request of the page the tagged listener got, which holds the transactions given */
	@SuppressWarnings("unchecked")
	private static PageRequest page(String tag, List<String> ids) throws InterruptedException {
		// Waits for the receiveData call recorded under the tag; arg 0 is the page of transactions
		// and arg 1 its PageRequest.
		Call c = await(tag + ".receiveData");
		assertEquals(ids, HostTransactionJobsTest.ids((List<Transaction>) c.arg(0)));
		return (PageRequest) c.arg(1);
	}

	@Test
	public void enrichmentOfDealsTransactionsAndClientFields() throws Exception {
		Transaction t = alleged("EN-1");
		EnrichManager em = api.getEnrichManager();
		EnrichDealData dd = em.createEnrichDealDataTerms();
		dd.setDealId(deal(t).getId());
		dd.setAdditionalComment("checked");
		// enrichDealData returns the request id that both pushed events below carry.
		Integer id = em.enrichDealData(dd);
		assertEquals(deal(t).getId(), ((Deal) await("enrichDealChanged", id).arg(0)).getId());
		// The enrichment also produces an ordinary dealChanged for the same request.
		await("dealChanged", id);

		EnrichTransactionData td = em.createEnrichTransactionDataTerms();
		td.setTransactionId(t.getId());
		td.setTransactionRefId("EN-REF");
		EnrichDealData tdd = em.createEnrichDealDataTerms();
		tdd.setDealId(deal(t).getId());
		tdd.setSellerSalesPerson("Sam");
		// Deal enrichment nested inside the transaction enrichment, so one call updates both
		// objects.
		td.setEnrichDealData(Collections.singletonList(tdd));
		assertEquals(t.getId(), ((Transaction) await("enrichTransactionChanged", em.enrichTransactionData(td)).arg(0)).getId());
		// Both parts are checked on fresh fetches: the nested deal data set the seller
		// salesperson, and the transaction ref came back as the seller's ref.
		assertEquals("Sam", api.getDealManager().getDeal(deal(t).getId()).getSellerSalesPerson());
		assertEquals("EN-REF", api.getTransactionManager().getTransaction(t.getId()).getSellerTransactionRefId());

		EnrichDealClientData cd = em.createEnrichDealClientDataTerms();
		cd.setDeal(deal(t).getId());
		cd.setFieldName("book");
		cd.setFieldValue("B7");
		await("enrichDataChanged", em.enrichDealClientData(new Vector<EnrichDealClientData>(Collections.singletonList(cd))));
		Collection<EnrichDealClientData> fields = em.getEnrichDealClientData(deal(t).getId());
		// Only one field was set, so the first returned entry is checked.
		assertEquals("B7", fields.iterator().next().getFieldValue());
	}

	@Test
	public void matchingAlleges() throws Exception {
		// Deal terms built for the same reference as the alleged transaction they are matched
		// against.
		SingleNameTerms st = terms("MA-1", "5000000");
		Transaction t = alleged("MA-1");
		MatchingManager mm = api.getMatchingManager();
		MatchTerms m = mm.createMatchTerms();
		m.setDealTerms(st);
		Call c = await("matchingChanged", mm.matchTransaction(m, t.getId()));
		// Only checks that some match status was set, not which one.
		assertNotNull(((com.valrivik.api.util.MatchResult) c.arg(0)).getMatchStatus());
	}

	@Test
	public void autoAffirmSubmissionsRecalledAttachedAndQueried() throws Exception {
		AutoAffirmManager am = api.getAutoAffirmManager();
		// Submitting default terms yields an AutoAffirm in state SUBMITTED as arg 0 of the event.
		AutoAffirm a = (AutoAffirm) await("autoAffirmChanged", am.submitNewDeal(am.createNewDealAutoAffirmTerms())).arg(0);
		assertEquals(AutoAffirmState.SUBMITTED, a.getAutoAffirmState());
		// A second submission, so the id filter below has one entry to leave out.
		await("autoAffirmChanged", am.submitNewDeal(am.createNewDealAutoAffirmTerms()));
		AutoAffirmFilterTerms af = am.createAutoAffirmFilterTerms();
		af.setAutoAffirmIds(Collections.singletonList(a.getId()));
		am.getAutoAffirmSubmissions(af, callback(AutoAffirmSubmissionsCallback.class, "submissions"));
		Collection<?> picked = (Collection<?>) await("submissions.callbackReceived").arg(0);
		// Exactly one result, which shows the filter by id excluded the second submission.
		assertEquals(1, picked.size());
		assertEquals(a.getId(), ((AutoAffirm) picked.iterator().next()).getId());

		AutoAffirmQueryTerms q = am.createAutoAffirmQueryTerms();
		q.setAutoAffirmId(a.getId());
		am.getAutoAffirmCompareResults(q, callback(AutoAffirmCompareResultCallback.class, "results"));
		await("results.callbackReceived");
		am.getAutoAffirmCompareScores(callback(AutoAffirmCompareScoresCallback.class, "scores"));
		await("scores.callbackReceived");
		com.valrivik.api.terms.autoAffirm.AffirmAttachmentTerms at = new com.valrivik.api.java.terms.autoAffirm.AffirmAttachmentTermsImpl();
		at.setSubmissionId(a.getId());
		await("autoAffirmAttachmentChanged", am.saveAutoAffirmAttachment(at));
		// The recall reuses the query terms built for a, so it recalls that submission.
		Call c = await("autoAffirmChanged", am.recallAutoAffirmSubmission(q));
		assertEquals(AutoAffirmState.RECALLED, ((AutoAffirm) c.arg(0)).getAutoAffirmState());

		com.valrivik.api.terms.autoAffirm.AffirmEqualsCTerms ac = am.createAffirmEqualsCTerms();
		// Affirm-equals-C is sent for a separate, freshly alleged transaction.
		ac.setTransactionId(alleged("AC-2").getId());
		await("autoAffirmChanged", am.submitTransactionForAffirmEqualsC(ac));
	}

	@Test
	public void brokerBatches() throws Exception {
		BrokerNotificationManager bn = api.getBrokerNotificationManager();
		BatchBrokeredTerminationTermsImpl bt = new BatchBrokeredTerminationTermsImpl();
		bt.setEventId("EV-1");
		// An empty list of terminated deals is enough for the batch to be alleged and then looked
		// up by its event id.
		bt.setTerminatedDealTerms(new ArrayList<>());
		await("batchBrokeredTerminationChanged", bn.allegeBatchBrokeredTermination(bt));
		BatchBrokeredTerminationFilterTermsImpl f = new BatchBrokeredTerminationFilterTermsImpl();
		f.setEventId("EV-1");
		// This lookup returns the batch directly instead of through an event.
		BatchBrokeredTermination b = bn.getBatchBrokeredTermination(f);
		assertEquals("EV-1", b.getEventId());
		await("batchBrokeredTerminationChanged", bn.sendBatchTerminationToDtcc("EV-1", new ArrayList<String>()));

		BrokeredDealTerms d = api.getTransactionManager().createBrokeredDealTerms();
		d.setDealId("BATCH-1");
		d.setDealTerm(terms("BATCH-1", "1000000"));
		await("batchBrokeredNewDealChanged", bn.allegeBatchBrokeredNewDeal(Collections.singletonList(d)));
		com.valrivik.api.java.terms.idb.BatchReleaseTermsImpl r = new com.valrivik.api.java.terms.idb.BatchReleaseTermsImpl();
		// Releasing the batch with empty release terms pushes the new deal arrangement; its deal
		// carries BATCH-1 as the buyer deal id.
		Transaction released = (Transaction) await("newDealArrangementChanged", bn.batchRelease(r)).arg(0);
		assertEquals("BATCH-1", deal(released).getBuyerDealId());
	}

	@Test
	public void allocationStrategiesAndFundLinks() throws Exception {
		UserDataManager ud = api.getUserDataManager();
		AllocationStrategy s = ud.createAllocationStrategy();
		s.setStrategyName("half-half");
		await("userDataChanged", ud.saveAllocationStrategy(s));
		ud.getAllocationStrategies(callback(UserDataCallback.class, "strategies"));
		// Arg 0 of the callback is the saved strategies; the first must be the one just saved.
		Collection<?> saved = (Collection<?>) await("strategies.userDataCallback").arg(0);
		assertEquals("half-half", ((AllocationStrategy) saved.iterator().next()).getStrategyName());
		// Removed by its name.
		await("userDataChanged", ud.removeAllocationStrategy("half-half"));
		// Arg 0 of the event is the fund id passed in.
		Call c = await("fundCounterpartyChanged", ud.saveFundCounterparty("fund-1", "dealer_b"));
		assertEquals("fund-1", c.arg(0));
	}

	@Test
	public void clearingDesks() throws Exception {
		DeskImpl desk = new DeskImpl();
		desk.setDesk("CDS desk");
		desk.setClientInstitution("qa_f1");
		// Saving answers twice: the callback below and a pushed deskChanged event, which carries
		// the saved desk with its id.
		HostTestSupport.desks().saveDesks(Collections.<Desk>singletonList(desk), callback(DeskCallback.class, "saveDesks"));
		await("saveDesks.callbackReceived");
		Desk saved = (Desk) await("deskChanged").arg(0);
		// Updates the saved desk by its numeric id; the second argument is passed as null.
		HostTestSupport.desks().updateDesks(Collections.singletonList(Long.valueOf(saved.getId())), null,
				callback(DeskCallback.class, "updateDesks"));
		await("updateDesks.callbackReceived");
		DeskFilterTermsImpl f = new DeskFilterTermsImpl();
		// An empty filter; the result must at least include the desk saved above.
		HostTestSupport.desks().getDesks(f, callback(DeskSearchCallback.class, "getDesks"));
		assertFalse(((Collection<?>) await("getDesks.callbackReceived").arg(0)).isEmpty());
	}

	@Test
	public void clearingMarginAndEligibility() throws Exception {
		Transaction t = alleged("CL-1");
		ClearingManager cm = api.getClearingManager();
		com.valrivik.api.terms.clearing.ClearingTerms ct = cm.createClearingTerms();
		ct.setTransactionId(t.getId());
		Integer id = cm.sendToClearing(ct);
		// clearingStatusChanged carries the request id as arg 0 and the status as arg 1, so the
		// predicate picks out this request's status.
		assertEquals(deal(t).getId(), ((ClearingStatus) await("clearingStatusChanged", c -> id.equals(c.arg(0))).arg(1)).getDealId());

		cm.getClearingCycleStatus(callback(ClearingCycleStatusCallback.class, "cycle"));
		assertFalse(((Collection<?>) await("cycle.callbackReceived").arg(0)).isEmpty());
		MarginRequestTerms mt = cm.createMarginRequestTerms();
		mt.setDealIds(Collections.singletonList(deal(t).getId()));
		cm.getHypotheticalMargin(mt, callback(ClearingAccountRisksCallback.class, "margin"));
		// The first account risk from the hypothetical margin for this deal must have a margin
		// requirement.
		ApiClearingAccountRisk risk = (ApiClearingAccountRisk) ((Collection<?>) await("margin.callbackReceived").arg(0)).iterator().next();
		assertNotNull(risk.getMarginRiskRequirement());

		assertFalse(cm.checkCreditEligibility(t.getId()).isEmpty());
		// The terms for CL-2 with a notional of "1" are expected to come back NOT_APPLICABLE.
		assertEquals(AffirmEqualsCState.NOT_APPLICABLE, cm.checkAffirmEqualsCEligibility(terms("CL-2", "1")));
	}

	@Test
	public void attachmentsAddedAcknowledgedListedAndFetched() throws Exception {
		Transaction t = alleged("AT-1");
		AttachmentManager at = api.getAttachmentManager();
		AttachmentAddTerms add = at.createAttachmentAddTerms();
		add.setTransactionId(t.getId());
		add.setText("term sheet");
		add.setData("pdf".getBytes());
		at.addAttachment(add);
		// addAttachment returns no request id, so this waits for any attachmentChanged event.
		Attachment a = ((AttachmentEvent) await("attachmentChanged").arg(0)).getAttachment();
		assertEquals(t.getId(), a.getTransactionId());
		AttachmentFilterTerms f = at.createAttachmentFilterTerms();
		f.setTransactionId(t.getId());
		at.ackAttachment(f);
		// The same add terms with new text add a second attachment to the transaction.
		add.setText("confirmation");
		at.addAttachment(add);
		// Waits for the event of the second attachment specifically, found by its text.
		await("attachmentChanged", c -> "confirmation".equals(((AttachmentEvent) c.arg(0)).getAttachment().getText()));
		f.setPage(1);
		// Page 1 with page size 1 holds one of the two attachments and reports a next page.
		f.setPageSize(1);
		at.getAttachments(f, callback(com.valrivik.api.util.PagedResultsListener.class, "attachments"));
		PagedResults first = (PagedResults) await("attachments.callbackReceived").arg(0);
		assertEquals(1, first.getResults().size());
		assertTrue(first.hasNextPage());
		f.setPage(2);
		at.getAttachments(f, callback(com.valrivik.api.util.PagedResultsListener.class, "attachments2"));
		// Page 2 reports no next page, which shows this transaction has exactly two attachments.
		assertFalse(((PagedResults) await("attachments2.callbackReceived").arg(0)).hasNextPage());
		((com.valrivik.api.java.attachment.AttachmentManagerImpl) at).getAttachmentContents(a.getId(),
				callback(AttachmentContentCallback.class, "contents"));
		// The stored bytes come back unchanged, so the content reads "pdf" again.
		assertEquals("pdf", new String(((Attachment) await("contents.attachmentContentCallback").arg(0)).getData()));
	}

	@Test
	public void reportsAndRegulatoryReporting() throws Exception {
		// A trusted-source trade submitted for clearing, for the reports below.
		await("newDealArrangementChanged", api.getTransactionManager().submitTradeForClearing(trusted("RR-1")));
		List<ReportDescription> reports = api.getReportManager().list(new ReportFilterTermsImpl());
		// The server lists exactly two reports; the first one's URI is exported next, and its
		// result is not checked.
		assertEquals(2, reports.size());
		api.getReportManager().export(reports.get(0).getUri());
		RegReportingManager rr = api.getRegReportingManager();
		rr.getRegReportingDetails(rr.createRegReportingFilterTerms(), callback(RegReportingDetailsCallback.class, "regrep"));
		assertFalse(((Collection<?>) await("regrep.callbackReceived").arg(0)).isEmpty());
		// Carries the callback's answer across threads to the test thread, whether it is a
		// response or an error.
		final BlockingQueue<Object> exported = new LinkedBlockingQueue<Object>();
		((ApiRegReportingManagerImpl) rr).doRegReportingExport(rr.createRegReportingFilterTerms(), new EDTMessageCallback() {
			public void edtOnResponse(AbstractMessage response) {
				exported.add(response);
			}

			public void edtOnError(Throwable exception) {
				exported.add(exception);
			}
		});
		// poll returns null after 20 seconds, and the assertion message then reads "null".
		Object file = exported.poll(20, TimeUnit.SECONDS);
		assertTrue(String.valueOf(file), file instanceof FileDownloadMessage);
		// The exported file name begins with "regreporting-".
		assertTrue(((FileDownloadMessage) file).getFilename().startsWith("regreporting-"));
	}

	@Test
	public void swapDataRepository() throws Exception {
		SwapDataRepositoryManager sdr = api.getSwapDataRepositoryManager();
		sdr.sendFpmlToSwapDataRepository("<FpML/>");
		// The pushed event echoes the FpML text that was sent.
		assertEquals("<FpML/>", await("swapDataRepositoryFpmlChanged").arg(0));
		sdr.submitValuationFile(new ByteArrayInputStream("deal,value\n".getBytes()), callback(SdrValuationCallback.class, "valuation"));
		await("valuation.callbackReceived");
		sdr.submitCollateral("DTCC", new ByteArrayInputStream("portfolio,collateral\nP1,100\n".getBytes()),
				callback(SdrCollateralCallback.class, "collateral"));
		Call collateral = await("collateral.sdrCollateralCallbackReceived");
		// The callback returns the submitted content as arg 0 and Boolean.TRUE as arg 1; the
		// portfolio code callback below does the same.
		assertEquals("portfolio,collateral\nP1,100\n", collateral.arg(0));
		assertEquals(Boolean.TRUE, collateral.arg(1));
		sdr.submitPortfolioCodeEnrich(new ByteArrayInputStream("deal,portfolio\n1,P1\n".getBytes()),
				callback(PortfolioCodeEnrichCallback.class, "portfolio"));
		Call portfolio = await("portfolio.portfolioCodeEnrichCallbackReceived");
		assertEquals("deal,portfolio\n1,P1\n", portfolio.arg(0));
		assertEquals(Boolean.TRUE, portfolio.arg(1));
	}

	@Test
	public void cetipAndDtcc() throws Exception {
		Transaction t = alleged("CT-1");
		CetipManager cetip = api.getCetipManager();
		cetip.getIntermediatedTransactions(new CetipFilterTermsImpl(), callback(CetipTransactionCallback.class, "cetip"));
		await("cetip.callbackReceived");
		com.valrivik.api.cetip.CetipRejectAllocationTerms r = cetip.createCetipRejectAllocationTerms();
		r.setDealId(deal(t).getId());
		// Rejecting the allocation pushes a new deal arrangement event for the request.
		await("newDealArrangementChanged", cetip.sendRejectAllocation(r));
		com.valrivik.api.cetip.CetipRegistrationTerms reg = cetip.createCetipRegistrationTerms();
		reg.setDealIds(Collections.singletonList(deal(t).getId()));
		Integer registered = cetip.sendRegistration(reg);
		// The same terms reused with a deal id the server doesn't know, giving a second request
		// id.
		reg.setDealIds(Collections.singletonList("999999"));
		Integer unknown = cetip.sendRegistration(reg);
		// the answers come in order: an error for the known deal would come first
		Call error = await("handleApiErrors", c -> registered.equals(c.arg(0)) || unknown.equals(c.arg(0)));
		// The first error seen for either request belongs to the unknown deal, so the known deal
		// raised none.
		assertEquals(unknown, error.arg(0));
		assertEquals(ApiErrorEnum.UnknownDeal.getErrorCode(),
				((com.valrivik.api.ApiError) ((Collection<?>) error.arg(1)).iterator().next()).getErrorCode());

		await("confirmationChanged", api.getTransactionManager().submitConfirmation(t.getId(), deal(t).getId()));
		((DTCCManager) HostTestSupport.bean("dtccManager")).getDtccMessages(new DTCCFilterTermsImpl(), callback(DTCCCallback.class, "dtcc"));
		// For DTCC messages the PagedResults is arg 1 of the callback, not arg 0.
		assertFalse(((PagedResults) await("dtcc.callbackReceived").arg(1)).getResults().isEmpty());
	}

	@Test
	public void cdsCalculatorAndConversion() throws Exception {
		CdsCalculatorTerms c = new CdsCalculatorTerms();
		SingleNameTerms st = terms("PX-1", "10000000");
		c.setCdsTerms(st);
		c.setUpfrontPoints(new BigDecimal("2"));
		((CdsCalculator) HostTestSupport.bean("cdsCalculator")).calculate(c, callback(CdsCalculatorListener.class, "cds"));
		// The priced terms come back as arg 0 with an upfront fee computed from 2 upfront points
		// on a notional of 10000000.
		CdsCalculatorTerms priced = (CdsCalculatorTerms) await("cds.onCallback").arg(0);
		assertNotNull(priced.getUpfrontFee());
		((KickoffConversion) HostTestSupport.bean("kickoffConversion")).kickoffConversion("portfolio P1",
				HostTestSupport.DEALER);
	}

	@Test
	public void dealStateFollowsItsTransaction() throws Exception {
		com.valrivik.api.TransactionManager tm = api.getTransactionManager();
		Transaction affirmed = alleged("DS-1"), recalled = alleged("DS-2");
		await("newDealArrangementChanged", tm.affirmNewDealArrangement(affirmed.getId(), tm.createAffirmNewDealArrangementTerms()));
		await("newDealArrangementChanged", tm.recallTransaction(recalled.getId()));
		// Once the affirm and the recall events have arrived, each deal's state follows its
		// transaction: AFFIRMED and RECALLED.
		assertEquals(DealState.AFFIRMED, api.getDealManager().getDeal(deal(affirmed).getId()).getState());
		assertEquals(DealState.RECALLED, api.getDealManager().getDeal(deal(recalled).getId()).getState());
	}

	/** reg reporting details on affirm, compare scores on a submission, cycle statuses on registration */
	@Test
	public void pushedEvents() throws Exception {
		RegReportingListener rr = callback(RegReportingListener.class, "rr");
		// Registered before the affirm so the pushed details for that request are recorded.
		api.getRegReportingManager().addRegReportingListener(rr);
		Transaction t = alleged("RE-1");
		Integer affirm = api.getTransactionManager().affirmNewDealArrangement(t.getId(),
				api.getTransactionManager().createAffirmNewDealArrangementTerms());
		// Picks the details whose arg 0 is the affirm's request id; arg 1 holds the details for
		// the deal.
		Call c = await("rr.regReportingDetailsChanged", x -> affirm.equals(x.arg(0)));
		assertEquals(deal(t).getId(), ((RegReportingDetails) c.arg(1)).getDealId());
		api.getRegReportingManager().removeRegReportingListener(rr);

		AutoAffirmManager am = api.getAutoAffirmManager();
		NewDealAutoAffirmTerms nd = am.createNewDealAutoAffirmTerms();
		nd.setDealTerms(terms("CS-1", "1000000"));
		Integer id = am.submitNewDeal(nd);
		String submission = ((AutoAffirm) await("autoAffirmChanged", id).arg(0)).getId();
		// The scores event for the same request is keyed by submission id and must include this
		// submission.
		assertTrue(((CompareScoresEvent) await("compareScoresChanged", id).arg(0)).getCompareScores().containsKey(submission));

		ClearingCycleStatusListener cycles = callback(ClearingCycleStatusListener.class, "cycles");
		api.getClearingManager().addClearingCycleStatusListener(cycles);
		// Arg 1 of the first recorded status change after registering must be OPEN.
		assertEquals(APIClearingCycleStatusEnum.OPEN, ((ClearingCycleStatus) await("cycles.clearingCycleStatusChanged").arg(1)).getStatus());
		api.getClearingManager().removeClearingCycleStatusListener(cycles);
	}

	/** a transaction as fetched from the server has what the views read */
	@Test
	public void viewsOfAFetchedTransaction() throws Exception {
		// Fetched again from the server instead of using the alleged object, so the views read
		// what the server returns.
		Transaction t = api.getTransactionManager().getTransaction(alleged("VW-1").getId());
		assertTrue(api.getViewFactory().getViewInfo(t).isStraight());
		// The MY_TRADES view of this transaction holds its one deal.
		assertEquals(1, api.getViewFactory().getView(t, ViewType.MY_TRADES).getDeals().size());
	}

	private static com.valrivik.api.terms.TrustedSourceTerms trusted(String ref) {
		// Trusted-source terms with a notional of 1000000 under the given reference.
		com.valrivik.api.terms.TrustedSourceTerms ts = api.getTransactionManager().createTrustedSourceTerms();
		ts.setDealTerms(terms(ref, "1000000"));
		return ts;
	}

	/**
	 * Keeps the deals' order, so it can be compared against a list.
	 */
	private static List<String> dealIds(Collection<Deal> deals) {
		List<String> l = new ArrayList<String>();
		for (Deal d : deals)
			l.add(d.getId());
		return l;
	}
}
