/*
 * Combines deal terms, clearing backload terms, separate buyer and seller allocation collections,
 * and FcmFacing buyer and seller enrichment data.
 */
package com.valrivik.api.terms;

import com.valrivik.api.terms.clearing.ClearingBackloadTerms;

import java.util.Collection;

public interface TrustedSourceSEFAllocationsTerms {

    void setDealTerms(DealTerms dealTerms);

    void setClearingDealTerms(ClearingBackloadTerms clearingDealTerms);

    DealTerms getDealTerms();

    ClearingBackloadTerms getClearingDealTerms();

    /**
     * Buyer and seller allocations are distinct collections with their own setters, so each side
     * is set by its own call.
     */
    Collection<AllocationTerms> getBuyerAllocationTerms();

    Collection<AllocationTerms> getSellerAllocationTerms();

    void setBuyerAllocationTerms(Collection<AllocationTerms> buyerAllocationTerms);

    void setSellerAllocationTerms(Collection<AllocationTerms> sellerAllocationTerms);

    public EnrichDealData getFcmFacingBuyerEnrichDealData();

    public EnrichDealData getFcmFacingSellerEnrichDealData();

    public void setFcmFacingBuyerEnrichDealData(EnrichDealData enrichDealData);

    public void setFcmFacingSellerEnrichDealData(EnrichDealData enrichDealData);

}
