/*
 * Novation view exposing the original-deal and novated-deal branches by BranchType. The transferor
 * and transferee views come from those two branches: each is the branch's PRIMEBROKER_PB_EB child
 * when one exists, and otherwise the branch view itself.
 */
package com.valrivik.api.view.impl.composite;

import com.valrivik.api.view.View;
import com.valrivik.api.view.composite.NovationView;
import com.valrivik.api.view.impl.BaseViewImpl;
import com.valrivik.api.view.type.BranchType;

public class NovationViewImpl extends BaseViewImpl implements
		NovationView{

	public View getOriginalDealView() {
		 return getChildView(BranchType.NOVATION_ORIGINAL);	
		 }

	public View getNovatedDealView() {
		return getChildView(BranchType.NOVATION_NOVATED);
	}

	public View getTransfereeView() {
		View novatedView = getNovatedDealView();
        return getNovationView(novatedView);
	}

	public View getTransferorView() {
        View orginalView = getOriginalDealView();
        return getNovationView(orginalView);
		}
	
	/**
	 * The given view is cast to BaseViewImpl to reach getChildView, so it must be that type. If
	 * there is no PB-EB child, the caller gets the branch view unchanged.
	 */
	private View getNovationView(View view){
		View ebpbView = ((BaseViewImpl)view).getChildView(BranchType.PRIMEBROKER_PB_EB);
        if(ebpbView == null){
        	ebpbView = view; 
        }
        
		return ebpbView;
	}

}
