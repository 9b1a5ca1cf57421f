/*
 * Request message carrying one set of batch brokered termination terms as a nested messageable
 * under the TERMS key.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.idb.BatchBrokeredTerminationTermsImpl;

public class APIAllegeBatchBrokeredTerminationMessage extends APIRequestMessage {
   private static String TERMS = "TERMS";

   public void setBatchBrokeredTerminationTerms(BatchBrokeredTerminationTermsImpl terms) {
      super.setMessageable(TERMS, terms);
   }

   public BatchBrokeredTerminationTermsImpl getBatchBrokeredTerminationTerms() {
      // The cast fails with ClassCastException if another messageable type was stored under TERMS.
      return (BatchBrokeredTerminationTermsImpl) super.getMessageable(TERMS);
   }

}
