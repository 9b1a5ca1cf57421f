/*
 * Extends the deal amounts with a list of transactions under the "txns" label. Both message
 * methods call the parent first, so the base fields come before the list.
 */
package com.valrivik.api.java.util;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.util.APIExtendedDealAmounts;

import java.util.List;

public class APIExtendedDealAmountsImpl extends APIDealAmountsImpl implements APIExtendedDealAmounts{

	public static final String TXNS = "txns";

	/**
	 * This is a raw List. The getter returns this same list object, so changes a caller makes to
	 * it reach this instance.
	 */
	private List transactions;
	public List getTransactions() {
		return transactions;
	}

	public void setTransactions(List transactions) {
		this.transactions = transactions;
	}

	public void populate(MessageableReader ma) {
		super.populate(ma);
		this.transactions = ma.getMessageableList(TXNS);
	}

	public void toMessageAdapter(MessageableWriter ma) {
		super.toMessageAdapter(ma);
		ma.setMessageableList(TXNS, this.transactions);
	}

}
