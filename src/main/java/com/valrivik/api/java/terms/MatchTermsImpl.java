/*
 * Pairs one deal-terms object with one transaction-terms object and passes both through a message
 * as nested messageables, each under its own key. populate reads them back by the same keys, and
 * toString prints only the parts that are not null.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.MatchTerms;
import com.valrivik.api.terms.TransactionTerms;

public class MatchTermsImpl implements MatchTerms, Messageable {
	private static String DEALTERMS = "DEALTERMS";
	private static String TRANSACTIONTERMS = "TRANSACTIONTERMS";

	private DealTerms dealTerms;
	private TransactionTerms transactionTerms;

	public MatchTermsImpl() {
		super();
	}

	public void setDealTerms(DealTerms terms) {
		this.dealTerms = terms;
	}

	public DealTerms getDealTerms() {
		return dealTerms;
	}

	public void setTransactionTerms(TransactionTerms terms) {
		this.transactionTerms = terms;
	}

	public TransactionTerms getTransactionTerms() {
		return transactionTerms;
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		// The casts need the concrete DealTermsImpl and TransactionTermsImpl classes here; any
		// other implementation of the interfaces throws ClassCastException, while a null passes
		// the cast.
		ma.setMessageable(DEALTERMS, (DealTermsImpl) dealTerms);
		ma.setMessageable(TRANSACTIONTERMS, (TransactionTermsImpl) transactionTerms);
	}

	@Override
	public void populate(MessageableReader ma) {
		setDealTerms((DealTerms) ma.getMessageable(DEALTERMS));
		setTransactionTerms((TransactionTerms) ma.getMessageable(TRANSACTIONTERMS));
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("\nMatchTerms:\n");
		result.append("---------------\n");
		// With both parts null, only the heading and its dashed line are returned.
		if (dealTerms != null) {
			result.append("Deal Terms in this Match Terms:\n" + dealTerms.toString() + "\n");
		}
		if (transactionTerms != null) {
			result.append("Transaction Terms in this Match Terms:\n" + transactionTerms.toString() + "\n");
		}

		return result.toString();
	}

}
