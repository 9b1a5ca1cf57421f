/*
 * Transaction operation message that pairs the requesting user's name, kept as a string, with
 * affirm-amend terms stored as a nested messageable. Each setter and getter pair writes and reads
 * the same key.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.AffirmAmendTermsImpl;

/**
 * API message used by middleware to affirm amends for the specified requestingUser.
 */

public class APIAffirmAmendMessage extends APITransactionOperationMessage {
   private static final String AFFIRMAMENDTERMS = "AFFIRMAMENDTERMS";
   private static final String REQUESTING_USER = "REQUESTING_USER";

   public String getClientUserName() {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName) {
      this.setString(REQUESTING_USER, clientUserName);
   }

   public void setAffirmAmendTerms(AffirmAmendTermsImpl terms) {
      super.setMessageable(AFFIRMAMENDTERMS, terms);
   }

   public AffirmAmendTermsImpl getAffirmAmendTerms() {
      // The cast throws ClassCastException if a different messageable type was stored under this
      // key.
      return (AffirmAmendTermsImpl) super.getMessageable(AFFIRMAMENDTERMS);
   }
}
