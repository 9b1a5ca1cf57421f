/*
 * Request message that alleges a batch of novations, holding a collection of novation terms and
 * the requesting user's name. It extends the plain request message, not the transaction operation
 * message used by the affirm block variant.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.terms.NovationTerms;

import java.util.Collection;

public class APIAllegeNovationAsBlockMessage extends APIRequestMessage {

   private static final String TERMS_LIST   = "novation_terms_list";

   private static final String ACTION   = "Action";

   private static final String NOVATION = "Novation";

   private static final String REQUESTING_USER = "REQUESTING_USER";

   /**
    * Each call also writes ACTION as Novation alongside the list.
    */
   public void setTermsCollection(Collection<NovationTerms> termsColection) {
      super.setString(ACTION, NOVATION);
      super.setMessageableList(TERMS_LIST, termsColection);
   }

   public Collection<NovationTerms> getTermsCollection() {
      return super.getMessageableList(TERMS_LIST);
   }

   public String getClientUserName() {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName) {
      this.setString(REQUESTING_USER, clientUserName);
   }
}
