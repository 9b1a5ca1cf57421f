/*
 * Transaction operation message that affirms a single novation. It stores the requesting user and
 * a new deal reference id as strings and the affirm-novation terms as a nested messageable.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.AffirmNovationTermsImpl;

public class APIAffirmNovationMessage extends APITransactionOperationMessage {

   private static final String NEWDEALREFID         = "NEWDEALREFID";
   private static final String AFFIRMNOVATIONTERMS  = "AFFIRMNOVATIONTERMS";
   private static final String REQUESTING_USER = "REQUESTING_USER";

   public String getClientUserName() {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName) {
      this.setString(REQUESTING_USER, clientUserName);
   }

   public String getNewDealRefId() {
      return this.getString(NEWDEALREFID);
   }

   public void setNewDealRefId(String newDealRefId) {
      this.setString(NEWDEALREFID, newDealRefId);
   }


   /**
    * Unlike the allege-novation setter, this one writes no ACTION field; only the terms go into
    * the store.
    */
   public void setAffirmNovationTerms(AffirmNovationTermsImpl terms) {
      super.setMessageable(AFFIRMNOVATIONTERMS, terms);
   }

   public AffirmNovationTermsImpl getAffirmNovationTerms() {
      return (AffirmNovationTermsImpl) super.getMessageable(AFFIRMNOVATIONTERMS);
   }
}
