/*
 * Request message carrying a transaction id and a deal id, each written and read through the
 * inherited string store under its own key.
 */
package com.valrivik.shared.message.api;

/**
 * API message used for acknowledging brokered deals.
 * 
 */
public class APIAcknowledgeBrokeredDealRequestMessage extends APIRequestMessage {
   // fields
   public final String TXN_ID = "TXN_ID";
   /**
    * These key constants are instance fields, not static, so each message object holds its own
    * copy.
    */
   public final String DEAL_ID = "DEAL_ID";

   // transactionId
   public String getTransactionId() {
      return this.getString(TXN_ID);
   }

   public void setTransactionId(String transactionId) {
      this.setString(TXN_ID, transactionId);
   }

   // dealId
   public String getDealId() {
      return this.getString(DEAL_ID);
   }

   public void setDealId(String dealId) {
      this.setString(DEAL_ID, dealId);
   }
}
