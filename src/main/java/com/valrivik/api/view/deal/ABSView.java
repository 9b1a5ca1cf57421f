/*
 * Adds to View an accessor returning the ABS deal as an untyped Object.
 */
package com.valrivik.api.view.deal;

import com.valrivik.api.view.View;

public interface ABSView extends View {
	public Object getABSDeal();
}
