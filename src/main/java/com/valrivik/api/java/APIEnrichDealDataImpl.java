/*
 * Holds a set of deal-related values: buyer, seller and FCM-facing deal ids, trader and sales
 * names, workflow details and several Boolean switches. The class moves these values to and from a
 * message. toMessageAdapter writes every field under a fixed key, and populate reads each field
 * back under that same key, so the key constants are the message layout both methods share. The
 * four workflow details travel as nested messageable objects and the rest as strings or Booleans.
 * toString gives a readable dump, and clone hands the copy to the message library.
 */
package com.valrivik.api.java;

import com.velterio.message.MessageAdapter;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.java.terms.WorkflowDetailsImpl;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.WorkflowDetails;

import org.springframework.core.style.ToStringCreator;

/**
 * A plain holder with paired getters and setters and no validation: every setter stores its
 * argument as given, null included, and every getter returns the stored reference.
 */
public class APIEnrichDealDataImpl implements EnrichDealData, Cloneable {
    /**
     * Each field has a message key here, some upper-case and some camel-case. Each string is what
     * toMessageAdapter writes and populate reads, so changing one alters the layout both methods
     * depend on. APPLY_TRI_CHANGE and APPLY_WORKFLOW_UPDATE are the keys for applyDtccTRIChange
     * and applyDtccWorkflowUpdate.
     */
    private static final String DEALID = "DEALID";
    private static final String BUYERDEALID = "BUYERDEALID";
    private static final String SELLERDEALID = "SELLERDEALID";
    private static final String BUYER_DTCC_DEALID = "buyerDtccDealId";
    private static final String SELLER_DTCC_DEALID = "sellerDtccDealId";
    private static final String ADDITIONALCOMMENT = "ADDITIONALCOMMENT";
    private static final String BUYERTRADER = "BUYERTRADER";
    private static final String SELLERTRADER = "SELLERTRADER";
    private static final String APPLY_TRI_CHANGE = "APPLY_TRI_CHANGE";
    private static final String APPLY_WORKFLOW_UPDATE = "APPLY_WORKFLOW_UPDATE";
    private static final String BUYER_WORKFLOW_DETAILS = "buyerWorkflowDetails";
    private static final String SELLER_WORKFLOW_DETAILS = "sellerWorkflowDetails";
    private static final String BUYER_SALES_PERSON = "buyerSalesPerson";
    private static final String SELLER_SALES_PERSON = "sellerSalesPerson";
    private static final String MY_EXISTING_DEAL_ID = "myExistingDealId";
    private static final String MY_EXISTING_LEGAL_ENTITY = "myExistingLegalEntity";
    private static final String FCM_FACING_BUYER_DEALID = "fcmFacingBuyerDealId";
    private static final String FCM_FACING_BUYER_WORKFLOW_DETAILS = "fcmFacingBuyerWorkflowDetails";
    private static final String FCM_FACING_SELLER_DEALID = "fcmFacingSellerDealId";
    private static final String FCM_FACING_SELLER_WORKFLOW_DETAILS = "fcmFacingSellerWorkflowDetails";
    private static final String IS_BULK_ENRICH = "isBulkEnrich";
    private static final String IS_FCM_APPROVED = "isFcmApproved";


    /**
     * Nothing in this class sets a default, so every field starts as null and a freshly built
     * instance passes null under every key.
     */
    private String dealId;
    private String buyerDealId;
    private String sellerDealId;
    private String buyerDtccDealId;
    private String sellerDtccDealId;
    private String additionalComment;
    private String buyerTrader;
    private String sellerTrader;
    /**
     * These are Boolean wrappers rather than primitives, so each switch has three states: true,
     * false, or null when never set.
     */
    private Boolean applyDtccTRIChange;
    private Boolean applyDtccWorkflowUpdate;
    /**
     * These are declared as the WorkflowDetails interface, but toMessageAdapter casts them and the
     * two FCM-facing details to WorkflowDetailsImpl. Any non-null value set through the setters
     * must therefore be that class, or writing fails with a ClassCastException.
     */
    private WorkflowDetails buyerWorkflowDetails;
    private WorkflowDetails sellerWorkflowDetails;
    private String buyerSalesPerson;
    private String sellerSalesPerson;
    private String myExistingDealId;
    private String myExistingLegalEntity;
    private String fcmFacingBuyerDealId;
    private WorkflowDetails fcmFacingBuyerWorkflowDetails;
    private String fcmFacingSellerDealId;
    private WorkflowDetails fcmFacingSellerWorkflowDetails;
    private Boolean isBulkEnrich;
    private Boolean isFcmApproved;


    /**
     * Accessors for the FCM-facing buyer and seller deal ids and workflow details. Each value is
     * written under its own key and, unlike most fields, is always printed by toString.
     */
    public String getFcmFacingBuyerDealId() {
        return fcmFacingBuyerDealId;
    }

    public void setFcmFacingBuyerDealId(String fcmFacingBuyerDealId) {
        this.fcmFacingBuyerDealId = fcmFacingBuyerDealId;
    }

    public WorkflowDetails getFcmFacingBuyerWorkflowDetails() {
        return fcmFacingBuyerWorkflowDetails;
    }

    public void setFcmFacingBuyerWorkflowDetails(
            WorkflowDetails fcmFacingBuyerWorkflowDetails) {
        this.fcmFacingBuyerWorkflowDetails = fcmFacingBuyerWorkflowDetails;
    }

    public String getFcmFacingSellerDealId() {
        return fcmFacingSellerDealId;
    }

    public void setFcmFacingSellerDealId(String fcmFacingSellerDealId) {
        this.fcmFacingSellerDealId = fcmFacingSellerDealId;
    }

    public WorkflowDetails getFcmFacingSellerWorkflowDetails() {
        return fcmFacingSellerWorkflowDetails;
    }

    public void setFcmFacingSellerWorkflowDetails(
            WorkflowDetails fcmFacingSellerWorkflowDetails) {
        this.fcmFacingSellerWorkflowDetails = fcmFacingSellerWorkflowDetails;
    }

    public String getBuyerDtccDealId() {
        return buyerDtccDealId;
    }

    public void setBuyerDtccDealId(String buyerDtccDealId) {
        this.buyerDtccDealId = buyerDtccDealId;
    }

    public String getSellerDtccDealId() {
        return sellerDtccDealId;
    }

    public void setSellerDtccDealId(String sellerDtccDealId) {
        this.sellerDtccDealId = sellerDtccDealId;
    }

    public String getBuyerSalesPerson() {
        return buyerSalesPerson;
    }

    public void setBuyerSalesPerson(String buyerSalesPerson) {
        this.buyerSalesPerson = buyerSalesPerson;
    }

    public String getSellerSalesPerson() {
        return sellerSalesPerson;
    }

    public void setSellerSalesPerson(String sellerSalesPerson) {
        this.sellerSalesPerson = sellerSalesPerson;
    }

    public Boolean getApplyDtccTRIChange() {
        return applyDtccTRIChange;
    }

    public void setApplyDtccTRIChange(Boolean applyDtccTRIChange) {
        this.applyDtccTRIChange = applyDtccTRIChange;
    }

    public Boolean getApplyDtccWorkflowUpdate() {
        return applyDtccWorkflowUpdate;
    }

    public void setApplyDtccWorkflowUpdate(Boolean applyDtccWorkflowUpdate) {
        this.applyDtccWorkflowUpdate = applyDtccWorkflowUpdate;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getBuyerDealId() {
        return buyerDealId;
    }

    public void setBuyerDealId(String buyerDealId) {
        this.buyerDealId = buyerDealId;
    }

    public String getSellerDealId() {
        return sellerDealId;
    }

    public void setSellerDealId(String sellerDealId) {
        this.sellerDealId = sellerDealId;
    }

    public String getAdditionalComment() {
        return additionalComment;
    }

    public void setAdditionalComment(String additionalComment) {
        this.additionalComment = additionalComment;
    }

    public String getBuyerTrader() {
        return buyerTrader;
    }

    public void setBuyerTrader(String buyerTrader) {
        this.buyerTrader = buyerTrader;
    }

    public String getSellerTrader() {
        return sellerTrader;
    }

    public void setSellerTrader(String sellerTrader) {
        this.sellerTrader = sellerTrader;
    }

    public WorkflowDetails getBuyerWorkflowDetails() {
        return buyerWorkflowDetails;
    }

    public void setBuyerWorkflowDetails(WorkflowDetails buyerWorkflowDetails) {
        this.buyerWorkflowDetails = buyerWorkflowDetails;
    }

    public WorkflowDetails getSellerWorkflowDetails() {
        return sellerWorkflowDetails;
    }

    public void setSellerWorkflowDetails(WorkflowDetails sellerWorkflowDetails) {
        this.sellerWorkflowDetails = sellerWorkflowDetails;
    }

    public String getMyExistingDealId() {
        return myExistingDealId;
    }

    public void setMyExistingDealId(String myExistingDealId){
        this.myExistingDealId = myExistingDealId;
    }

    public String getMyExistingLegalEntity() {
        return myExistingLegalEntity;
    }

    public void setMyExistingLegalEntity(String myExistingLegalEntity) {
        this.myExistingLegalEntity = myExistingLegalEntity;
    }

    public Boolean getIsBulkEnrich() {
        return isBulkEnrich;
    }

    public void setIsBulkEnrich(Boolean isBulkEnrich) {
        this.isBulkEnrich = isBulkEnrich;
    }

    public Boolean getIsFcmApproved() {
        return isFcmApproved;
    }

    public void setIsFcmApproved(Boolean isFcmApproved) {
        this.isFcmApproved = isFcmApproved;
    }

    /**
     * Writes each field into the supplied writer under its key constant: strings through
     * setString, the switches through setBoolean, and the four workflow details as nested
     * messageables. populate must use the same keys for a round trip to restore every field.
     */
    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(DEALID, dealId);
        ma.setString(BUYERDEALID, buyerDealId);
        ma.setString(SELLERDEALID, sellerDealId);
        ma.setString(BUYER_DTCC_DEALID, buyerDtccDealId);
        ma.setString(SELLER_DTCC_DEALID, sellerDtccDealId);
        ma.setString(BUYERTRADER, buyerTrader);
        ma.setString(SELLERTRADER,sellerTrader);
        ma.setString(ADDITIONALCOMMENT, additionalComment);
        ma.setBoolean(APPLY_TRI_CHANGE, applyDtccTRIChange);
        ma.setBoolean(APPLY_WORKFLOW_UPDATE, applyDtccWorkflowUpdate);
        // Casting null is allowed in Java, so an unset workflow detail reaches setMessageable as
        // null. A non-null value of any other WorkflowDetails type throws at this cast.
        ma.setMessageable(BUYER_WORKFLOW_DETAILS, (WorkflowDetailsImpl)buyerWorkflowDetails);
        ma.setMessageable(SELLER_WORKFLOW_DETAILS, (WorkflowDetailsImpl)sellerWorkflowDetails);
        ma.setString(BUYER_SALES_PERSON, buyerSalesPerson);
        ma.setString(SELLER_SALES_PERSON, sellerSalesPerson);
        ma.setString(MY_EXISTING_DEAL_ID, myExistingDealId);
        ma.setString(MY_EXISTING_LEGAL_ENTITY, myExistingLegalEntity);
        ma.setString(FCM_FACING_BUYER_DEALID, fcmFacingBuyerDealId);
        ma.setMessageable(FCM_FACING_BUYER_WORKFLOW_DETAILS,
                (WorkflowDetailsImpl)fcmFacingBuyerWorkflowDetails);
        ma.setString(FCM_FACING_SELLER_DEALID, fcmFacingSellerDealId);
        ma.setMessageable(FCM_FACING_SELLER_WORKFLOW_DETAILS,
                (WorkflowDetailsImpl)fcmFacingSellerWorkflowDetails);
        ma.setBoolean(IS_BULK_ENRICH, isBulkEnrich);
        ma.setBoolean(IS_FCM_APPROVED, isFcmApproved);
    }

    /**
     * Overwrites every field from the reader, using the same key constants as toMessageAdapter.
     * Values set on this object beforehand are replaced by whatever the reader returns for their
     * keys.
     */
    public void populate(MessageableReader ma) {
        dealId = ma.getString(DEALID);
        buyerDealId = ma.getString(BUYERDEALID);
        sellerDealId = ma.getString(SELLERDEALID);
        buyerDtccDealId = ma.getString(BUYER_DTCC_DEALID);
        sellerDtccDealId = ma.getString(SELLER_DTCC_DEALID);
        buyerTrader = ma.getString(BUYERTRADER);
        sellerTrader = ma.getString(SELLERTRADER);
        additionalComment = ma.getString(ADDITIONALCOMMENT);
        applyDtccTRIChange = ma.getBoolean(APPLY_TRI_CHANGE);
        applyDtccWorkflowUpdate = ma.getBoolean(APPLY_WORKFLOW_UPDATE);
        // The buyer and seller details are cast to WorkflowDetailsImpl, while the FCM-facing ones
        // below are cast only to WorkflowDetails. A nested object of another WorkflowDetails type
        // is therefore accepted for the FCM-facing keys but rejected here.
        buyerWorkflowDetails = (WorkflowDetailsImpl)ma.getMessageable(BUYER_WORKFLOW_DETAILS);
        sellerWorkflowDetails = (WorkflowDetailsImpl)ma.getMessageable(SELLER_WORKFLOW_DETAILS);
        buyerSalesPerson = ma.getString(BUYER_SALES_PERSON);
        sellerSalesPerson = ma.getString(SELLER_SALES_PERSON);
        myExistingDealId = ma.getString(MY_EXISTING_DEAL_ID);
        myExistingLegalEntity = ma.getString(MY_EXISTING_LEGAL_ENTITY);
        fcmFacingBuyerDealId = ma.getString(FCM_FACING_BUYER_DEALID);
        fcmFacingBuyerWorkflowDetails =
                (WorkflowDetails)ma.getMessageable(FCM_FACING_BUYER_WORKFLOW_DETAILS);
        fcmFacingSellerDealId = ma.getString(FCM_FACING_SELLER_DEALID);
        fcmFacingSellerWorkflowDetails =
                (WorkflowDetails)ma.getMessageable(FCM_FACING_SELLER_WORKFLOW_DETAILS);
        isBulkEnrich = ma.getBoolean(IS_BULK_ENRICH);
        isFcmApproved = ma.getBoolean(IS_FCM_APPROVED);

    }

    /**
     * Builds the text with Spring's ToStringCreator. The first group of fields is appended only
     * when non-null, which keeps the output short for sparsely filled objects.
     */
    public String toString() {

        ToStringCreator t = new ToStringCreator(this);
        if (dealId != null) t.append("dealId", dealId);
        if (myExistingDealId != null) t.append("myExistingDealId", myExistingDealId);
        if (myExistingLegalEntity != null) t.append("myExistingLegalEntity", myExistingLegalEntity);
        if (buyerDealId != null) t.append("buyerDealId", buyerDealId);
        if (sellerDealId != null) t.append("sellerDealId", sellerDealId);
        if (buyerDtccDealId != null) t.append("buyerDtccDealId", buyerDtccDealId);
        if (sellerDtccDealId != null) t.append("sellerDtccDealId", sellerDtccDealId);
        if (buyerTrader != null) t.append("buyerTrader", buyerTrader);
        if (sellerTrader != null) t.append("sellerTrader", sellerTrader);
        if (additionalComment != null) t.append("additionalComment", additionalComment);
        if (applyDtccTRIChange != null) t.append("applyDtccTRIChange", applyDtccTRIChange);
        if (buyerSalesPerson != null) t.append("buyerSalesPerson", buyerSalesPerson);
        if (sellerSalesPerson != null) t.append("sellerSalesPerson", sellerSalesPerson);
        if (applyDtccWorkflowUpdate != null)
            t.append("applyDtccWorkflowUpdate", applyDtccWorkflowUpdate);
        if (buyerWorkflowDetails != null)
            t.append("buyerWorkflowDetails", buyerWorkflowDetails);
        if (sellerWorkflowDetails != null)
            t.append("sellerWorkflowDetails", sellerWorkflowDetails);

        // These six are appended unconditionally, so they appear in the output even when null. The
        // labels above follow their own order rather than the field or message order; for example,
        // myExistingDealId comes second.
        t.append("fcmFacingBuyerDealId", fcmFacingBuyerDealId);
        t.append("fcmFacingSellerDealId", fcmFacingSellerDealId);
        t.append("fcmFacingBuyerWorkflowDetails", fcmFacingBuyerWorkflowDetails);
        t.append("fcmFacingSellerWorkflowDetails", fcmFacingSellerWorkflowDetails);
        t.append("isBulkEnrich", isBulkEnrich);
        t.append("isFcmApproved", isFcmApproved);

        return t.toString();
    }

    /**
     * Hands the copy to MessageAdapter.cloneMessageable, so how deep the copy goes is decided by
     * that library method and not by this class.
     */
    public Object clone() {
        return MessageAdapter.cloneMessageable(this);
    }
}
