package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.DealTermsImpl;

/**
 * API message used by client to allege a trade.
 * 
 * The requestingUser, NOT middleware, specifies which desk is making this claim. This is so that
 * users and desks operating on behalf of the same entity can be distinguised.
 */
public class APIAllegeDealMessage extends APIRequestMessage {
   /**
    * The key is public, so APIAllegeMakeCnosDealMessage and other code can use the same key.
    */
   public static final String DEALTERMS        = "DEALTERMS";
   private static final String REQUESTING_USER = "REQUESTING_USER";

   public DealTermsImpl getDealTerms() {
      // This throws ClassCastException if DEALTERMS holds something other than a DealTermsImpl.
      return (DealTermsImpl)super.getMessageable(DEALTERMS);
   }

   public void setDealTerms(DealTermsImpl terms) {
      super.setMessageable(DEALTERMS, terms);
   }

   public String getClientUserName() {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName) {
      this.setString(REQUESTING_USER, clientUserName);
   }
}
