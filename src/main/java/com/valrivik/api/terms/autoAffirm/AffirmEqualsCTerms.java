/*
 * Carries the fields of an affirm-equals-C request: transaction, clearing house and submission
 * reference identifiers, an EnrichDealData bundle, FCM-facing buyer and seller values and the
 * original warehouse TRI.
 */
package com.valrivik.api.terms.autoAffirm;

import com.valrivik.api.terms.EnrichDealData;

public interface AffirmEqualsCTerms {
    String getTransactionId();

    void setTransactionId(String transactionId);

    String getClearingHouse();

    void setClearingHouse(String clearingHouse);

    String getSubmissionRefId();

    void setSubmissionRefId(String submissionRefId);

    /**
     * Enrichment data travels as one EnrichDealData object, not as separate fields.
     */
    EnrichDealData getEnrichDealData();

    void setEnrichDealData(EnrichDealData enrichDealData);


    String getFcmFacingBuyer();

    void setFcmFacingBuyer(String fcmFacingBuyer);

    String getFcmFacingSeller();

    void setFcmFacingSeller(String fcmFacingSeller);

    String getOriginalWarehouseTRI();

    void setOriginalWarehouseTRI(String originalWarehouseTRI);
}
