/*
 * Exposes the first entry of the view's deal list as the corporate bond, so the view needs at
 * least one deal.
 */
package com.valrivik.api.view.impl.deal;

import com.valrivik.api.view.deal.BondCorporateView;
import com.valrivik.api.view.impl.BaseViewImpl;

public class BondCorporateViewImpl extends BaseViewImpl implements BondCorporateView {

	public Object getCorporateBond() {
		return  getDeals().get(0);		
	}
	
}
