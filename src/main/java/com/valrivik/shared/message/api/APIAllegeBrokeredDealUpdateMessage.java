package com.valrivik.shared.message.api;

import com.velterio.message.Messageable;
import com.valrivik.api.java.terms.APIBrokeredDealTermsImpl;
import com.valrivik.api.terms.DealTerms;

/**
 * This allows the client to modify an existing deal by updating one or more of the DealTerms By
 * convention the client pass the entire set of terms as it should be when done updating/modifying
 * 
 * The terms will be validated for some of the more obvious field if it returns an ACK the complete
 * ACKN. from entiease should be forwarded to the external counter party.
 * 
 * The claiming desk must be the first party
 * 
 */
public class APIAllegeBrokeredDealUpdateMessage extends APIRequestMessage {
   /**
    * The deal terms go under CDS_TERMS, even though the getter is named getDealTerms and the
    * setter setCDSTerms.
    */
   private static String CDS_TERMS    = "CDS_TERMS";
   private static String BROKER_TERMS = "BROKER_TERMS";

   public DealTerms getDealTerms() {
      return (DealTerms) super.getMessageable(CDS_TERMS);
   }

   public void setCDSTerms(DealTerms terms) {
      // Because of the cast, the DealTerms passed must also be Messageable, or ClassCastException
      // is thrown.
      super.setMessageable(CDS_TERMS, (Messageable) terms);
   }

   public APIBrokeredDealTermsImpl getBrokerTerms() {
      // This throws if BROKER_TERMS holds another type.
      return (APIBrokeredDealTermsImpl) super.getMessageable(BROKER_TERMS);
   }

   public void setBrokerTerms(APIBrokeredDealTermsImpl terms) {
      super.setMessageable(BROKER_TERMS, terms);
   }

}
