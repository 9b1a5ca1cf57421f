package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.OptionExerciseTermsImpl;

/**
 * API message used by client to allege an option exercise.
 * 
 * The requestingUser, NOT middleware, specifies which desk is alleging this transaction This is
 * so that users and desks operating on behalf of the same entity can be distinguised.
 */
public class APIAllegeOptionExerciseMessage extends APIRequestMessage {
   /**
    * This is a lower-case key. The string must stay as it is so stored terms read back.
    */
   private static final String TERMS = "terms";
   private static final String REQUESTING_USER = "REQUESTING_USER";

   public void setTerms(OptionExerciseTermsImpl terms) {
      super.setMessageable(TERMS, terms);
   }

   public OptionExerciseTermsImpl getTerms() {
      // This throws ClassCastException if TERMS holds something other than an
      // OptionExerciseTermsImpl.
      return (OptionExerciseTermsImpl) super.getMessageable(TERMS);
   }


   /**
    * This is stored under REQUESTING_USER.
    */
   public String getClientUserName() {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName) {
      this.setString(REQUESTING_USER, clientUserName);
   }

}
