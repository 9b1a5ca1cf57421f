package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.BlockTermsImpl;

/**
 * API message used by client to allege a trade.
 * 
 * The requestingUser, NOT middleware, specifies which desk is making this claim. This is so that
 * users and desks operating on behalf of the same entity can be distinguised.
 * 
 * In allege a CNOS deal certain terms are not relevant: tenor (it would use the expiration agreed
 * to when the deal was created), maturity date (it used agreed expiration date when the deal was
 * created), maturity type (it would use the expiration type agreed to when the deal was created).
 */
public class APIAllegeMakeCnosDealMessage extends APIAllegeDealMessage {
   /**
    * This is an instance constant. Block terms sit under their own key, beside the deal terms and
    * requesting user inherited from APIAllegeDealMessage.
    */
   public final String BLOCKTERMS = "BLOCKTERMS";

   public BlockTermsImpl getBlockTerms() {
      // This throws if BLOCKTERMS holds another type.
      return (BlockTermsImpl)super.getMessageable(BLOCKTERMS);
   }

   public void setBlockTerms(BlockTermsImpl terms) {
      super.setMessageable(BLOCKTERMS, terms);
   }
}
