/*
 * Exposes a view's deals, either all of them or only those of one deal type.
 */
package com.valrivik.api.view;

import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.view.type.DealType;

import java.util.List;

public interface View {
	public List<Deal> getDeals(DealType nodeType);
	public List<Deal> getDeals();
}
