/*
 * Request message holding attachment-affirmation terms and the requesting user's name. The terms
 * go through the serializable slot of the inherited store, not the messageable slot the other
 * affirm messages use.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.autoAffirm.AffirmAttachmentTermsImpl;
import com.valrivik.api.terms.autoAffirm.AffirmAttachmentTerms;

/**
 * Sends affirmation terms for a transaction attachment. This sends terms that disambiguate the
 * correct submitter/receiver.
 * 
 */
public class APIAffirmSubmissionAttachmentMessage extends APIRequestMessage {
   // fields
   private final String AFFIRMATTACHMENTTERMS    = "AFFIRMATTACHMENTTERMS";
   private final String REQUESTING_USER = "REQUESTING_USER";
   
   // affirmAttachmentTerms
   public AffirmAttachmentTerms getAffirmAttachmentTerms() {
      return (AffirmAttachmentTerms) this.getSerializable(AFFIRMATTACHMENTTERMS);
   }

   public void setAffirmAttachmentTerms(AffirmAttachmentTerms affirmAttachmentTerms) {
      // The cast to AffirmAttachmentTermsImpl throws ClassCastException for any other
      // implementation of the interface before anything is stored; a null value passes the cast.
      this.setSerializable(AFFIRMATTACHMENTTERMS, (AffirmAttachmentTermsImpl) affirmAttachmentTerms);
   }

   // clientUserName
   public String getClientUserName() {
      return this.getString(REQUESTING_USER);
   }

   public void setClientUserName(String clientUserName) {
      this.setString(REQUESTING_USER, clientUserName);
   }
}
