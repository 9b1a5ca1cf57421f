/*
 * Composite view for an allocation, reading its block branch and its allocation-legs branch
 * through the base class's getChildView lookup by BranchType.
 */
package com.valrivik.api.view.impl.composite;

import com.valrivik.api.view.View;
import com.valrivik.api.view.composite.AllocationView;
import com.valrivik.api.view.impl.BaseViewImpl;
import com.valrivik.api.view.type.BranchType;

public class AllocationViewImpl extends BaseViewImpl implements AllocationView {
	public View getBlockView() {
		return getChildView(BranchType.ALLOCATION_BLOCK);
	}
	
	public View getAllocationLegsView() {
		return getChildView(BranchType.ALLOCATION_LEGS);
	}
}
