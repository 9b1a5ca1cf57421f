/*
 * Adds to View an accessor returning the corporate bond as an untyped Object.
 */
package com.valrivik.api.view.deal;

import com.valrivik.api.view.View;

public interface BondCorporateView extends View {
	public Object getCorporateBond();
}
