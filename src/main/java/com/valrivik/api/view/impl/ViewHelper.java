/*
 * Builds the top view for a transaction's deals. createView summarizes the deals with
 * ViewInfoFactory, then picks a Factory by label from the Spring bean viewProcessorFactory, trying
 * novation, prime broker, allocation, hedge strategy and single straight deal in that order. If
 * none of these matches, it builds a list view whose children come from calling createView again
 * on each deal alone. getDealTypeForDeal supplies the label for the straight case.
 */
package com.valrivik.api.view.impl;

import com.velterio.spring.SpringRegistry;
import com.velterio.system.SingletonFactoryImpl;
import com.valrivik.api.businessObjects.BondDeal;
import com.valrivik.api.businessObjects.CDSDeal;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.businessObjects.IndexDeal;
import com.valrivik.api.businessObjects.SingleNameDeal;
import com.valrivik.api.businessObjects.Tranche;
import com.valrivik.api.transactions.Novation;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.view.Factory;
import com.valrivik.api.view.View;
import com.valrivik.api.view.ViewInfo;
import com.valrivik.api.view.impl.factory.ViewInfoFactory;
import com.valrivik.api.view.type.DealType;
import com.valrivik.api.view.type.ExtendedViewType;
import com.valrivik.api.view.type.ProductType;
import com.valrivik.api.view.type.ViewType;
import com.valrivik.shared.enumtype.BondTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class ViewHelper {

	@SuppressWarnings({"unchecked"})
	public static String getViewTypeLabelForDeal(Deal d) {
		DealType dealType = getDealTypeForDeal(d);
		return dealType.getLabel();
	}
	
	@SuppressWarnings({"unchecked"})
	public static DealType getDealTypeForDeal(Deal d) {
		
		if(d instanceof SingleNameDeal) {
			return DealType.CDS_SINGLENAME;
		}
		if(d instanceof Tranche) {
			return DealType.CDS_INDEX_TRANCHE;
		}
		if(d instanceof IndexDeal) {
			return DealType.CDS_INDEX;
		}
		if(d instanceof BondDeal) {
			BondDeal bondDeal = (BondDeal)d;
			if(BondTypeEnum.CORP == bondDeal.getBondType()) {
				return DealType.BOND_CORPORATE;
			}
			else if(BondTypeEnum.GOVT == bondDeal.getBondType()) {
				return DealType.BOND_GOVERNMENT;
			}
			
		}
		return null;
	}
	
	public static ProductType getProductTypeForDeal(Deal d){
		if(d instanceof CDSDeal){
			return ProductType.CDS;
		}
		else if(d instanceof BondDeal){
			return ProductType.BOND;
		}
		
		return null;
	}

	@SuppressWarnings("unchecked")
	public static BaseViewImpl createView(Transaction txn, List<Deal> deals) {

		// look up the view processor factory
                SingletonFactoryImpl  factory =
                    (SingletonFactoryImpl)
                    SpringRegistry.getInstance().getBean(
                            "viewProcessorFactory");
		// Without the registry bean no factory can be looked up, so the caller gets null instead
		// of a view.
		if (null == factory) { return null; }

		
		// create the view info
		ViewInfo vi = ViewInfoFactory.getViewInfo(deals);
        View topView = null;
		
		// get view processor by view type
        if(txn instanceof Novation &&   txn.getPackage().getDeals().size() == deals.size()){
        	// The novation branch is taken only when the list holds as many deals as the
        	// transaction's package. The one-deal recursive calls below therefore skip it unless
        	// the package itself has one deal.
        	Factory vf = (Factory)factory.getByName(ExtendedViewType.NOVATION.getLabel());
        	topView = vf.createView(txn, deals, null);
        }
		else if (vi.isPrimeBroker()) {
			Factory vf = (Factory)factory.getByName(ExtendedViewType.PRIMEBROKER.getLabel());
			topView = vf.createView(txn, deals, null);
		}
		else if (vi.isAllocated()) {
			Factory vf = (Factory)factory.getByName(ViewType.ALLOCATION.getLabel());
			topView = vf.createView(txn, deals, null);
		}
		else if (vi.isHedge()) {
			Factory vf = (Factory)factory.getByName(ExtendedViewType.HEDGESTRATEGY.getLabel());
			topView = vf.createView(txn, deals, null);
		}
		else if (vi.isStraight()) {
			Object[] array = deals.toArray();
			// Straight means exactly one deal, so index 0 is that deal, and its deal-type label
			// names the factory bean to use.
			Factory vf = (Factory)factory.getByName(getViewTypeLabelForDeal((Deal)array[0]));
			topView = vf.createView(txn, deals, null);
		}
		else {
			// A single deal can never set both flags of a pair, so each one-deal call ends in the
			// straight branch unless the novation test matches. For example, two single-name deals
			// with no member-type mix give two straight child views under one list view.
			ArrayList<View> viewList = new ArrayList <View>();
			for(Deal d: deals){
				List<Deal> childDeal = new ArrayList <Deal>();
				childDeal.add(d);
				viewList.add(createView(txn, childDeal));
			}
			Factory vf = (Factory)factory.getByName("listView");
			topView = vf.createView(txn, deals, viewList);
		}
		return (BaseViewImpl)topView;
	}

}
