/*
 * Adds to View accessors for a block sub-view and an allocation-legs sub-view.
 */
package com.valrivik.api.view.composite;

import com.valrivik.api.view.View;

public interface AllocationView extends View {
	public View getBlockView();
	public View getAllocationLegsView();
}
