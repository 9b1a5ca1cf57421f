/*
 * Request message carrying one transaction id, held as a string under the TxnId key.
 */
package com.valrivik.shared.message.api;

public class APIGetOneTransactionRequestMessage extends APISynchronousRequestMessage {
    private static final String TXN_ID = "TxnId";

    public APIGetOneTransactionRequestMessage() {        
    }
    
    /**
     * The only member of this class that stores the id; the no-argument constructor leaves it
     * unset.
     */
    public APIGetOneTransactionRequestMessage(String txnId) {
        super.setString(TXN_ID, txnId);
    }

    public final String getTransactionId() {
        return super.getString(TXN_ID);
    }
}
