/*
 * Response message carrying one TransactionImpl under the Txn key; the setter stores it through
 * the messageable accessors and the getter casts it back.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.transactions.TransactionImpl;

public class APIGetOneTransactionResponseMessage extends APISynchronousResponseMessage {
    private static final String TXN = "Txn";

    public final void setTradeAttachment(final TransactionImpl txnAttachment) {
        super.setMessageable(TXN, txnAttachment);
    }
    
    public final TransactionImpl getTradeAttachment() {
        return (TransactionImpl)super.getMessageable(TXN);
    }
}
