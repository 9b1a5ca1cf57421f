// Stand-in for the trade-processing host, the service that answers the API's requests (not part of this code base).
package com.valrivik.host;

import com.valrivik.api.ApiErrorEnum;
import com.valrivik.api.cdsmodel.CdsCalculatorTerms;
import com.valrivik.api.clearing.APIClearingCycleStatusEnum;
import com.valrivik.api.clearing.ClearingStatus;
import com.valrivik.api.java.APIDealImpl;
import com.valrivik.api.java.clearing.ClearingCycleStatusImpl;
import com.valrivik.api.java.clearing.ClearingStatusImpl;
import com.valrivik.api.java.dtcc.DtccMessageImpl;
import com.valrivik.api.java.margin.APIClearingAccountRiskImpl;
import com.valrivik.api.java.util.APIPagedResultsImpl;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.transactions.TransactionOperation;
import com.valrivik.api.transactions.TransactionState;
import com.valrivik.reports.ReportDescription;
import com.valrivik.server.export.APIExportReportMessage;
import com.valrivik.server.export.FileDownloadMessage;
import com.valrivik.shared.enumtype.AffirmEqualsCState;
import com.valrivik.shared.enumtype.ClearingHouseEnum;
import com.valrivik.shared.enumtype.ConfirmationStatusEnum;
import com.valrivik.shared.message.api.*;
import com.valrivik.shared.message.cdsmodel.CdsCalculatorReplyMessage;
import com.valrivik.shared.message.cdsmodel.CdsCalculatorRequestMessage;
import com.valrivik.shared.message.cetip.APIGetIntermediatedTransactionsMessage;
import com.valrivik.shared.message.cetip.APIIntermediatedTransactionsResponseMessage;
import com.valrivik.shared.message.cetip.ApiCetipRejectAllocationMessage;
import com.valrivik.shared.message.cetip.ApiCetipSendRegistrationMessage;
import com.valrivik.shared.message.clearing.APIClearingCycleStatusEventMessage;
import com.valrivik.shared.message.clearing.APIClearingEventMessage;
import com.valrivik.shared.message.clearing.APISubmitClearingTermsMessage;
import com.valrivik.shared.message.regreporting.APIExportRegReportingMessage;
import com.valrivik.shared.message.regreporting.GetRegReportingDetailsRequestMessage;
import com.valrivik.shared.message.regreporting.GetRegReportingDetailsResponseMessage;
import com.valrivik.shared.message.sdr.SdrFpmlEventMessage;
import com.valrivik.shared.message.sdr.SdrPortfolioCodeEnrichResponseMessage;
import com.valrivik.shared.message.sdr.SdrPortfolioCollateralResponseMessage;
import com.valrivik.shared.message.sdr.SdrSendCollateralFileMessage;
import com.valrivik.shared.message.sdr.SdrSendFpmlMessage;
import com.valrivik.shared.message.sdr.SdrSendFpmlResponseMessage;
import com.valrivik.shared.message.sdr.SdrSendPortfolioCodeEnrichMessage;
import com.valrivik.shared.message.sdr.SdrSendSefRegReportMessage;
import com.valrivik.shared.message.sdr.SdrSendValuationFileMessage;
import com.valrivik.shared.message.sdr.SdrSendValuationResponseMessage;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.server.RealTimeSession;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the trade-processing host (not part of this code base): the services that reach
 * beyond this code — clearing houses, margin, credit eligibility, DTCC, swap data repositories,
 * CETIP, pricing, reports, portfolio conversion. None of them is reached. The answers are plain and
 * derived from the request and the store: a trade sent to clearing is accepted by the clearing
 * house it names (cleared status per deal); every clearing house's cycle is open, and never
 * changes (a client that registers a ClearingCycleStatusListener is told each); a deal is
 * eligible at the clearing houses the terms ask about (all clearing houses when none is named) and
 * is Affirm=C "cleared" when its terms name a clearing house, else not applicable; the margin of a
 * set of deals is their summed notional times a flat rate (MARGIN_RATE) per clearing house; the
 * CDS calculator prices the upfront fee from the terms' upfront points (else their price), the
 * accrued coupon from the fixed rate in basis points over the days since the effective date on
 * actual/360; DTCC messages are the user's deals released to DTCC; the swap data repository
 * accepts what it is sent and echoes files back as its response; reports are the user's
 * transactions and deals, and a report's or the regulatory reporting's export is answered with the
 * name of the file it would download as; a conversion is accepted when it has arguments, a CETIP
 * registration for known deals.
 */
public class ServiceHost extends HostListener {

	/** the flat initial-margin rate of the stand-in's margin answer */
	public static final BigDecimal MARGIN_RATE = new BigDecimal("0.05");

	static final String[] REPORTS = { "Transactions", "Deals" };

	private static final ClearingHouseEnum[] CLEARING_HOUSES = { ClearingHouseEnum.ICECLEAR, ClearingHouseEnum.ICETRUST, ClearingHouseEnum.CME };

	// ---- clearing and margin ----

	public void processMessage(APISubmitClearingTermsMessage msg, RealTimeSession rts) {
		String txnId = msg.getClearingTerms() == null ? null : msg.getClearingTerms().getTransactionId();
		HostStore.Txn txn = store.get(txnId);
		if (txn == null) {
			error(rts, msg, ApiErrorEnum.TransactionNotFound, "sendToClearing", txnId);
			return;
		}
		Collection<String> wanted = msg.getClearingTerms().getDealId();
		List<ClearingStatus> l = new ArrayList<ClearingStatus>();
		for (APIDealImpl d : txn.deals) {
			if (wanted != null && !wanted.isEmpty() && !wanted.contains(d.getId()))
				continue;
			ClearingStatusImpl s = new ClearingStatusImpl();
			s.setTransactionId(txn.id);
			s.setDealId(d.getId());
			s.setClearingRef(msg.getClearingTerms().getClearingId() != null ? msg.getClearingTerms().getClearingId() : "C" + d.getId());
			l.add(s);
		}
		APIClearingEventMessage evt = new APIClearingEventMessage(l);
		correlate(msg, evt);
		later(() -> rts.sendMessage(evt));
	}

	public void processMessage(APIGetClearingCycleStatusRequestMessage msg, RealTimeSession rts) {
		APIGetClearingCycleStatusResponseMessage resp = new APIGetClearingCycleStatusResponseMessage();
		resp.setList(new ArrayList<Object>(cycleStatuses()));
		reply(rts, msg, resp);
	}

	/** a client that starts listening for clearing cycle statuses is told each clearing house's */
	public void processMessage(APIListenerRegistrationMessage msg, RealTimeSession rts) {
		if (msg.getListenerClassName() == null || !msg.getListenerClassName().endsWith(".ClearingCycleStatusListener"))
			return;
		for (ClearingCycleStatusImpl s : cycleStatuses()) {
			APIClearingCycleStatusEventMessage evt = new APIClearingCycleStatusEventMessage(s);
			if (msg.getTargetUsername() != null)
				evt.setTargetUsername(msg.getTargetUsername());
			later(() -> rts.sendMessage(evt));
		}
	}

	/** the clearing houses' cycles: all open */
	private static List<ClearingCycleStatusImpl> cycleStatuses() {
		List<ClearingCycleStatusImpl> l = new ArrayList<ClearingCycleStatusImpl>();
		for (ClearingHouseEnum ch : CLEARING_HOUSES) {
			ClearingCycleStatusImpl s = new ClearingCycleStatusImpl();
			s.setClearingHouse(ch.toString());
			s.setStatus(APIClearingCycleStatusEnum.OPEN);
			l.add(s);
		}
		return l;
	}

	/** the margin of the deals the terms name or carry; by date: of all the user's deals */
	public void processMessage(APIGetMarginRequestMessage msg, RealTimeSession rts) {
		com.valrivik.api.clearing.MarginRequestTerms t = msg.getMarginRequestTerms();
		BigDecimal notional = BigDecimal.ZERO;
		if (t != null && t.getDealIds() != null) {
			for (String id : t.getDealIds()) {
				APIDealImpl d = store.getDeal(id);
				if (d == null) {
					error(rts, msg, ApiErrorEnum.UnknownDeal, "getHypotheticalMargin", id);
					return;
				}
				notional = notional.add(amount(d.getAmount()));
			}
		}
		if (t != null && t.getDealTerms() != null)
			for (DealTerms d : t.getDealTerms())
				notional = notional.add(amount(d.getAmount()));
		if (t == null)
			for (HostStore.Txn txn : mine(rts, msg))
				if (txn.state == TransactionState.AFFIRMED)
					for (APIDealImpl d : txn.deals)
						notional = notional.add(amount(d.getAmount()));
		APIClearingAccountRiskImpl risk = new APIClearingAccountRiskImpl();
		risk.setClearingHouse(t == null || t.getClearingHouse() == null ? ClearingHouseEnum.ICETRUST.toString() : t.getClearingHouse());
		risk.setMarginDate(new Date());
		risk.setMarginRiskRequirement(notional.multiply(MARGIN_RATE));
		risk.setSource("host stand-in");
		APIGetMarginResponseMessage resp = new APIGetMarginResponseMessage();
		resp.setList(Collections.singletonList(risk));
		reply(rts, msg, resp);
	}

	public void processMessage(APICheckCreditEligibilityTermsRequestMessage msg, RealTimeSession rts) {
		com.valrivik.api.terms.CheckCreditEligibilityTerms t = msg.getCheckCreditEligibilityTerms();
		if (t != null && t.getTransactionId() != null && store.get(t.getTransactionId()) == null) {
			error(rts, msg, ApiErrorEnum.TransactionNotFound, "checkCreditEligibility", t.getTransactionId());
			return;
		}
		eligible(rts, msg, t == null ? null : t.getClearingHouses());
	}

	public void processMessage(APICheckEligibilityRequestMessage msg, RealTimeSession rts) {
		if (msg.getTransactionId() != null && store.get(msg.getTransactionId()) == null) {
			error(rts, msg, ApiErrorEnum.TransactionNotFound, "checkCreditEligibility", msg.getTransactionId());
			return;
		}
		String ch = msg.getDealTerms() == null ? null : msg.getDealTerms().getClearingHouse();
		eligible(rts, msg, ch == null ? null : Collections.singletonList(ch));
	}

	private void eligible(RealTimeSession rts, AbstractMessage msg, List<String> asked) {
		List<String> l = new ArrayList<String>();
		if (asked != null && !asked.isEmpty())
			l.addAll(asked);
		else
			for (ClearingHouseEnum ch : CLEARING_HOUSES)
				l.add(ch.toString());
		APICheckEligibilityResponseMessage resp = new APICheckEligibilityResponseMessage();
		resp.setList(l);
		reply(rts, msg, resp);
	}

	public void processMessage(APICheckAffirmEqualsCEligibilityRequestMessage msg, RealTimeSession rts) {
		String ch = msg.getDealTerms() == null ? null : msg.getDealTerms().getClearingHouse();
		APICheckAffirmEqualsCEligibilityResponseMessage resp = new APICheckAffirmEqualsCEligibilityResponseMessage();
		resp.setAffirmEqualsCState(ch == null ? AffirmEqualsCState.NOT_APPLICABLE : AffirmEqualsCState.CLEARED);
		reply(rts, msg, resp);
	}

	// ---- DTCC ----

	/** one message per deal of the user's transactions with a DTCC confirmation status */
	public void processMessage(APIGetDtccMessagesRequestMessage msg, RealTimeSession rts) {
		List<Object> l = new ArrayList<Object>();
		for (HostStore.Txn txn : mine(rts, msg)) {
			synchronized (store) {
				for (java.util.Map.Entry<String, ConfirmationStatusEnum> c : txn.confirmations.entrySet()) {
					DtccMessageImpl m = new DtccMessageImpl();
					m.setId(Long.valueOf(l.size() + 1));
					m.setMessageId(c.getKey());
					m.setTzeroTransactionId(Integer.valueOf(txn.id));
					m.setStatus(c.getValue().toString());
					m.setMessageTime(txn.modified);
					l.add(m);
				}
			}
		}
		APIGetDtccMessagesResponseMessage resp = new APIGetDtccMessagesResponseMessage();
		resp.setDtccFilterTerms(msg.getDtccFilterTerms());
		resp.setPagedResults(new APIPagedResultsImpl(l, 1, l.size(), false));
		reply(rts, msg, resp);
	}

	public void processMessage(DtccTradeUploadMessage msg, RealTimeSession rts) {
		if (msg.getMap() == null || msg.getMap().isEmpty()) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "uploadDtccTrade", "no trade fields");
			return;
		}
		reply(rts, msg, new APIRequestAck());
	}

	/** the user's deals whose own reference is the trade ref: their transactions' events re-sent */
	public void processMessage(APISendInquiryToDtccMessage msg, RealTimeSession rts) {
		int n = 0;
		for (HostStore.Txn txn : store.transactions())
			for (APIDealImpl d : txn.deals)
				if (msg.getTradeRef() != null && (msg.getTradeRef().equals(d.getBuyerDealId()) || msg.getTradeRef().equals(d.getSellerDealId()))) {
					push(rts, msg, txn, TransactionOperation.ACTION);
					n++;
				}
		if (n == 0)
			error(rts, msg, ApiErrorEnum.UnknownDeal, "inquireDTCC", msg.getTradeRef());
	}

	// ---- reports and regulatory reporting ----

	public void processMessage(APIListReportsRequestMessage msg, RealTimeSession rts) {
		List<Object> l = new ArrayList<Object>();
		for (String name : REPORTS) {
			ReportDescription r = new ReportDescription();
			r.setName(name);
			r.setDescription(name + " of " + user(rts, msg));
			r.setUri("host:" + name.toLowerCase() + ":" + user(rts, msg));
			r.setType("csv");
			r.setMimeType("text/csv");
			r.setCreationDate(new Date());
			l.add(r);
		}
		APIListReportsResponseMessage resp = new APIListReportsResponseMessage();
		resp.setList(l);
		reply(rts, msg, resp);
	}

	public void processMessage(APIExportReportMessage msg, RealTimeSession rts) {
		String uri = msg.getURI();
		for (String name : REPORTS)
			if (("host:" + name.toLowerCase() + ":" + user(rts, msg)).equals(uri)) {
				FileDownloadMessage f = new FileDownloadMessage(name.toLowerCase() + ".csv");
				f.setContentType("text/csv");
				reply(rts, msg, f);
				return;
			}
		error(rts, msg, ApiErrorEnum.InvalidArguments, "export", "unknown report " + uri);
	}

	public void processMessage(GetRegReportingDetailsRequestMessage msg, RealTimeSession rts) {
		GetRegReportingDetailsResponseMessage resp = new GetRegReportingDetailsResponseMessage();
		List<Object> l = regReportingDetails(rts, msg);
		resp.setPagedResults(new APIPagedResultsImpl(l, 1, l.size(), false));
		reply(rts, msg, resp);
	}

	public void processMessage(APIExportRegReportingMessage msg, RealTimeSession rts) {
		FileDownloadMessage f = new FileDownloadMessage("regreporting-" + regReportingDetails(rts, msg).size() + ".csv");
		f.setContentType("text/csv");
		reply(rts, msg, f);
	}

	/** one entry per deal of the user's affirmed transactions */
	private List<Object> regReportingDetails(RealTimeSession rts, AbstractMessage msg) {
		List<Object> l = new ArrayList<Object>();
		for (HostStore.Txn txn : mine(rts, msg))
			if (txn.state == TransactionState.AFFIRMED)
				for (APIDealImpl d : txn.deals)
					l.add(regReporting(txn, d));
		return l;
	}

	// ---- swap data repository ----

	/** accepted; the FpML is pushed back to the sender as the repository's event */
	public void processMessage(SdrSendFpmlMessage msg, RealTimeSession rts) {
		if (msg.getFpml() == null) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "sendFpmlToSwapDataRepository", "no FpML");
			return;
		}
		reply(rts, msg, new SdrSendFpmlResponseMessage());
		SdrFpmlEventMessage evt = new SdrFpmlEventMessage();
		evt.setFpml(msg.getFpml());
		if (msg.getTargetUsername() != null)
			evt.setTargetUsername(msg.getTargetUsername());
		later(() -> rts.sendMessage(evt));
	}

	public void processMessage(SdrSendSefRegReportMessage msg, RealTimeSession rts) {
		if (msg.getDealTerms() == null) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "sendReportToSwapDataRepository", "no deal terms");
			return;
		}
		reply(rts, msg, new APIRequestAck());
	}

	public void processMessage(SdrSendValuationFileMessage msg, RealTimeSession rts) {
		if (msg.getData() == null) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "submitValuationFile", "no file");
			return;
		}
		reply(rts, msg, new SdrSendValuationResponseMessage());
	}

	public void processMessage(SdrSendCollateralFileMessage msg, RealTimeSession rts) {
		SdrPortfolioCollateralResponseMessage resp = new SdrPortfolioCollateralResponseMessage();
		resp.setHasError(msg.getData() == null);
		if (msg.getData() != null)
			resp.setData(msg.getData());
		reply(rts, msg, resp);
	}

	public void processMessage(SdrSendPortfolioCodeEnrichMessage msg, RealTimeSession rts) {
		SdrPortfolioCodeEnrichResponseMessage resp = new SdrPortfolioCodeEnrichResponseMessage();
		resp.setHasError(msg.getData() == null);
		if (msg.getData() != null)
			resp.setData(msg.getData());
		reply(rts, msg, resp);
	}

	// ---- CETIP ----

	public void processMessage(ApiCetipSendRegistrationMessage msg, RealTimeSession rts) {
		Collection<String> ids = msg.getCetipRegistrationTerms() == null ? null : msg.getCetipRegistrationTerms().getDealIds();
		for (String id : ids == null ? Collections.<String>emptyList() : ids)
			if (store.getDeal(id) == null) {
				error(rts, msg, ApiErrorEnum.UnknownDeal, "sendRegistration", id);
				return;
			}
		reply(rts, msg, new APIRequestAck());
	}

	/** the allocation's transactions are rejected */
	public void processMessage(ApiCetipRejectAllocationMessage msg, RealTimeSession rts) {
		String id = msg.getCetipRejectAllocationTerms() == null ? null : msg.getCetipRejectAllocationTerms().getDealId();
		List<HostStore.Txn> l = store.transactionsOfDeal(id);
		if (l.isEmpty()) {
			error(rts, msg, ApiErrorEnum.UnknownDeal, "sendRejectAllocation", id);
			return;
		}
		for (HostStore.Txn txn : l) {
			synchronized (store) {
				store.setState(txn, TransactionState.REJECTED);
				txn.modified = new Date();
			}
			push(rts, msg, txn, TransactionOperation.REJECT);
		}
	}

	/** the user's transactions with more than one party besides the user (an intermediary's) */
	public void processMessage(APIGetIntermediatedTransactionsMessage msg, RealTimeSession rts) {
		List<Transaction> l = new ArrayList<Transaction>();
		for (HostStore.Txn txn : mine(rts, msg))
			if (txn.parties.size() > 2)
				l.add(store.toTransaction(txn));
		APIIntermediatedTransactionsResponseMessage resp = new APIIntermediatedTransactionsResponseMessage();
		resp.setClientUserName(user(rts, msg));
		resp.setTransactions(l);
		reply(rts, msg, resp);
	}

	// ---- pricing and conversion ----

	public void processMessage(CdsCalculatorRequestMessage msg, RealTimeSession rts) {
		CdsCalculatorTerms t = msg.getCdsCalculatorTerms();
		if (t == null || t.getCdsTerms() == null || t.getCdsTerms().getAmount() == null) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "calculate", "no CDS terms with a notional");
			return;
		}
		BigDecimal notional = t.getCdsTerms().getAmount();
		BigDecimal upfront = BigDecimal.ZERO;
		if (t.getUpfrontPoints() != null)
			upfront = notional.multiply(t.getUpfrontPoints()).divide(new BigDecimal(100));
		else if (t.getPrice() != null)
			upfront = notional.multiply(new BigDecimal(100).subtract(t.getPrice())).divide(new BigDecimal(100));
		Date valuation = t.getValuationDate() != null ? t.getValuationDate() : new Date();
		Object start = HostStore.invoke(t.getCdsTerms(), "getEffectiveDate");
		int days = start instanceof Date ? (int) Math.max(0, TimeUnit.MILLISECONDS.toDays(valuation.getTime() - ((Date) start).getTime())) : 0;
		Object rate = HostStore.invoke(t.getCdsTerms(), "getFixedRate");
		BigDecimal accrued = rate instanceof BigDecimal
				? notional.multiply((BigDecimal) rate).multiply(new BigDecimal(days)).divide(new BigDecimal(10000 * 360), 2, RoundingMode.HALF_EVEN)
				: BigDecimal.ZERO;
		t.setUpfrontFee(upfront);
		t.setAccrued(accrued);
		t.setDays(days);
		t.setPv(upfront.subtract(accrued));
		t.setCalculationTime(new Date());
		CdsCalculatorReplyMessage resp = new CdsCalculatorReplyMessage();
		resp.setCdsCalculatorTerms(t);
		resp.setExtendedMode(msg.isExtendedMode());
		resp.setUpfrontFee(upfront);
		reply(rts, msg, resp);
	}

	public void processMessage(APIKickoffConversionMessage msg, RealTimeSession rts) {
		if (msg.getConversionArgs() == null || msg.getConversionArgs().trim().isEmpty()) {
			error(rts, msg, ApiErrorEnum.InvalidArguments, "kickoffConversion", "no conversion arguments");
			return;
		}
		reply(rts, msg, new APIRequestAck());
	}

	private static BigDecimal amount(BigDecimal b) {
		return b == null ? BigDecimal.ZERO : b;
	}
}
