/*
 * Request message carrying two strings, a counterparty id and a transaction id, each under its own
 * key and read back through the inherited string accessors; either can be set without the other.
 */
package com.valrivik.shared.message.api;

public class APIGetTransactionsByPartyIDRequestMessage extends APISynchronousRequestMessage {
    private static final String COUNTERPARTY_ID = "COUNTERPARTY_ID";
    private static final String TXN_ID = "TXN_ID";

    public String getCounterPartyId() {
        return super.getString(COUNTERPARTY_ID);
    }
    
    public String getTransactionId() {
        return super.getString(TXN_ID);
    }
    
    public void setCounterPartyId(final String counterPartyId) {
        super.setString(COUNTERPARTY_ID, counterPartyId);
    }
    
    public void setTransactionId(final String txnId) {
        super.setString(TXN_ID, txnId);
    }
    
}
