/*
 * Groups deal terms and a clearing house with three separate EnrichDealData properties: one
 * general, and one each named for the FcmFacing buyer and seller.
 */
package com.valrivik.api.terms;

public interface TrustedSourceD2DTerms {

    void setDealTerms(DealTerms dealTerms);

    void setClearingHouse(String clearingHouse);

    void setEnrichDealData(EnrichDealData enrichDealData);

    DealTerms getDealTerms();

    String getClearingHouse();

    EnrichDealData getEnrichDealData();


    public EnrichDealData getFcmFacingBuyerEnrichDealData();

    public void setFcmFacingBuyerEnrichDealData(EnrichDealData enrichDealData);

    public EnrichDealData getFcmFacingSellerEnrichDealData();

    public void setFcmFacingSellerEnrichDealData(EnrichDealData enrichDealData);
}
