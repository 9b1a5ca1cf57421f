/*
 * Adds to View an accessor returning the index hedge deal as an untyped Object.
 */
package com.valrivik.api.view.deal;

import com.valrivik.api.view.View;

public interface CdsIndexHedgeView extends View {
	Object getIndexHedgeDeal();
}
