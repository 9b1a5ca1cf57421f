/*
 * Declares one operation that builds a View from a transaction, a deal list and a list of views.
 */
package com.valrivik.api.view;

import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.transactions.Transaction;

import java.util.List;

public interface Factory {
	View createView(Transaction txn, List<Deal> deals, List<View> views);
}
