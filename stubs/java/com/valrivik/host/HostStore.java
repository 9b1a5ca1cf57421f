// Stand-in for the trade-processing host, the service that answers the API's requests (not part of this code base).
package com.valrivik.host;

import com.valrivik.api.DealState;
import com.valrivik.api.java.APIDealImpl;
import com.valrivik.api.java.APIDealPackageImpl;
import com.valrivik.api.java.APITraderImpl;
import com.valrivik.api.java.transactions.APIBrokeredDealArrangementImpl;
import com.valrivik.api.java.transactions.APIBrokeredDealCancelImpl;
import com.valrivik.api.java.transactions.TransactionImpl;
import com.valrivik.api.transactions.TransactionState;
import com.valrivik.api.transactions.UpdateReasonEnum;
import com.valrivik.shared.enumtype.ConfirmationStatusEnum;
import com.valrivik.shared.enumtype.DealPackageMemberTypeEnum;
import com.velterio.authentication.MessagingUser;
import com.velterio.authentication.server.MessagingUserPersistence;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the trade-processing host (not part of this code base): the in-memory store of
 * what the API clients send it. Transactions and their deals, brokered deals by broker deal id,
 * and the plain data the other managers save (desks, allocation strategies, fund links, auto-affirm
 * submissions, attachments). Nothing is persisted; a server restart starts empty. The traders of
 * a deal get their institution names from the server's users.
 */
public class HostStore {

	private static final Logger log = LoggerFactory.getLogger(HostStore.class);

	private final AtomicInteger ids = new AtomicInteger(1000);

	/** transactions by id, in the order they were made */
	private final Map<String, Txn> transactions = new LinkedHashMap<String, Txn>();
	/** deals by id */
	private final Map<String, APIDealImpl> deals = new LinkedHashMap<String, APIDealImpl>();
	/** brokered deals: broker deal id to transaction id */
	private final Map<String, String> brokered = new LinkedHashMap<String, String>();
	/** other data kept per kind (desks, strategies, fund links, submissions, attachments...), by key */
	private final Map<String, Map<Object, Object>> data = new LinkedHashMap<String, Map<Object, Object>>();
	/** the server's users */
	private MessagingUserPersistence users;

	/** the state a deal takes with the transaction that made it */
	private static final Map<TransactionState, DealState> DEAL_STATES = new HashMap<TransactionState, DealState>();
	static {
		DEAL_STATES.put(TransactionState.ALLEGED, DealState.ALLEGED);
		DEAL_STATES.put(TransactionState.AFFIRMED, DealState.AFFIRMED);
		DEAL_STATES.put(TransactionState.REJECTED, DealState.REJECTED);
		DEAL_STATES.put(TransactionState.RECALLED, DealState.RECALLED);
		DEAL_STATES.put(TransactionState.VOID, DealState.VOID);
	}

	/**
	 * One transaction as the host keeps it. Every event gets a fresh TransactionImpl built from it
	 * (see toTransaction), so a queued event never changes after it is sent.
	 */
	public static class Txn {
		public String id;
		public Class<? extends TransactionImpl> type;
		public TransactionState state = TransactionState.ALLEGED;
		public String initiator;
		public String comment;
		public List<APIDealImpl> deals = new ArrayList<APIDealImpl>();
		public Object terms;
		public String brokerDealId;
		/** the parties' own references of the transaction (enrichTransactionData) */
		public String buyerRefId, sellerRefId;
		public UpdateReasonEnum cancelReason;
		/** DTCC confirmation status by deal id */
		public Map<String, ConfirmationStatusEnum> confirmations = new LinkedHashMap<String, ConfirmationStatusEnum>();
		/** the users told of each event: the initiator and the parties the terms name */
		public Set<String> parties = new LinkedHashSet<String>();
		public Date created = new Date();
		public Date modified = created;
	}

	public void setUsers(MessagingUserPersistence users) {
		this.users = users;
	}

	/** ids are plain numbers: some requests carry transaction ids as integers */
	public String nextId() {
		return String.valueOf(ids.incrementAndGet());
	}

	public synchronized Txn add(Txn txn) {
		if (txn.id == null)
			txn.id = nextId();
		transactions.put(txn.id, txn);
		for (APIDealImpl deal : txn.deals)
			deals.put(deal.getId(), deal);
		if (txn.brokerDealId != null)
			brokered.put(txn.brokerDealId, txn.id);
		return txn;
	}

	public synchronized Txn get(String txnId) {
		return txnId == null ? null : transactions.get(txnId);
	}

	public synchronized Txn getBrokered(String brokerDealId) {
		return brokerDealId == null ? null : get(brokered.get(brokerDealId));
	}

	public synchronized APIDealImpl getDeal(String dealId) {
		return dealId == null ? null : deals.get(dealId);
	}

	public synchronized List<Txn> transactions() {
		return new ArrayList<Txn>(transactions.values());
	}

	/**
	 * The transaction's new state; the deals it made (those it is the first transaction of) take
	 * the same state.
	 */
	public synchronized void setState(Txn txn, TransactionState state) {
		txn.state = state;
		for (APIDealImpl d : txn.deals) {
			List<Txn> made = transactionsOfDeal(d.getId());
			if (DEAL_STATES.containsKey(state) && !made.isEmpty() && made.get(0) == txn) {
				d.setState(DEAL_STATES.get(state));
				d.setModifiedTime(new Date());
			}
		}
	}

	/** the transactions whose package holds the deal */
	public synchronized List<Txn> transactionsOfDeal(String dealId) {
		List<Txn> l = new ArrayList<Txn>();
		for (Txn t : transactions.values())
			for (APIDealImpl d : t.deals)
				if (d.getId().equals(dealId))
					l.add(t);
		return l;
	}

	/** the map of plain data of one kind, made on first use; callers synchronize on it */
	public synchronized Map<Object, Object> data(String kind) {
		Map<Object, Object> m = data.get(kind);
		if (m == null) {
			m = new LinkedHashMap<Object, Object>();
			data.put(kind, m);
		}
		return m;
	}

	/**
	 * A new deal from terms: the deal class named like the terms class (SingleNameTermsImpl gives
	 * APISingleNameDealImpl, a prime-broker variant its parent's deal), the properties the two
	 * share by name and type, the buyer and seller as the terms name them (with their users'
	 * institution names), a new id; a straight deal, not a member of a block or prime-broker package.
	 */
	public APIDealImpl toDeal(Object terms) {
		APIDealImpl deal = newDealFor(terms.getClass());
		copyProperties(terms, deal);
		deal.setId(nextId());
		deal.setState(DealState.ALLEGED);
		deal.setCreatedTime(new Date());
		deal.setModifiedTime(deal.getCreatedTime());
		deal.setBuyer(trader(invoke(terms, "getBuyerTraderObject")));
		deal.setSeller(trader(invoke(terms, "getSellerTraderObject")));
		if (deal.getBuyer() != null)
			deal.setBuyerInstitutionName(institution(deal.getBuyerUsername(), deal.getBuyerInstitutionName()));
		if (deal.getSeller() != null)
			deal.setSellerInstitutionName(institution(deal.getSellerUsername(), deal.getSellerInstitutionName()));
		deal.setDealPackageMemberType(DealPackageMemberTypeEnum.PACKAGE_MEMBER_TYPE_STRAIGHT);
		return deal;
	}

	/** the institution name of a user of the server, else the one the terms give */
	private String institution(String username, String given) {
		MessagingUser u = username == null ? null : users.getMessagingUserFromCache(username);
		return u == null ? given : u.getInstitution();
	}

	/** the package and state of a stored transaction as a new TransactionImpl of its type */
	public synchronized TransactionImpl toTransaction(Txn txn) {
		TransactionImpl t;
		try {
			t = txn.type.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		t.setId(txn.id);
		t.setState(txn.state);
		t.setComment(txn.comment);
		t.setCreatedTime(txn.created);
		t.setModifiedTime(txn.modified);
		t.setInitiator(txn.initiator);
		t.setBuyerTransactionRefId(txn.buyerRefId);
		t.setSellerTransactionRefId(txn.sellerRefId);
		APIDealPackageImpl pkg = new APIDealPackageImpl();
		pkg.setId("P" + txn.id);
		pkg.setDeals(txn.deals);
		t.setDealPackage(pkg);
		for (Map.Entry<String, ConfirmationStatusEnum> c : txn.confirmations.entrySet())
			t.setConfirmationStatus(c.getKey(), c.getValue());
		if (t instanceof APIBrokeredDealArrangementImpl) {
			((APIBrokeredDealArrangementImpl) t).setBuyerBrokerDealId(txn.brokerDealId);
			((APIBrokeredDealArrangementImpl) t).setSellerBrokerDealId(txn.brokerDealId);
		}
		if (t instanceof APIBrokeredDealCancelImpl)
			((APIBrokeredDealCancelImpl) t).setCancelReason(txn.cancelReason);
		if (!txn.deals.isEmpty()) {
			APIDealImpl first = txn.deals.get(0);
			t.setBuyerTrader(trader(first.getBuyer()));
			t.setSellerTrader(trader(first.getSeller()));
			t.setTradeDate(first.getTradeDate());
		}
		return t;
	}

	/** the usernames a deal names as buyer and seller */
	public static Collection<String> parties(APIDealImpl deal) {
		List<String> l = new ArrayList<String>();
		if (deal.getBuyerUsername() != null)
			l.add(deal.getBuyerUsername());
		if (deal.getSellerUsername() != null)
			l.add(deal.getSellerUsername());
		return l;
	}

	private APIDealImpl newDealFor(Class<?> termsClass) {
		for (Class<?> c = termsClass; c != null && c != Object.class; c = c.getSuperclass()) {
			String base = c.getSimpleName().replace("PrimeBroker", "").replace("TermsImpl", "");
			try {
				return (APIDealImpl) Class.forName("com.valrivik.api.java.API" + base + "DealImpl").newInstance();
			} catch (ClassNotFoundException e) {
				// try the parent terms class
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return new APIDealImpl();
	}

	private static APITraderImpl trader(Object from) {
		if (!(from instanceof com.valrivik.api.businessObjects.Trader))
			return null;
		com.valrivik.api.businessObjects.Trader t = (com.valrivik.api.businessObjects.Trader) from;
		APITraderImpl copy = new APITraderImpl(t.getEntity(), t.getInstitutionName());
		copy.setUsername(t.getUsername());
		copy.setFirstName(t.getFirstName());
		copy.setLastName(t.getLastName());
		return copy;
	}

	static Object invoke(Object target, String getter) {
		try {
			return target.getClass().getMethod(getter).invoke(target);
		} catch (Exception e) {
			return null;
		}
	}

	/** copies each readable property of from to the writable one of the same name and a fitting type */
	static void copyProperties(Object from, Object to) {
		try {
			BeanInfo src = Introspector.getBeanInfo(from.getClass());
			Map<String, Method> readers = new LinkedHashMap<String, Method>();
			for (PropertyDescriptor pd : src.getPropertyDescriptors())
				if (pd.getReadMethod() != null)
					readers.put(pd.getName(), pd.getReadMethod());
			for (PropertyDescriptor pd : Introspector.getBeanInfo(to.getClass()).getPropertyDescriptors()) {
				Method w = pd.getWriteMethod();
				Method r = readers.get(pd.getName());
				if (w == null || r == null || !w.getParameterTypes()[0].isAssignableFrom(r.getReturnType()))
					continue;
				try {
					Object v = r.invoke(from);
					if (v != null)
						w.invoke(to, v);
				} catch (Exception e) {
					log.debug("not copied: " + pd.getName(), e);
				}
			}
		} catch (Exception e) {
			log.warn("copy of " + from.getClass().getName() + " failed", e);
		}
	}
}
