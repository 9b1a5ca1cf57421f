/*
 * Returns the view's first deal as the ELCDS deal, so the deal list needs at least one entry.
 */
package com.valrivik.api.view.impl.deal;

import com.valrivik.api.view.deal.ELCDSView;
import com.valrivik.api.view.impl.BaseViewImpl;

public class ELCDSViewImpl extends BaseViewImpl implements ELCDSView {

	public Object getELCDSDeal() {
		return getDeals().get(0);
	}
}
