/*
 * Adds to View an accessor returning the index tranche as an untyped Object.
 */
package com.valrivik.api.view.deal;

import com.valrivik.api.view.View;

public interface CdsIndexTrancheView extends View {
	Object getIndexTranche();
}
