/*
 * Returns the first entry of the view's deal list as the index tranche, so the view must hold at
 * least one deal.
 */
package com.valrivik.api.view.impl.deal;

import com.valrivik.api.view.deal.CdsIndexTrancheView;
import com.valrivik.api.view.impl.BaseViewImpl;

public class CdsIndexTrancheViewImpl extends BaseViewImpl implements CdsIndexTrancheView {

	public Object getIndexTranche() {
		return getDeals().get(0);
	}
	
}
