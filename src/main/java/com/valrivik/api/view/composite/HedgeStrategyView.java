/*
 * Adds to View accessors for a primary sub-view and a hedge sub-view.
 */
package com.valrivik.api.view.composite;

import com.valrivik.api.view.View;

public interface HedgeStrategyView extends View {
	public View getPrimaryView();
	public View getHedgeView();
}
