/*
 * Returns the first entry of the view's deal list as the single-name deal, so the view must hold
 * at least one deal.
 */
package com.valrivik.api.view.impl.deal;

import com.valrivik.api.view.deal.CdsSingleNameView;
import com.valrivik.api.view.impl.BaseViewImpl;

public class CdsSingleNameViewImpl extends BaseViewImpl implements CdsSingleNameView {

	public Object getSingleNameDeal() {
		return getDeals().get(0);
	}
	
}
