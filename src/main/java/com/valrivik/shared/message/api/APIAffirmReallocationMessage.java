package com.valrivik.shared.message.api;

import com.valrivik.api.terms.AffirmReallocationTerms;

/**
 * Message to affirm a reallocation.
 * 
 */
public class APIAffirmReallocationMessage extends APITransactionOperationMessage {
   /**
    * The key is public, so other code can read the terms by key.
    */
   public static final String AFFIRM_REALLOCATION_TERMS = "AFFIRM_REALLOCATION_TERMS";

   /**
    * Sets the affirm reallocation terms.
    * 
    * @param reallocationTerms
    */
   public void setAffirmReallocationTerms(AffirmReallocationTerms reallocationTerms) {
      super.setMessageable(AFFIRM_REALLOCATION_TERMS, reallocationTerms);
   }

   /**
    * Gets the affirm reallocation terms.
    * 
    * @return AffirmReallocationTerms or null.
    */
   public AffirmReallocationTerms getAffirmReallocationTerms() {
      // The getter casts to the same interface the setter takes, so any implementation set here
      // reads back.
      return (AffirmReallocationTerms) super.getMessageable(AFFIRM_REALLOCATION_TERMS);
   }
}
