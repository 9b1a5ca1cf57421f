/*
 * Adds to View an accessor returning the index deal as an untyped Object.
 */
package com.valrivik.api.view.deal;

import com.valrivik.api.view.View;

public interface CdsIndexView extends View {
	Object getIndexDeal();

}
