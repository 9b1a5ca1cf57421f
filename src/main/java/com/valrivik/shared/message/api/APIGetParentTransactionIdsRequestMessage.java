/*
 * Request message carrying one Integer transaction id under the TxnId key, set and read through
 * the inherited integer accessors.
 */
package com.valrivik.shared.message.api;

public class APIGetParentTransactionIdsRequestMessage extends APISynchronousRequestMessage {
    private static final String TXN_ID = "TxnId";

    public final void setTransactionId(Integer txnId) {
        super.setInteger(TXN_ID, txnId);
    }

    public final Integer getTransactionId() {
        return super.getInteger(TXN_ID);
    }
}
