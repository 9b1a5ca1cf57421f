/*
 * Adds to View an accessor returning the government bond as an untyped Object.
 */
package com.valrivik.api.view.deal;

import com.valrivik.api.view.View;

public interface BondGovernmentView extends View {
	public Object getGovernmentBond();
}
