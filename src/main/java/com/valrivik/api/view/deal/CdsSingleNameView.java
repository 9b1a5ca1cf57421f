/*
 * Adds to View an accessor returning the single-name deal as an untyped Object.
 */
package com.valrivik.api.view.deal;

import com.valrivik.api.view.View;

public interface CdsSingleNameView extends View {
	Object getSingleNameDeal();
}
