/*
 * Carries the buyer and seller allocation leg terms plus a transaction reference for a
 * reallocation affirmation, and maps them to and from a keyed message. It has no superclass, so
 * populate and toMessageAdapter handle only these three keys, with each key written and read
 * through the same constant.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.AffirmReallocationTerms;
import com.valrivik.api.terms.AllocationLegTerms;

public class AffirmReallocationTermsImpl implements AffirmReallocationTerms {

   /**
    * Uppercase message keys, each used by both populate and toMessageAdapter.
    */
   private static final String BUYER_ALLOC_TERMS = "BUYERALLOCTERMS";
   private static final String SELLER_ALLOC_TERMS = "SELLERALLOCTERMS";
   private static final String TXN_REF = "TXN_REF";

   private AllocationLegTerms buyerAllocationLegTerms;
   private AllocationLegTerms sellerAllocationLegTerms;
   private String txnRefId;

   @Override
   public AllocationLegTerms getBuyerAllocationLegTerms() {
      return buyerAllocationLegTerms;
   }

   @Override
   public void setBuyerAllocationLegTerms(final AllocationLegTerms allocationLegTerms) {
      this.buyerAllocationLegTerms = allocationLegTerms;
   }

   @Override
   public AllocationLegTerms getSellerAllocationLegTerms() {
      return sellerAllocationLegTerms;
   }

   @Override
   public void setSellerAllocationLegTerms(final AllocationLegTerms allocationLegTerms) {
      this.sellerAllocationLegTerms = allocationLegTerms;
   }

   @Override
   public void setTransactionRefId(final String transactionRefId) {
      this.txnRefId = transactionRefId;
   }

   @Override
   public String getTransactionRefId() {
      return txnRefId;
   }

   @Override
   public void toMessageAdapter(final MessageableWriter writer) {

      writer.setMessageable(BUYER_ALLOC_TERMS, buyerAllocationLegTerms);
      writer.setMessageable(SELLER_ALLOC_TERMS, sellerAllocationLegTerms);
      writer.setString(TXN_REF, txnRefId);
   }

   @Override
   public void populate(final MessageableReader reader) {
      // Each leg is cast to AllocationLegTerms, so the message must hold that type, or nothing,
      // under each key.
      setBuyerAllocationLegTerms((AllocationLegTerms) reader.getMessageable(BUYER_ALLOC_TERMS));
      setSellerAllocationLegTerms((AllocationLegTerms) reader.getMessageable(SELLER_ALLOC_TERMS));
      setTransactionRefId(reader.getString(TXN_REF));

   }

   @Override
   public String toString() {
      // Nested legs print through their own toString, and a null field appears as null.
      return "AffirmReallocationTermsImpl{" +
            "buyerAllocationLegTerms=" + buyerAllocationLegTerms +
            ", sellerAllocationLegTerms=" + sellerAllocationLegTerms +
            ", txnRefId='" + txnRefId + '\'' +
            '}';
   }
}
