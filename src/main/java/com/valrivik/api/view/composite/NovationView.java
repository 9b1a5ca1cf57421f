/*
 * Adds to View accessors for original-deal, novated-deal, transferor and transferee sub-views.
 */
package com.valrivik.api.view.composite;

import com.valrivik.api.view.View;

public interface NovationView extends View {
	
	public View getOriginalDealView();

	public View getNovatedDealView();

	public View getTransferorView();

	public View getTransfereeView();

}
