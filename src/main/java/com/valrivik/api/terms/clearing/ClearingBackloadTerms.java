/*
 * Holds four separate EnrichDealData sets for a clearing backload, one for each pair named by the
 * accessors: EB-CL, CL-DCM, DCM-IA and CL-IA.
 */
package com.valrivik.api.terms.clearing;

import com.valrivik.api.terms.EnrichDealData;

public interface ClearingBackloadTerms {
    EnrichDealData getEbClEnrichDealData();

    void setEbClEnrichDealData(EnrichDealData ebClEnrichDealData);

    EnrichDealData getClDcmEnrichDealData();

    void setClDcmEnrichDealData(EnrichDealData clDcmEnrichDealData);

    EnrichDealData getDcmIaEnrichDealData();

    void setDcmIaEnrichDealData(EnrichDealData dcmIaEnrichDealData);

    EnrichDealData getClIaEnrichDealData();

    void setClIaEnrichDealData(EnrichDealData clIaEnrichDealData);
}
