/*
 * Holds a deal's terms, its clearing backload terms, the buyer and seller allocation collections
 * and FCM-facing enrichment for each side, and converts them to and from a message. Both
 * directions handle the same six keys in the same order: the four single objects first, then the
 * two allocation lists. The getters return the fields as is, so collections that were never set
 * come back as null, and toString guards against that before looping.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.AllocationTerms;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.TrustedSourceSEFAllocationsTerms;
import com.valrivik.api.terms.clearing.ClearingBackloadTerms;

import java.util.Collection;

/** 
 * <code>TrustedSourceSEFAllocationsTermsImpl</code> contains the deal terms, clearing terms
 * and buyer/seller allocations of a deal.
 */
public class TrustedSourceSEFAllocationsTermsImpl implements
		TrustedSourceSEFAllocationsTerms, Messageable {

	private static final String DEAL_TERMS = "DEAL_TERMS";
	private static final String CLEARING_DEAL_TERMS = "CLEARING_DEAL_TERMS";	
	private static final String BUYER_ALLOCATION_TERMS = "BUYER_ALLOCATION_TERMS";
	private static final String SELLER_ALLOCATION_TERMS = "SELLER_ALLOCATION_TERMS";
	/**
	 * These keys are uppercase strings, unlike the camel-case keys TrustedSourceD2DTermsImpl uses
	 * for its fields of the same name, so a message from one class does not fill these fields in
	 * the other.
	 */
	private static final String FCM_FACING_BUYER_ENRICH_DEAL_DATA = "FCM_FACING_BUYER_ENRICH_DEAL_DATA";
	private static final String FCM_FACING_SELLER_ENRICH_DEAL_DATA = "FCM_FACING_SELLER_ENRICH_DEAL_DATA";
	
   private DealTerms dealTerms;
		
   /**
    * This field is written through a cast to Messageable and read back through a cast to
    * ClearingBackloadTerms. The object at runtime must therefore be both types.
    */
   private ClearingBackloadTerms clearingDealTerms;
	
   private Collection<AllocationTerms> buyerAllocationTerms;
	
   private Collection<AllocationTerms> sellerAllocationTerms;

   private EnrichDealData fcmFacingBuyerEnrichDealData;
   
   private EnrichDealData fcmFacingSellerEnrichDealData;
   

	public DealTerms getDealTerms() {
		return dealTerms;
	}

	public void setDealTerms(DealTerms dealTerms) {
		this.dealTerms = dealTerms;
	}

	public ClearingBackloadTerms getClearingDealTerms() {
		return clearingDealTerms;
	}

	public void setClearingDealTerms(ClearingBackloadTerms clearingDealTerms) {
		this.clearingDealTerms = clearingDealTerms;
	}

	public Collection<AllocationTerms> getBuyerAllocationTerms() {
		return buyerAllocationTerms;
	}

	public Collection<AllocationTerms> getSellerAllocationTerms() {
		return sellerAllocationTerms;
	}

	public void setBuyerAllocationTerms(Collection<AllocationTerms> allocationTerms) {
		this.buyerAllocationTerms = allocationTerms;
	}

	public void setSellerAllocationTerms(Collection<AllocationTerms> allocationTerms) {
		this.sellerAllocationTerms = allocationTerms;
	}

	public EnrichDealData getFcmFacingBuyerEnrichDealData() {
		return fcmFacingBuyerEnrichDealData;
	}

	public EnrichDealData getFcmFacingSellerEnrichDealData() {
		return fcmFacingSellerEnrichDealData;
	}

	public void setFcmFacingBuyerEnrichDealData(EnrichDealData fcmFacingBuyerEnrichDealData) {
		this.fcmFacingBuyerEnrichDealData = fcmFacingBuyerEnrichDealData;
	}

	public void setFcmFacingSellerEnrichDealData(
			EnrichDealData fcmFacingSellerEnrichDealData) {
		this.fcmFacingSellerEnrichDealData = fcmFacingSellerEnrichDealData;
	}
	
	

	public void toMessageAdapter(MessageableWriter ma) {
		// The interface-typed fields are cast to Messageable. A non-null object that does not
		// implement Messageable throws ClassCastException, while null passes through the cast.
		ma.setMessageable(DEAL_TERMS, (Messageable) dealTerms);		
		ma.setMessageable(CLEARING_DEAL_TERMS, (Messageable) clearingDealTerms);		
		ma.setMessageable(FCM_FACING_BUYER_ENRICH_DEAL_DATA, fcmFacingBuyerEnrichDealData);
		ma.setMessageable(FCM_FACING_SELLER_ENRICH_DEAL_DATA, fcmFacingSellerEnrichDealData);		
		ma.setMessageableList(BUYER_ALLOCATION_TERMS, buyerAllocationTerms);		
		ma.setMessageableList(SELLER_ALLOCATION_TERMS, sellerAllocationTerms);
	}

	public void populate(MessageableReader ma) {	
		// These casts throw ClassCastException if the object stored under a key is of a different
		// type.
		dealTerms = (DealTerms)ma.getMessageable(DEAL_TERMS);
		clearingDealTerms = (ClearingBackloadTerms)ma.getMessageable(CLEARING_DEAL_TERMS);
		fcmFacingBuyerEnrichDealData = (EnrichDealData) ma.getMessageable(FCM_FACING_BUYER_ENRICH_DEAL_DATA);
		fcmFacingSellerEnrichDealData = (EnrichDealData) ma.getMessageable(FCM_FACING_SELLER_ENRICH_DEAL_DATA);
		// The lists read here replace any collections set before populate was called.
		buyerAllocationTerms = ma.getMessageableList(BUYER_ALLOCATION_TERMS);
		sellerAllocationTerms = ma.getMessageableList(SELLER_ALLOCATION_TERMS);		
	}

	/**
	 * String output for TrustedSourceSEFAllocationsTermsImpl
	 * 
	 * @return String representation of this class
	 */
	public String toString() {
		// super.toString() is Object.toString, so the text starts with the class name and hash
		// code.
		StringBuffer result = new StringBuffer(super.toString());
		result.append("TrustedSourceSEFAllocationsTermsImpl:\n");
		result.append("---------------\n");
		result.append("Deal Terms: \n");
		result.append(this.dealTerms);
		result.append("\nClearing Deal Terms: \n");
		result.append(this.clearingDealTerms);
		result.append("\n");		
		result.append("\nBuyer Allocation Terms: \n");
		// A null check is needed because the allocation getters do not create empty collections.
		// Each allocation prints on its own line through its own toString, and an empty collection
		// leaves only the heading.
		if (buyerAllocationTerms != null) {
			for (AllocationTerms at : buyerAllocationTerms) {
				result.append(at);
				result.append("\n");
			}
		}
		result.append("\nSeller Allocation Terms: \n");
		if (sellerAllocationTerms != null) {
			for (AllocationTerms at : sellerAllocationTerms) {
				result.append(at);
				result.append("\n");
			}
		}
		result.append("\nFCM Facing Buyer Enrich Deal Data:");
		result.append(fcmFacingBuyerEnrichDealData);
		result.append("\nFCM Facing Seller Enrich Deal Data:");
		result.append(fcmFacingSellerEnrichDealData);
		
		return result.toString();
	}
}
