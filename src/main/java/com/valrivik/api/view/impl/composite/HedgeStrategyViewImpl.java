/*
 * Composite view for a hedge strategy, returning the primary branch and the hedge branch as child
 * views looked up by BranchType in the base class.
 */
package com.valrivik.api.view.impl.composite;

import com.valrivik.api.view.View;
import com.valrivik.api.view.composite.HedgeStrategyView;
import com.valrivik.api.view.impl.BaseViewImpl;
import com.valrivik.api.view.type.BranchType;

public class HedgeStrategyViewImpl extends BaseViewImpl implements HedgeStrategyView {

	public View getPrimaryView() {
		return getChildView(BranchType.HEDGE_PRIMARY);
	}
	
	public View getHedgeView() {
		return getChildView(BranchType.HEDGE);
	}
	
}
