package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.AmendTermsImpl;
import com.valrivik.api.java.terms.CDSTermsImpl;

/**
 * API message used by client to allege an amend.
 * 
 * The requestingUser, NOT middleware, specifies which desk is alleging this transaction This is so
 * that users and desks operating on behalf of the same entity can be distinguised.
 */
public class APIAllegeAmendMessage extends APIRequestMessage {
   /**
    * APIAllegeCnosAmendMessage uses these keys unchanged and adds nothing. Amend terms and deal
    * terms travel under separate keys.
    */
   private static final String AMENDTERMS      = "AMENDTERMS";
   private static final String DEALTERMS       = "DEALTERMS";
   private static final String REQUESTING_USER = "REQUESTING_USER";

   public void setAmendTerms(AmendTermsImpl amendTerms) {
      super.setMessageable(AMENDTERMS, amendTerms);
   }

   /**
    * The deal terms here are CDSTermsImpl, not DealTermsImpl as in APIAllegeDealMessage.
    */
   public void setDealTerms(CDSTermsImpl cdsTerms) {
      super.setMessageable(DEALTERMS, cdsTerms);
   }

   public AmendTermsImpl getAmendTerms() {
      return (AmendTermsImpl) super.getMessageable(AMENDTERMS);
   }

   /**
    * This throws if DEALTERMS holds something other than a CDSTermsImpl.
    */
   public CDSTermsImpl getDealTerms() {
      return (CDSTermsImpl) super.getMessageable(DEALTERMS);
   }

   public String getClientUserName() {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName) {
      this.setString(REQUESTING_USER, clientUserName);
   }
}
