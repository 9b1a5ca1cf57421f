/*
 * Transaction operation message that affirms an option exercise, storing the requesting user as a
 * string and the affirm terms as a nested messageable.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.AffirmOptionExerciseTermsImpl;

/**
 * API message used by middleware to affirm option exercise messages.
 * 
 */
public class APIAffirmOptionExerciseMessage extends APITransactionOperationMessage {
   private static final String TERMS           = "terms";
   private static final String REQUESTING_USER = "REQUESTING_USER";

   public String getClientUserName() {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName) {
      this.setString(REQUESTING_USER, clientUserName);
   }

   public void setAffirmTerms(AffirmOptionExerciseTermsImpl terms) {
      super.setMessageable(TERMS, terms);
   }

   /**
    * The getter casts to the implementation class, so a different messageable stored under the
    * terms key throws ClassCastException.
    */
   public AffirmOptionExerciseTermsImpl getAffirmTerms() {
      return (AffirmOptionExerciseTermsImpl)super.getMessageable(TERMS);
   }
}
