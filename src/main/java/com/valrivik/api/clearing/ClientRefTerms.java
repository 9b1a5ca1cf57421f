package com.valrivik.api.clearing;

/**
 * Terms associated with eligibility discovery for a specific trade with a specific counterparty.
 */
public interface ClientRefTerms {
   /**
    * @return Reference identifier provided by the client for a specific block trade within the ownership/management
    *         of that organization, accessible only by the submitter.
    */
   public String getMyDealId();

   /**
    * @param myDealId
    *           Reference identifier provided by the client for a specific block trade within the
    *           ownership/management of that organization, accessible only by the submitter.
    */
   public void setMyDealId(String myDealId);

   /**
    * @return Reference identifier provided by the client for an entity which is owned/managed within the
    *         organization for which the client is producing the trade, accessible only by the submitter.
    */
   public String getMyLegalEntity();

   /**
    * @param myLegalEntity
    *           Reference identifier provided by the client for an entity which is owned/managed within the
    *           organization for which the client is producing the trade, accessible only by the submitter.
    */
   public void setMyLegalEntity(String myLegalEntity);
}
