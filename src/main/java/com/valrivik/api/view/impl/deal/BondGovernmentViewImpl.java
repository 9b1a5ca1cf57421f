/*
 * Exposes the first entry of the view's deal list as the government bond, so the view needs at
 * least one deal.
 */
package com.valrivik.api.view.impl.deal;

import com.valrivik.api.view.deal.BondGovernmentView;
import com.valrivik.api.view.impl.BaseViewImpl;

public class BondGovernmentViewImpl extends BaseViewImpl implements BondGovernmentView {

	public Object getGovernmentBond() {
		return  getDeals().get(0);		
	}
	
}
