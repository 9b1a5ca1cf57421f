/*
 * Describes a trusted-source deal with deal terms, clearing house and Dcm identifiers, enrichment
 * data named ClDcm, EbCl and EbFcm, and two collections of TrustedSourceLegTerms.
 */
package com.valrivik.api.terms;

import java.util.Collection;

public interface TrustedSourceTerms {

    void setDealTerms(DealTerms dealTerms);

    void setClearingHouse(String clearingHouse);

    void setDcm(String dcm);

    void setClDcmEnrichDealData(EnrichDealData clDcmEnrichDealData);

    void setEbClEnrichDealData(EnrichDealData ebClEnrichDealData);

    /**
     * DcmIa and FcmIa legs are kept in separate collections, each with its own getter and setter.
     */
    void setDcmIaTrustedSourceLegTerms(Collection<TrustedSourceLegTerms> dcmIaTrustedSourceLegTerms);

    DealTerms getDealTerms();

    String getClearingHouse();

    String getDcm();

    EnrichDealData getClDcmEnrichDealData();

    EnrichDealData getEbClEnrichDealData();

    Collection<TrustedSourceLegTerms> getDcmIaTrustedSourceLegTerms();

    public EnrichDealData getEbFcmEnrichDealData();

    public void setEbFcmEnrichDealData(EnrichDealData ebFcmEnrichDealData);

    public Collection<TrustedSourceLegTerms> getFcmIaTrustedSourceLegTerms();

    public void setFcmIaTrustedSourceLegTerms(Collection<TrustedSourceLegTerms> fcmIaTrustedSourceLegTerms);
}
