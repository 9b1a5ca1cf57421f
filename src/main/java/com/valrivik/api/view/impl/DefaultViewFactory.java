/*
 * Builds views from a transaction or narrows an existing top view by view type, optionally for one
 * institution, and supplies ViewInfo.
 */
package com.valrivik.api.view.impl;

import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.view.View;
import com.valrivik.api.view.ViewInfo;
import com.valrivik.api.view.type.ViewType;

public interface DefaultViewFactory {
	View getView(Transaction txn, ViewType viewType, String instName);
    View getView(View topView, ViewType viewType, String instName);
	ViewInfo getViewInfo(Transaction txn);
}
