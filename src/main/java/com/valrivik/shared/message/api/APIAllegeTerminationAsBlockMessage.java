/*
 * Request message that alleges a batch of terminations, holding a collection of termination terms
 * and the requesting user's name in the inherited keyed store.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.terms.TerminationTerms;

import java.util.Collection;

public class APIAllegeTerminationAsBlockMessage extends APIRequestMessage {

   private static final String TERMS_LIST   = "termination_terms_list";
   private static final String ACTION   = "Action";
   private static final String TERMINATION = "Termination";
   private static final String REQUESTING_USER = "REQUESTING_USER";

   /**
    * Writes ACTION as Termination before storing the list, so the action field appears only when
    * this setter runs.
    */
   public void setTermsCollection(Collection<TerminationTerms> termsColection) {
      super.setString(ACTION, TERMINATION);
      super.setMessageableList(TERMS_LIST, termsColection);
   }

   public Collection<TerminationTerms> getTermsCollection() {
      return super.getMessageableList(TERMS_LIST);
   }

   public String getClientUserName() {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName) {
      this.setString(REQUESTING_USER, clientUserName);
   }
}
