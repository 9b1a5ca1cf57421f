/*
 * Transaction operation message that affirms a batch of terminations, holding a collection of
 * affirm-termination terms and the requesting user's name.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.terms.AffirmTerminationTerms;

import java.util.Collection;

public class APIAffirmTerminationAsBlockMessage extends APITransactionOperationMessage {

   private static final String TERMS_LIST   = "affirm_termination_terms_list";
   private static final String ACTION   = "Action";
   private static final String TERMINATION = "Termination";
   private static final String REQUESTING_USER = "REQUESTING_USER";

   /**
    * ACTION is stamped as Termination inside the collection setter, so a message whose collection
    * was never set carries no action field.
    */
   public void setTermsCollection(Collection<AffirmTerminationTerms> termsColection) {
      super.setString(ACTION, TERMINATION);
      super.setMessageableList(TERMS_LIST, termsColection);
   }

   public Collection<AffirmTerminationTerms> getTermsCollection() {
      return super.getMessageableList(TERMS_LIST);
   }

   public String getClientUserName() {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName) {
      this.setString(REQUESTING_USER, clientUserName);
   }
}
