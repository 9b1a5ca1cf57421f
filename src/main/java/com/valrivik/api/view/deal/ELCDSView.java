/*
 * Adds to View an accessor returning the ELCDS deal as an untyped Object.
 */
package com.valrivik.api.view.deal;

import com.valrivik.api.view.View;

public interface ELCDSView extends View {
	Object getELCDSDeal();
}
