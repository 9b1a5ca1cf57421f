/*
 * Resolves a view type to a view. ALL and MY_TRADES build a top view straight from the
 * transaction; every other type builds the unfiltered top view and then searches it with
 * BaseViewImpl's progeny lookups. Those searches return null when nothing matches, while an
 * unrecognised type gets an empty BaseViewImpl instead.
 */
package com.valrivik.api.view.impl;

import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.view.View;
import com.valrivik.api.view.ViewInfo;
import com.valrivik.api.view.impl.factory.ViewInfoFactory;
import com.valrivik.api.view.type.BranchType;
import com.valrivik.api.view.type.ExtendedViewType;
import com.valrivik.api.view.type.NodeType;
import com.valrivik.api.view.type.ViewType;

public class DefaultViewFactoryImpl implements DefaultViewFactory {

	/**
	 * instName is used only for MY_TRADES; every other type starts from all of the package's
	 * deals.
	 */
	public View getView(Transaction txn, ViewType viewType, String instName) {
		if(viewType == ViewType.ALL)
		{
			return BaseViewImpl.generateView(txn);
		}
		else if(viewType == ViewType.MY_TRADES)
		{
			return BaseViewImpl.generateView(txn, instName);
		}
		else
		{
			return getView(BaseViewImpl.generateView(txn), viewType, null);
		}
	}
		
	public View getView(View topView, ViewType viewType, String instName) {
		// The cast requires topView to be a BaseViewImpl, which is what generateView returns.
		BaseViewImpl baseView = (BaseViewImpl)topView; 
		if(viewType == ExtendedViewType.PRIMEBROKER)
		{
			return baseView.getProgenyView(NodeType.PRIME_BROKER);
		}
		else if(viewType == ExtendedViewType.NOVATION)
		{
			return baseView.getProgenyView(NodeType.NOVATION);
		}
		else if(viewType == ExtendedViewType.HEDGESTRATEGY)
		{
			return baseView.getProgenyView(NodeType.HEDGE);
		}
		else if(viewType == ViewType.ALLOCATION)
		{
			return baseView.getProgenyView(NodeType.ALLOCATION);
		}
		else if(viewType == ViewType.ALLOCATION_BLOCK)
		{
			return baseView.getProgenyView(BranchType.ALLOCATION_BLOCK);
		}
		else if(viewType == ViewType.ALLOCATION_LEGS)
		{
			return baseView.getProgenyView(BranchType.ALLOCATION_LEGS);
		}
		else if(viewType == ViewType.PRIMEBROKER_PB_IA)
		{
			return baseView.getProgenyView(BranchType.PRIMEBROKER_PB_IA);
		}
		else if(viewType == ViewType.PRIMEBROKER_PB_EB)
		{
			return baseView.getProgenyView(BranchType.PRIMEBROKER_PB_EB);
		}
		else if(viewType == ViewType.HEDGESTRATEGY_PRIMARY)
		{
			return baseView.getProgenyView(BranchType.HEDGE_PRIMARY);
		}
		else if(viewType == ViewType.HEDGESTRATEGY_HEDGE)
		{
			return baseView.getProgenyView(BranchType.HEDGE);
		}
		else if(viewType == ViewType.NOVATION_TRANSFEROR)
		{
			return getNovationTransferorView(baseView);
		}
		else if(viewType == ViewType.NOVATION_TRANSFEREE)
		{
			return getNovationTransfereeView(baseView);
		}
		else if(viewType == ViewType.PB_ADOPTION)
		{
			return getPBAdoptionView(baseView);
		}
		else if(viewType == ViewType.CLEARING_DCM)
		{
			return baseView.getProgenyView(BranchType.PRIMEBROKER_CL_DCM);
		}
		else if(viewType == ViewType.ALL)
		{
			return topView;
		}
		else if(viewType == ViewType.MY_TRADES)
		{
			return topView;
		}
		else
		{
			return new BaseViewImpl();
		}
	}
	
	public ViewInfo getViewInfo(Transaction txn)
	{
		return ViewInfoFactory.getViewInfo(txn);
	}

	/**
	 * Starts from the NOVATION_ORIGINAL branch and returns its direct PRIMEBROKER_PB_IA child when
	 * there is one; gives null when the package has no original branch.
	 */
	private View getNovationTransferorView(BaseViewImpl baseView)
	{		
		View view = baseView.getProgenyView(BranchType.NOVATION_ORIGINAL);
		if(view == null)
		{
			return null;
		}
		View ebpbView = ((BaseViewImpl)view).getChildView(BranchType.PRIMEBROKER_PB_IA);
		if(ebpbView == null)
		{
			return view;
		}
		else
		{
			return ebpbView;
		}
	}

	/**
	 * Works like the transferor lookup but on the NOVATION_NOVATED branch, and prefers its direct
	 * PRIMEBROKER_PB_EB child.
	 */
	private View getNovationTransfereeView(BaseViewImpl baseView)
	{
		View view = baseView.getProgenyView(BranchType.NOVATION_NOVATED);
		if(view == null)
		{
			return null;
		}
		View ebpbView = ((BaseViewImpl)view).getChildView(BranchType.PRIMEBROKER_PB_EB);
		if(ebpbView == null)
		{
			return view;
		}
		else
		{
			return ebpbView;
		}
	}

	/**
	 * Returns the novated branch view itself, not its child, and only when that view has a direct
	 * PRIMEBROKER_PB_IA child; otherwise it returns null.
	 */
	private View getPBAdoptionView(BaseViewImpl baseView)
	{
		View view = baseView.getProgenyView(BranchType.NOVATION_NOVATED);
		if(view == null)
		{
			return null;
		}
		View ebpbView = ((BaseViewImpl)view).getChildView(BranchType.PRIMEBROKER_PB_IA);
		if(ebpbView != null)
		{
			return view;
		}
		else
		{
			return null;
		}
	}
}
