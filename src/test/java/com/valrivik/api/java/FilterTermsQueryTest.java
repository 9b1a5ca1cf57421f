/*
 * Checks that the deal and transaction managers turn a single filter-terms reply into a collection
 * of its items. The request manager is replaced by a stub, so no server is involved. Each reply
 * carries one item and a more flag of FALSE.
 */
package com.valrivik.api.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;
import java.util.Collection;
import java.util.Vector;

import org.junit.Test;

import com.valrivik.api.java.terms.FilterTermsImpl;
import com.valrivik.api.java.transactions.APINewDealArrangementImpl;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.shared.message.api.APIGetDealsByFilterTermsResponseMessage;
import com.valrivik.shared.message.api.APIGetTransactionsByFilterTermsResponseMessage;
import com.velterio.message.AbstractMessage;

public class FilterTermsQueryTest {

	/**
	 * The stub ignores the request it is given and returns the same canned response on every call.
	 */
	private static ApiRequestManager replying(final AbstractMessage response) {
		return new ApiRequestManager() {
			@Override
			public AbstractMessage sendMessage(AbstractMessage msg) {
				return response;
			}
		};
	}

	@Test
	public void theFinalReplyOfAFilteredDealQueryGivesItsDeals() throws Exception {
		APIDealImpl deal = new APIDealImpl();
		deal.setId("D1");
		APIGetDealsByFilterTermsResponseMessage resp = new APIGetDealsByFilterTermsResponseMessage();
		resp.setDeals(new Vector<APIDealImpl>(Arrays.asList(deal)));
		// FALSE marks this reply as the last one of the query.
		resp.setMore(Boolean.FALSE);
		DealManagerImpl manager = new DealManagerImpl();
		manager.setRequestManager(replying(resp));

		// An empty FilterTermsImpl is enough here, because the stub never looks at the request.
		Collection deals = manager.getDeals(new FilterTermsImpl());
		assertNotNull(deals);
		assertEquals(1, deals.size());
	}

	@Test
	public void theFinalReplyOfAFilteredTransactionQueryGivesItsTransactions() throws Exception {
		APINewDealArrangementImpl txn = new APINewDealArrangementImpl();
		txn.setId("T1");
		APIGetTransactionsByFilterTermsResponseMessage resp = new APIGetTransactionsByFilterTermsResponseMessage();
		resp.setTransactions(new Vector<Transaction>(Arrays.<Transaction>asList(txn)));
		resp.setMore(Boolean.FALSE);
		TransactionManagerImpl manager = new TransactionManagerImpl();
		manager.setRequestManager(replying(resp));

		// The result holds only the one transaction, T1, put in the reply.
		Collection<Transaction> txns = manager.getTransactions(new FilterTermsImpl());
		assertNotNull(txns);
		assertEquals(1, txns.size());
	}
}
