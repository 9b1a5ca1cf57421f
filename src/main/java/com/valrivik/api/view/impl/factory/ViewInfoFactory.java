/*
 * Summarizes a collection of deals into a ViewInfo, which ViewHelper uses to choose a view
 * factory. One pass over the deals records, for each package-member type, whether some deals have
 * it and some do not. The same pass takes the first known product type and collects distinct deal
 * types. The transaction and view overloads just fetch their deal lists and delegate.
 */
package com.valrivik.api.view.impl.factory;

import com.valrivik.api.businessObjects.ABSDeal;
import com.valrivik.api.businessObjects.BondDeal;
import com.valrivik.api.businessObjects.CDSDeal;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.businessObjects.IndexDeal;
import com.valrivik.api.businessObjects.LCDSDeal;
import com.valrivik.api.businessObjects.SingleNameDeal;
import com.valrivik.api.businessObjects.Tranche;
import com.valrivik.api.java.APIDealImpl;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.view.View;
import com.valrivik.api.view.ViewInfo;
import com.valrivik.api.view.type.DealType;
import com.valrivik.api.view.type.ProductType;
import com.valrivik.shared.enumtype.BondTypeEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ViewInfoFactory {

	/**
	 * Uses every deal in the transaction's package, not a chosen subset.
	 */
	public static ViewInfo getViewInfo(Transaction txn) {
		return getViewInfo(txn.getPackage().getDeals());
	}

	public static ViewInfo getViewInfo(View view) {
		return getViewInfo(view.getDeals());
	}

	public static ViewInfo getViewInfo(Collection<Deal> deals) {

		// set some defaults
		boolean hasEBPB = false;
        // Each pair of flags records whether any deal has the member type and whether any deal
        // lacks it. A composite layout is reported only when both flags of a pair are set.
        boolean hasNonEBPB = false;
		boolean hasBlock = false;
		boolean hasNonBlock = false;
		boolean hasHedge = false;
		boolean hasNonHedge = false;
		List<DealType> dealTypes = new ArrayList<DealType>();
		ProductType product = null;
		
		for (Deal d:deals) {
			// Each deal is cast to APIDealImpl to read its member type, so any other Deal
			// implementation causes a ClassCastException.
			APIDealImpl deal = (APIDealImpl)d;
			
			// check for EBPB Deal 
			if (deal.getDealPackageMemberType().equals("EB-PB Leg")) {
				hasEBPB = true;
			}
			else {
				hasNonEBPB = true;
			}
			
			// check for Block
			if (deal.getDealPackageMemberType().equals("Block")) {
				hasBlock = true;
			}
			else {
				hasNonBlock = true;
			}
			// check for Hedge
			if (deal.getDealPackageMemberType().equals("Hedge")) {
				hasHedge = true;
			}
			else {
				hasNonHedge = true;
			}

			// set the product type if it has not been set for the view
			if (null == product) {
				// The product stays null until some deal maps to CDS or BOND. The first such deal
				// decides the product, and later deals never change it.
				product = getProductTypeForDeal(deal);
			}
			
			addDealTypeForDeal(deal, dealTypes);
		}
		
		// Several flags can be true at once. For example, deals marked EB-PB Leg, Block and Hedge
		// set all three pairs. ViewHelper.createView then decides by its own branch order. An
		// empty collection gives all four flags false, no deal types and a null product.
		boolean isPrimeBroker = (hasEBPB && hasNonEBPB);
		boolean isAllocated   = (hasBlock && hasNonBlock);
		boolean isHedge       = (hasHedge && hasNonHedge);
		boolean isStraight    = (deals.size() == 1);
			
		return new ViewInfo(isAllocated, isPrimeBroker, isHedge, isStraight, dealTypes, product);
	}

	
	private static ProductType getProductTypeForDeal(Deal d){
		if(d instanceof CDSDeal){
			return ProductType.CDS;
		}
		else if(d instanceof BondDeal){
			return ProductType.BOND;
		}
		
		return null;
	}

	
	/**
	 * The first matching type wins. A bond that is neither CORP nor GOVT, or any unlisted deal
	 * class, adds nothing.
	 */
	private static void addDealTypeForDeal(Deal deal, List<DealType> dealTypes) {
		
		// record the deal type of the deal, once per type
		if	   (deal instanceof ABSDeal)           { addDealType(DealType.ABS, dealTypes);
 	    } else if (deal instanceof LCDSDeal)           { addDealType(DealType.LCDS, dealTypes);
 	    } else if (deal instanceof SingleNameDeal)	   { addDealType(DealType.CDS_SINGLENAME, dealTypes); 
	    } else if (deal instanceof Tranche)			   { addDealType(DealType.CDS_INDEX_TRANCHE, dealTypes); 
	    } else if (deal instanceof IndexDeal)	       { addDealType(DealType.CDS_INDEX, dealTypes); 	
	    } else if (deal instanceof BondDeal)	       { 
	    	
	    	BondDeal bondDeal = (BondDeal)deal;
	    	if(BondTypeEnum.CORP == bondDeal.getBondType()){
	    		addDealType(DealType.BOND_CORPORATE, dealTypes);
	    	}
	    	else if(BondTypeEnum.GOVT == bondDeal.getBondType()){
	    		addDealType(DealType.BOND_GOVERNMENT, dealTypes);
	    	}	    	
	    }
	}
	
	/**
	 * Skips types already present, so the list holds each deal type once, in the order first seen.
	 */
	private static void addDealType(DealType dealType, List<DealType> dealTypes) {
		if(! dealTypes.contains(dealType)){
			dealTypes.add(dealType);
		}
	}
}
