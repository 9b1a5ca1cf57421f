/*
 * Holds summary flags for a transaction's package, its list of deal types and its product type,
 * all set once in the constructor and read through getters. The deal-type list is stored and
 * returned as the same reference the caller passed, with no copy.
 */
package com.valrivik.api.view;

import com.valrivik.api.view.type.ProductType;

import java.util.List;

public class ViewInfo {
	private boolean isAllocated;
	private boolean isPrimeBroker;
	private boolean isHedge;
	private boolean isStraight;
	private List dealTypes;
	private ProductType product;

	public ViewInfo (
			boolean allocated, boolean primeBroker, boolean hedge, boolean straight,
			List dealTypes, ProductType product) {
		isAllocated = allocated;
		isPrimeBroker = primeBroker;
		isHedge = hedge;
		isStraight = straight;
		this.dealTypes = dealTypes;
		this.product = product;
	}
	
	public boolean isAllocated() {
		return isAllocated;
	}
	
	public boolean isPrimeBroker() {
		return isPrimeBroker;
	}
	
	public boolean isHedge() {
		return isHedge;
	}
	
	public boolean isStraight() {
		return isStraight;
	}
	
	public List getDealTypes() {
		return dealTypes;
	}
	
	public ProductType getProduct() {
		return product;
	}
	
}
