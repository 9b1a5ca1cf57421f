/*
 * Holds the identifiers for an affirm request: transaction id, clearing house, submission
 * reference, original warehouse TRI, the buyer-facing and seller-facing FCM names, and one
 * EnrichDealData record. populate and toMessageAdapter each read or write every one of these seven
 * values under its own public key. The two methods list the keys in different orders, and each
 * value is paired with its key by name, not by position.
 */
package com.valrivik.api.java.terms.autoAffirm;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.autoAffirm.AffirmEqualsCTerms;

public class AffirmEqualsCTermsImpl  implements AffirmEqualsCTerms, Messageable {

    /**
     * Each key string equals the name of the field it carries, and the constants are public so
     * other code can address the same message fields.
     */
    public static final String CLEARING_HOUSE = "clearingHouse";
    public static final String SUBMISSION_REF_ID = "submissionRefId";
    public static final String TRANSACTION_ID = "transactionId";
    public static final String ENRICH_DEAL_DATA  = "enrichDealData";
    public static final String ORIGINAL_WAREHOUSE_TRI = "originalWarehouseTRI";
    public static final String FCM_FACING_BUYER = "fcmFacingBuyer";
    public static final String FCM_FACING_SELLER = "fcmFacingSeller";

    private String transactionId;
    private String clearingHouse;
    private String submissionRefId;
    private String originalWarehouseTRI;
    private EnrichDealData enrichDealData;
    private String fcmFacingBuyer;
    private String fcmFacingSeller;

    public EnrichDealData getEnrichDealData() {
        return enrichDealData;
    }

    public void setEnrichDealData(EnrichDealData enrichDealData) {
        this.enrichDealData = enrichDealData;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Stores into transactionId despite the parameter name, which matches the TRANSACTION_ID
     * message key.
     */
    public void setTransactionId(String myRefId) {
        this.transactionId = myRefId;
    }

    public String getClearingHouse() {
        return clearingHouse;
    }

    public void setClearingHouse(String clearingHouse) {
        this.clearingHouse = clearingHouse;
    }

    public String getSubmissionRefId() {
        return submissionRefId;
    }

    public void setSubmissionRefId(String submissionRefId) {
        this.submissionRefId = submissionRefId;
    }

    public String getFcmFacingBuyer() {
        return fcmFacingBuyer;
    }

    /**
     * Buyer and seller are held separately, and the value goes to fcmFacingBuyer whatever the
     * parameter name says.
     */
    public void setFcmFacingBuyer(String buyerFcm) {
        this.fcmFacingBuyer = buyerFcm;
    }

    public String getFcmFacingSeller() {
        return fcmFacingSeller;
    }

    public void setFcmFacingSeller(String sellerFcm) {
        this.fcmFacingSeller = sellerFcm;
    }

    public String getOriginalWarehouseTRI() {
        return originalWarehouseTRI;
    }

    public void setOriginalWarehouseTRI(String warehouseTRI) {
        this.originalWarehouseTRI = warehouseTRI;
    }

    /**
     * Every field is replaced by the reader's value for its key, including enrichDealData, so a
     * key absent from the message leaves whatever the reader returns for it.
     */
    public void populate(MessageableReader ma) {
        clearingHouse = ma.getString(CLEARING_HOUSE);
        submissionRefId = ma.getString(SUBMISSION_REF_ID);
        transactionId = ma.getString(TRANSACTION_ID);
        // The nested Messageable is cast to EnrichDealData, so a message carrying another type
        // under this key fails with ClassCastException.
        enrichDealData = (EnrichDealData) ma.getMessageable(ENRICH_DEAL_DATA);
        fcmFacingBuyer = ma.getString(FCM_FACING_BUYER);
        fcmFacingSeller = ma.getString(FCM_FACING_SELLER);
        originalWarehouseTRI = ma.getString(ORIGINAL_WAREHOUSE_TRI);

    }

    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(TRANSACTION_ID, transactionId);
        ma.setString(CLEARING_HOUSE, clearingHouse);
        ma.setString(SUBMISSION_REF_ID, submissionRefId);
        ma.setMessageable(ENRICH_DEAL_DATA, enrichDealData);
        ma.setString(FCM_FACING_BUYER, fcmFacingBuyer);
        ma.setString(FCM_FACING_SELLER, fcmFacingSeller);
        ma.setString(ORIGINAL_WAREHOUSE_TRI, originalWarehouseTRI);
    }

    @Override
    public String toString()
    {
        // Prints the fields in the same order as toMessageAdapter writes them, with the nested
        // deal data rendered by its own toString.
        StringBuilder result = new StringBuilder();
        result.append("\nAffirmEqualsCTerms:\n");
        result.append("----------------\n");
        result.append("transactionId: ");
        result.append(transactionId);
        result.append("\nclearingHouse: ");
        result.append(clearingHouse);
        result.append("\nsubmissionRefId: ");
        result.append(submissionRefId);
        result.append("\nenrich deal data: ");
        result.append(enrichDealData);
        result.append("\nfcmFacingBuyer: ");
        result.append(fcmFacingBuyer);
        result.append("\nfcmFacingSeller: ");
        result.append(fcmFacingSeller);
        result.append("\noriginalWarehouseTRI: ");
        result.append(originalWarehouseTRI);

        return result.toString();
    }
}
