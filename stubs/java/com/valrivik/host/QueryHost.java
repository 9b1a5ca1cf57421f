// Stand-in for the trade-processing host, the service that answers the API's requests (not part of this code base).
package com.valrivik.host;

import com.valrivik.api.ApiErrorEnum;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.transactions.TransactionState;
import com.valrivik.api.java.APIDealImpl;
import com.valrivik.api.java.APIEnrichDealClientDataImpl;
import com.valrivik.api.java.APIEnrichDealDataImpl;
import com.valrivik.api.java.APIEnrichTransactionDataImpl;
import com.valrivik.api.java.terms.FilterTermsImpl;
import com.valrivik.api.java.transactions.APITerminationImpl;
import com.valrivik.api.java.transactions.DealEventImpl;
import com.valrivik.api.java.util.APIDealAmountsImpl;
import com.valrivik.api.java.util.APIExtendedDealAmountsImpl;
import com.valrivik.api.java.util.APIMatchResultImpl;
import com.valrivik.api.java.util.APITransactionCompareImpl;
import com.valrivik.api.java.util.PageEndImpl;
import com.valrivik.api.java.util.PageRequestImpl;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.terms.MatchTerms;
import com.valrivik.api.util.PageEnd;
import com.valrivik.shared.enumtype.MatchStatusEnum;
import com.valrivik.shared.message.api.*;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.server.RealTimeSession;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Stand-in for the trade-processing host (not part of this code base): the transaction and deal
 * queries, paging, enrichment and matching. A user sees the transactions it is a party to, and
 * their deals. Filters apply the ids, states and created/trade date ranges of the terms, and their
 * row limit to transaction queries and to the pages of paged queries (the page size); the rest of
 * the real service's filter is not applied.
 * Matching compares the notional, buyer and seller of the terms with the user's transactions
 * (score: the share of the three that are equal).
 */
public class QueryHost extends HostListener {

	// ---- transactions ----

	public void processMessage(APIGetTransactionsRequestMessage msg, RealTimeSession rts) {
		APIGetTransactionsResponseMessage resp = new APIGetTransactionsResponseMessage();
		resp.setTransactionList(transactions(rts, msg, null));
		reply(rts, msg, resp);
	}

	public void processMessage(APIGetTransactionsByDateRangeRequestMessage msg, RealTimeSession rts) {
		FilterTermsImpl f = new FilterTermsImpl();
		f.setStartCreatedDate(msg.getStartDate());
		f.setEndCreatedDate(msg.getEndDate());
		APIGetTransactionsByDateRangeResponseMessage resp = new APIGetTransactionsByDateRangeResponseMessage();
		resp.setTransactions(transactions(rts, msg, f));
		reply(rts, msg, resp);
	}

	public void processMessage(APIGetTransactionsByFilterTermsRequestMessage msg, RealTimeSession rts) {
		APIGetTransactionsByFilterTermsResponseMessage resp = new APIGetTransactionsByFilterTermsResponseMessage();
		resp.setTransactions(transactions(rts, msg, msg.getFilterTerms()));
		reply(rts, msg, resp);
	}

	public void processMessage(APIGetTransactionsByDealIdRequestMessage msg, RealTimeSession rts) {
		if (store.getDeal(msg.getDealId()) == null) {
			error(rts, msg, ApiErrorEnum.UnknownDeal, "getTransactions", msg.getDealId());
			return;
		}
		Vector<Transaction> l = new Vector<Transaction>();
		for (HostStore.Txn t : store.transactionsOfDeal(msg.getDealId()))
			l.add(store.toTransaction(t));
		APIGetTransactionsByDealIdResponseMessage resp = new APIGetTransactionsByDealIdResponseMessage();
		resp.setTransactions(l);
		reply(rts, msg, resp);
	}

	public void processMessage(APIGetOneTransactionRequestMessage msg, RealTimeSession rts) {
		HostStore.Txn txn = store.get(msg.getTransactionId());
		if (txn == null) {
			error(rts, msg, ApiErrorEnum.TransactionNotFound, "getTransaction", msg.getTransactionId());
			return;
		}
		APIGetOneTransactionResponseMessage resp = new APIGetOneTransactionResponseMessage();
		resp.setTradeAttachment(store.toTransaction(txn));
		reply(rts, msg, resp);
	}

	/** the user's transactions whose deal the counterparty names with its id (buyer or seller deal id) */
	public void processMessage(APIGetTransactionsByPartyIDRequestMessage msg, RealTimeSession rts) {
		Vector<Transaction> l = new Vector<Transaction>();
		for (HostStore.Txn t : mine(rts, msg))
			for (APIDealImpl d : t.deals)
				if (counterpartyRef(d, msg.getCounterPartyId(), msg.getTransactionId())) {
					l.add(store.toTransaction(t));
					break;
				}
		APIGetTransactionsByPartyIDResponseMessage resp = new APIGetTransactionsByPartyIDResponseMessage();
		resp.setTransaction(l);
		reply(rts, msg, resp);
	}

	// ---- deals ----

	public void processMessage(APIGetDealsRequestMessage msg, RealTimeSession rts) {
		APIGetDealsResponseMessage resp = new APIGetDealsResponseMessage();
		resp.setDealPackageList(deals(rts, msg, null));
		reply(rts, msg, resp);
	}

	public void processMessage(APIGetDealsByDateRangeRequestMessage msg, RealTimeSession rts) {
		FilterTermsImpl f = new FilterTermsImpl();
		f.setStartCreatedDate(msg.getStartDate());
		f.setEndCreatedDate(msg.getEndDate());
		APIGetDealsByDateRangeResponseMessage resp = new APIGetDealsByDateRangeResponseMessage();
		resp.setDeals(deals(rts, msg, f));
		reply(rts, msg, resp);
	}

	public void processMessage(APIGetDealsByFilterTermsRequestMessage msg, RealTimeSession rts) {
		APIGetDealsByFilterTermsResponseMessage resp = new APIGetDealsByFilterTermsResponseMessage();
		resp.setDeals(deals(rts, msg, msg.getFilterTerms()));
		reply(rts, msg, resp);
	}

	public void processMessage(APIGetOneDealRequestMessage msg, RealTimeSession rts) {
		APIDealImpl deal = store.getDeal(msg.getDealId());
		if (deal == null) {
			error(rts, msg, ApiErrorEnum.UnknownDeal, "getDeal", msg.getDealId());
			return;
		}
		APIGetOneDealResponseMessage resp = new APIGetOneDealResponseMessage();
		resp.setDeal(deal);
		reply(rts, msg, resp);
	}

	public void processMessage(APIGetDealsByPartyIDRequestMessage msg, RealTimeSession rts) {
		Vector<APIDealImpl> l = new Vector<APIDealImpl>();
		for (APIDealImpl d : deals(rts, msg, null))
			if (counterpartyRef(d, msg.getCounterPartyId(), msg.getDealId()))
				l.add(d);
		APIGetDealsByPartyIDResponseMessage resp = new APIGetDealsByPartyIDResponseMessage();
		resp.setDeals(l);
		reply(rts, msg, resp);
	}

	/**
	 * A deal's amounts: current = its notional less what affirmed terminations and novations took
	 * off, projected and available = current less what alleged ones would take; extended: with the
	 * deal's transactions.
	 */
	public void processMessage(APIDealAmountsRequestMessage msg, RealTimeSession rts) {
		List<Object> l = new ArrayList<Object>();
		for (Object id : nonNull(msg.getDealIds())) {
			APIDealImpl d = store.getDeal(String.valueOf(id));
			if (d == null) {
				error(rts, msg, ApiErrorEnum.UnknownDeal, "getDealAmounts", String.valueOf(id));
				return;
			}
			BigDecimal current = d.getAmount() == null ? BigDecimal.ZERO : d.getAmount();
			BigDecimal pending = BigDecimal.ZERO;
			List<Transaction> txns = new ArrayList<Transaction>();
			for (HostStore.Txn t : store.transactionsOfDeal(d.getId())) {
				txns.add(store.toTransaction(t));
				Object taken = t.terms == null ? null
						: HostStore.invoke(t.terms, t.type == APITerminationImpl.class ? "getTerminationAmount" : "getNovationAmount");
				if (!(taken instanceof BigDecimal))
					continue;
				if (t.state == TransactionState.AFFIRMED)
					current = current.subtract((BigDecimal) taken);
				else if (t.state == TransactionState.ALLEGED)
					pending = pending.add((BigDecimal) taken);
			}
			APIDealAmountsImpl a = Boolean.TRUE.equals(msg.isExtended()) ? new APIExtendedDealAmountsImpl() : new APIDealAmountsImpl();
			a.setDealId(Integer.valueOf(d.getId()));
			a.setAsOf(new Date());
			a.setCurrentAmount(current);
			a.setProjectedAmount(current.subtract(pending));
			a.setAvailableAmount(current.subtract(pending));
			if (a instanceof APIExtendedDealAmountsImpl)
				((APIExtendedDealAmountsImpl) a).setTransactions(txns);
			l.add(a);
		}
		APIDealAmountsResponseMessage resp = new APIDealAmountsResponseMessage();
		resp.setDealAmounts(l);
		reply(rts, msg, resp);
	}

	/**
	 * One page of the "Deal" or "Transaction" query of the page request: in order of id, the rows
	 * after the page request's last page end, as many as the terms' maxNbrTransactions (all when
	 * unset). The page's end (the id of its last row; past the last row, the end before it) is added
	 * to the page request answered, so that getNext asks for the page after it and getPrev, which
	 * drops two ends, for the page before.
	 */
	public void processMessage(APIPagedDataRequestMessage msg, RealTimeSession rts) {
		PageRequestImpl page = msg.getPageRequest();
		FilterTerms f = page.getFilterTerms();
		TreeMap<Integer, Object> rows = new TreeMap<Integer, Object>();
		if ("Deal".equals(page.getQueryDataType()))
			for (APIDealImpl d : deals(rts, msg, f))
				rows.put(Integer.valueOf(d.getId()), d);
		else
			for (HostStore.Txn t : mine(rts, msg))
				if (accept(f, t))
					rows.put(Integer.valueOf(t.id), t);
		PageEnd last = page.getLastPageEnd();
		PageEndImpl end = new PageEndImpl();
		end.setLastId(last == null || last.getLastId() == null ? Integer.valueOf(0) : last.getLastId());
		List<Object> data = new ArrayList<Object>();
		for (Map.Entry<Integer, Object> r : rows.tailMap(end.getLastId(), false).entrySet()) {
			if (f != null && f.getMaxNbrTransactions() != null && data.size() >= f.getMaxNbrTransactions())
				break;
			data.add(r.getValue() instanceof HostStore.Txn ? store.toTransaction((HostStore.Txn) r.getValue()) : r.getValue());
			end.setLastId(r.getKey());
		}
		page.addPageEnd(end);
		APIPagedDataResponseMessage resp = new APIPagedDataResponseMessage();
		resp.setData(data);
		resp.setPageRequest(page);
		reply(rts, msg, resp);
	}

	// ---- enrichment ----

	/** copies the enrichment's fields onto the stored deal and answers with the deal */
	public void processMessage(APIEnrichDealDataMessage msg, RealTimeSession rts) {
		APIEnrichDealDataImpl data = msg.getData();
		APIDealImpl deal = data == null ? null : store.getDeal(data.getDealId());
		if (deal == null) {
			error(rts, msg, ApiErrorEnum.UnknownDeal, "enrichDealData", data == null ? null : data.getDealId());
			return;
		}
		synchronized (store) {
			HostStore.copyProperties(data, deal);
		}
		APIEnrichDealDataResponseMessage resp = new APIEnrichDealDataResponseMessage();
		resp.setData(deal);
		reply(rts, msg, resp);
		for (HostStore.Txn t : store.transactionsOfDeal(deal.getId()))
			dealChanged(rts, msg, t, deal);
	}

	/**
	 * copies each deal enrichment it carries onto that deal of the transaction (as enrichDealData
	 * does) and keeps its ref id as the sender's side's transaction ref id (buyer's or seller's);
	 * answers with the transaction
	 */
	public void processMessage(APIEnrichTransactionDataMessage msg, RealTimeSession rts) {
		APIEnrichTransactionDataImpl data = msg.getData();
		HostStore.Txn txn = data == null ? null : store.get(data.getTransactionId());
		if (txn == null) {
			error(rts, msg, ApiErrorEnum.TransactionNotFound, "enrichTransactionData", data == null ? null : data.getTransactionId());
			return;
		}
		List<EnrichDealData> enrich = data.getEnrichDealData() == null ? new ArrayList<EnrichDealData>() : data.getEnrichDealData();
		List<APIDealImpl> deals = new ArrayList<APIDealImpl>();
		for (EnrichDealData e : enrich) {
			APIDealImpl deal = store.getDeal(e.getDealId());
			if (deal == null || !txn.deals.contains(deal)) {
				error(rts, msg, ApiErrorEnum.UnknownDeal, "enrichTransactionData", e.getDealId());
				return;
			}
			deals.add(deal);
		}
		String user = user(rts, msg);
		synchronized (store) {
			for (int i = 0; i < deals.size(); i++)
				HostStore.copyProperties(enrich.get(i), deals.get(i));
			if (data.getTransactionRefId() != null && !txn.deals.isEmpty()) {
				if (user.equals(txn.deals.get(0).getBuyerUsername()))
					txn.buyerRefId = data.getTransactionRefId();
				else if (user.equals(txn.deals.get(0).getSellerUsername()))
					txn.sellerRefId = data.getTransactionRefId();
			}
			txn.modified = new Date();
		}
		APIEnrichTransactionDataResponseMessage resp = new APIEnrichTransactionDataResponseMessage();
		resp.setData(store.toTransaction(txn));
		reply(rts, msg, resp);
		for (APIDealImpl deal : deals)
			dealChanged(rts, msg, txn, deal);
	}

	/** client-defined fields: kept per deal, each answered with an APIEnrichDataMessage */
	public void processMessage(APIEnrichClientDataMessage msg, RealTimeSession rts) {
		Map<Object, Object> fields = store.data("clientData");
		for (Object o : nonNull(msg.getVectorOfEnrichData())) {
			APIEnrichDealClientDataImpl d = (APIEnrichDealClientDataImpl) o;
			if (store.getDeal(d.getDeal()) == null) {
				error(rts, msg, ApiErrorEnum.UnknownDeal, "enrichDealClientData", d.getDeal());
				continue;
			}
			boolean update;
			synchronized (fields) {
				update = fields.put(d.getDeal() + "/" + d.getFieldName(), d) != null;
			}
			APIEnrichDataMessage resp = new APIEnrichDataMessage();
			resp.setEnrichData(d);
			if (update)
				resp.setActionUpdate();
			else
				resp.setActionInsert();
			reply(rts, msg, resp);
		}
	}

	public void processMessage(APIGetClientDefinedDataForDealRequestMessage msg, RealTimeSession rts) {
		if (store.getDeal(msg.getDealId()) == null) {
			error(rts, msg, ApiErrorEnum.UnknownDeal, "getEnrichDealClientData", msg.getDealId());
			return;
		}
		Vector<Object> l = new Vector<Object>();
		Map<Object, Object> fields = store.data("clientData");
		synchronized (fields) {
			for (Object o : fields.values())
				if (msg.getDealId().equals(((APIEnrichDealClientDataImpl) o).getDeal()))
					l.add(o);
		}
		APIGetClientDefinedDataForDealResponseMessage resp = new APIGetClientDefinedDataForDealResponseMessage();
		resp.setDataList(l);
		reply(rts, msg, resp);
	}

	// ---- matching ----

	public void processMessage(APIMatchTransactionMessage msg, RealTimeSession rts) {
		HostStore.Txn txn = store.get(msg.getTransactionId());
		if (txn == null) {
			error(rts, msg, ApiErrorEnum.TransactionNotFound, "matchTransaction", msg.getTransactionId());
			return;
		}
		List<HostStore.Txn> l = new ArrayList<HostStore.Txn>();
		l.add(txn);
		match(rts, msg, l, true);
	}

	public void processMessage(APIPerfectMatchMessage msg, RealTimeSession rts) {
		match(rts, msg, mine(rts, msg), false);
	}

	public void processMessage(APIMatchListMessage msg, RealTimeSession rts) {
		match(rts, msg, mine(rts, msg), true);
	}

	/** compares the terms with the transactions; all = list mismatches too, else only exact matches */
	private void match(RealTimeSession rts, APIMatchingMessage msg, List<HostStore.Txn> txns, boolean all) {
		MatchTerms terms = msg.getMatchTerms();
		APIMatchResultImpl result = new APIMatchResultImpl();
		result.setBaseTerms(terms);
		boolean matched = false;
		for (HostStore.Txn t : txns) {
			if (t.deals.isEmpty())
				continue;
			APIDealImpl d = t.deals.get(0);
			DealTerms dt = terms == null ? null : terms.getDealTerms();
			int equal = dt == null ? 0
					: (eq(dt.getAmount(), d.getAmount()) ? 1 : 0) + (eq(dt.getBuyer(), d.getBuyerEntity()) ? 1 : 0)
							+ (eq(dt.getSeller(), d.getSellerEntity()) ? 1 : 0);
			boolean same = equal == 3;
			if (same || all) {
				APITransactionCompareImpl c = new APITransactionCompareImpl();
				c.setTransaction(store.toTransaction(t));
				c.setMatchScore(equal * 100 / 3);
				result.addTransactionCompare(c);
			}
			matched |= same;
		}
		result.setMatchStatus(matched ? MatchStatusEnum.MATCHED : txns.isEmpty() ? MatchStatusEnum.UNMATCHED : MatchStatusEnum.MISMATCHED);
		APIMatchingResponseMessage resp = new APIMatchingResponseMessage();
		resp.setMatchResult(result);
		reply(rts, msg, resp);
	}

	// ---- helpers ----

	/** a deal change pushed to the parties of the transaction */
	private void dealChanged(RealTimeSession rts, AbstractMessage msg, HostStore.Txn txn, APIDealImpl deal) {
		DealEventImpl evt = new DealEventImpl();
		evt.setNewDeal(deal);
		evt.setTransactionId(txn.id);
		String sender = user(rts, msg);
		List<String> names = new ArrayList<String>();
		synchronized (store) {
			names.addAll(txn.parties);
		}
		for (String name : names) {
			APIDealEventMessage out = new APIDealEventMessage();
			out.setEvent(evt);
			if (name.equals(sender)) {
				correlate(msg, out);
				later(() -> rts.sendMessage(out));
			} else {
				later(() -> sendTo(name, out));
			}
		}
	}

	private Vector<Transaction> transactions(RealTimeSession rts, AbstractMessage msg, FilterTerms f) {
		Vector<Transaction> l = new Vector<Transaction>();
		for (HostStore.Txn t : mine(rts, msg)) {
			if (f != null && f.getMaxNbrTransactions() != null && l.size() >= f.getMaxNbrTransactions())
				break;
			if (accept(f, t))
				l.add(store.toTransaction(t));
		}
		return l;
	}

	private Vector<APIDealImpl> deals(RealTimeSession rts, AbstractMessage msg, FilterTerms f) {
		Vector<APIDealImpl> l = new Vector<APIDealImpl>();
		for (HostStore.Txn t : mine(rts, msg))
			if (accept(f, t))
				for (APIDealImpl d : t.deals)
					if (!l.contains(d))
						l.add(d);
		return l;
	}

	private static boolean accept(FilterTerms f, HostStore.Txn t) {
		if (f == null)
			return true;
		if (!in(f.getId(), t.id) || !in(f.getTransactionState(), t.state))
			return false;
		if (!between(t.created, f.getStartCreatedDate(), f.getEndCreatedDate())
				|| !between(t.modified, f.getStartModifiedDate(), f.getEndModifiedDate()))
			return false;
		Date trade = t.deals.isEmpty() ? null : t.deals.get(0).getTradeDate();
		return trade == null || between(trade, f.getStartTradeDate(), f.getEndTradeDate());
	}

	/** the deal's counterparty (either side's entity) and that side's own deal id */
	private static boolean counterpartyRef(APIDealImpl d, String counterparty, String ref) {
		return counterparty != null && ref != null
				&& ((counterparty.equals(d.getBuyerEntity()) && ref.equals(d.getBuyerDealId()))
						|| (counterparty.equals(d.getSellerEntity()) && ref.equals(d.getSellerDealId())));
	}
}
