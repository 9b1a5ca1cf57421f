/*
 * Request message that alleges a single novation, storing the terms as a nested messageable and
 * the requesting user as a string.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.NovationTermsImpl;

public class APIAllegeNovationMessage extends APIRequestMessage {
   private static final String TERMS           = "terms";
   private static final String ACTION          = "Action";
   private static final String NOVATION        = "Novation";
   private static final String REQUESTING_USER = "REQUESTING_USER";

   public void setTerms(NovationTermsImpl terms) {
      // ACTION is written together with the terms, so it exists only once setTerms has been
      // called.
      super.setString(ACTION, NOVATION);
      super.setMessageable(TERMS, terms);
   }

   public NovationTermsImpl getTerms() {
      return (NovationTermsImpl)super.getMessageable(TERMS);
   }

   public String getClientUserName() {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName) {
      this.setString(REQUESTING_USER, clientUserName);
   }
}
