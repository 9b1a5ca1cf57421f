/*
 * Returns the view's first deal as the ABS deal, so the deal list needs at least one entry.
 */
package com.valrivik.api.view.impl.deal;

import com.valrivik.api.view.deal.ABSView;
import com.valrivik.api.view.impl.BaseViewImpl;

public class ABSViewImpl extends BaseViewImpl implements ABSView {

	public Object getABSDeal() {
		return getDeals().get(0);
	}
}
