/*
 * Transaction operation message that affirms a batch of novations at once, holding a collection of
 * affirm-novation terms and the requesting user's name.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.terms.AffirmNovationTerms;

import java.util.Collection;

public class APIAffirmNovationAsBlockMessage extends APITransactionOperationMessage {

   private static final String TERMS_LIST   = "affirm_novation_terms_list";
   private static final String ACTION   = "Action";
   private static final String NOVATION = "Novation";
   private static final String REQUESTING_USER = "REQUESTING_USER";

   /**
    * Setting the collection also writes ACTION as Novation, so that field is present only after
    * this setter has run; nothing in this class reads it back.
    */
   public void setTermsCollection(Collection<AffirmNovationTerms> termsColection) {
      super.setString(ACTION, NOVATION);
      super.setMessageableList(TERMS_LIST, termsColection);
   }

   public Collection<AffirmNovationTerms> getTermsCollection() {
      return super.getMessageableList(TERMS_LIST);
   }

   public String getClientUserName() {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName) {
      this.setString(REQUESTING_USER, clientUserName);
   }
}
