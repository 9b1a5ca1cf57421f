/*
 * Exposes the first entry of the view's deal list as the index hedge deal, so the view must hold
 * at least one deal.
 */
package com.valrivik.api.view.impl.deal;

import com.valrivik.api.view.deal.CdsIndexHedgeView;
import com.valrivik.api.view.impl.BaseViewImpl;

public class CdsIndexHedgeViewImpl extends BaseViewImpl implements CdsIndexHedgeView {

	public Object getIndexHedgeDeal() {
		return getDeals().get(0);
	}
}
