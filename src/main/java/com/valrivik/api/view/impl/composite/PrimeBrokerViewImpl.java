/*
 * Composite view for a prime-broker package, returning the PB-EB and PB-IA branches as child views
 * looked up by BranchType.
 */
package com.valrivik.api.view.impl.composite;

import com.valrivik.api.view.View;
import com.valrivik.api.view.composite.PrimeBrokerView;
import com.valrivik.api.view.impl.BaseViewImpl;
import com.valrivik.api.view.type.BranchType;

public class PrimeBrokerViewImpl extends BaseViewImpl implements PrimeBrokerView {
	public View getPBEBView() {
		return getChildView(BranchType.PRIMEBROKER_PB_EB);
	}
	public View getPBIAView() {
		return getChildView(BranchType.PRIMEBROKER_PB_IA);
	}
}
