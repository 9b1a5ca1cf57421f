/*
 * Returns the view's first deal as the LCDS deal, so the deal list needs at least one entry.
 */
package com.valrivik.api.view.impl.deal;

import com.valrivik.api.view.deal.LCDSView;
import com.valrivik.api.view.impl.BaseViewImpl;

public class LCDSViewImpl extends BaseViewImpl implements LCDSView {

	public Object getLCDSDeal() {
		return getDeals().get(0);
	}
	
}
