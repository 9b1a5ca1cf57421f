/*
 * Adds to View accessors for two prime-broker sub-views, PBEB and PBIA.
 */
package com.valrivik.api.view.composite;

import com.valrivik.api.view.View;

public interface PrimeBrokerView extends View {
	public View getPBEBView();
	public View getPBIAView();
}
