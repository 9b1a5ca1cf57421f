package com.valrivik.shared.message.api;

import com.velterio.message.Messageable;
import com.valrivik.api.java.terms.APIBrokeredDealTermsImpl;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.clearing.ClearingBackloadTerms;

/**
 * This allows the client to create a new deal If sufficent claims are made the system will create a
 * deal.
 * 
 * The deal will be validated for some of the more obvious field if it returns an ACK the complete
 * 
 * ACKN. from entiease should be forwarded to the external counter party.
 * 
 * The claiming desk must be the first party
 * 
 */
public class APIAllegeNewBrokeredDeal extends APIRequestMessage {

   /**
    * These are the same key strings that APIAllegeBrokeredDealUpdateMessage uses for deal terms
    * and broker terms.
    */
   private static String CDS_TERMS = "CDS_TERMS";

   private static String BROKER_TERMS = "BROKER_TERMS";

   /**
    * This key is lower camel case, unlike the other two keys. The string must stay as it is to
    * read stored values.
    */
   private static String CLEARING_DEAL_TERMS = "clearingDealTerms";


   public DealTerms getDealTerms() {
      return (DealTerms) super.getMessageable(CDS_TERMS);
   }

   public void setCDSTerms(DealTerms terms) {
      // This casts, so the DealTerms passed must also be Messageable, or ClassCastException is
      // thrown.
      super.setMessageable(CDS_TERMS, (Messageable) terms);
   }
   
   public APIBrokeredDealTermsImpl getBrokerTerms() {
      return (APIBrokeredDealTermsImpl) super.getMessageable(BROKER_TERMS);
   }

   public void setBrokerTerms(APIBrokeredDealTermsImpl terms) {
      super.setMessageable(BROKER_TERMS, terms);
   }
   
   public ClearingBackloadTerms getClearingDealTerms() {
      return (ClearingBackloadTerms) super.getMessageable(CLEARING_DEAL_TERMS);
   }

   public void setClearingDealTerms(ClearingBackloadTerms clearingDealTerms) {
      // The same cast requirement applies to ClearingBackloadTerms.
      super.setMessageable(CLEARING_DEAL_TERMS, (Messageable) clearingDealTerms);
   }
}
