/*
 * Adds to View an accessor returning the LCDS deal as an untyped Object.
 */
package com.valrivik.api.view.deal;

import com.valrivik.api.view.View;

public interface LCDSView extends View {
	Object getLCDSDeal();
}
