/*
 * Carries the per-deal updates for enrichment: buyer and seller deal ids, traders, sales persons
 * and WorkflowDetails, plus the same ids and workflow details for the FCM-facing buyer and seller.
 * It also holds the caller's own existing deal id and legal entity, and Boolean switches for
 * applying DTCC TRI and workflow changes, for bulk enrichment and for FCM approval. It extends
 * Messageable, so it carries whatever that contract adds. EnrichTransactionData and NovationTerms
 * hold lists or collections of these objects.
 */
package com.valrivik.api.terms;

import com.velterio.message.Messageable;

public interface EnrichDealData extends Messageable {
	public String getDealId();

	public void setDealId(String dealId);

	public String getBuyerDealId();

	public void setBuyerDealId(String buyerDealId);

	public String getSellerDealId();

	public void setSellerDealId(String sellerDealId);

	public String getAdditionalComment();

	public void setAdditionalComment(String additionalComment);

	public String getBuyerTrader();

	public void setBuyerTrader(String buyerTrader);

	public String getSellerTrader();

	public void setSellerTrader(String sellerTrader);

	/**
	 * Each Boolean switch here is boxed and may be null, so callers must check for null before
	 * unboxing.
	 */
	public Boolean getApplyDtccTRIChange();

	public void setApplyDtccTRIChange(Boolean applyDtccTRIChange);

	public void setApplyDtccWorkflowUpdate(Boolean applyDtccWorkflowUpdate);

	public Boolean getApplyDtccWorkflowUpdate();

	public String getBuyerSalesPerson();

	public void setBuyerSalesPerson(String buyerSalesPerson);

	public String getSellerSalesPerson();

	public void setSellerSalesPerson(String sellerSalesPerson);

	public WorkflowDetails getBuyerWorkflowDetails();

	public void setBuyerWorkflowDetails(WorkflowDetails workflowDetails);

	public WorkflowDetails getSellerWorkflowDetails();

	public void setSellerWorkflowDetails(WorkflowDetails workflowDetails);

	public String getMyExistingDealId();

	public void setMyExistingDealId(String myExistingDealId);

	public String getMyExistingLegalEntity();

	public void setMyExistingLegalEntity(String myExistingLegalEntity);

	/**
	 * The DTCC deal ids are separate properties from getBuyerDealId and getSellerDealId, and
	 * neither is derived from the other.
	 */
	public String getBuyerDtccDealId();

	public void setBuyerDtccDealId(String buyerDtccDealId);

	public String getSellerDtccDealId();

	public void setSellerDtccDealId(String sellerDtccDealId);
	
	public String getFcmFacingBuyerDealId();

	public void setFcmFacingBuyerDealId(String fcmFacingBuyerDealId);

	public WorkflowDetails getFcmFacingBuyerWorkflowDetails();

	public void setFcmFacingBuyerWorkflowDetails(WorkflowDetails fcmFacingBuyerWorkflowDetails);
	
	public String getFcmFacingSellerDealId();

	public void setFcmFacingSellerDealId(String fcmFacingSellerDealId);

	public WorkflowDetails getFcmFacingSellerWorkflowDetails();

	public void setFcmFacingSellerWorkflowDetails(WorkflowDetails fcmFacingSellerWorkflowDetails);
	
	/**
	 * Because the getter name already begins with Is, bean-style tools read the property as
	 * isBulkEnrich; getIsFcmApproved works the same way.
	 */
	public Boolean getIsBulkEnrich();

	public void setIsBulkEnrich(Boolean isBulkEnrich);
	
	public Boolean getIsFcmApproved();

	public void setIsFcmApproved(Boolean isFcmApproved);
}
