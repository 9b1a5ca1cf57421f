/*
 * Gets views of a transaction by view type, either for the current context or for a named
 * institution, plus its ViewInfo summary.
 */
package com.valrivik.api.view;

import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.view.type.ViewType;

public interface ViewFactory {
	View getViewByInstitutionName(Transaction txn, ViewType viewType, String instName);
	View getView(Transaction txn, ViewType viewType);
	ViewInfo getViewInfo(Transaction txn);
}
