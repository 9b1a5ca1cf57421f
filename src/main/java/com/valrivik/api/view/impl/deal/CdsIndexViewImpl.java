/*
 * Returns the first entry of the view's deal list as the index deal, so at least one deal is
 * required.
 */
package com.valrivik.api.view.impl.deal;

import com.valrivik.api.view.deal.CdsIndexView;
import com.valrivik.api.view.impl.BaseViewImpl;

public class CdsIndexViewImpl extends BaseViewImpl implements CdsIndexView {

	public Object getIndexDeal() {
		return getDeals().get(0);
	}
}
