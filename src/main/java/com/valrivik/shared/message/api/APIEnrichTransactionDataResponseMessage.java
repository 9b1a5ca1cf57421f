package com.valrivik.shared.message.api;

import com.valrivik.api.java.transactions.TransactionImpl;

/**
 * The <code>APIEnrichTransactionDataResponseMessage</code> class provides an implementation for the
 * APIEnrichTransactionDataResponseMessage
 */
public class APIEnrichTransactionDataResponseMessage extends APIResponseMessage {

    private static final String DATA = "Data";

    /**
     * Add a CDS Transaction to this message.
     * 
     * @param data - the entity containing the CDS data to be added to this deal.
     */
    public final void setData(TransactionImpl data) {
        super.setMessageable(DATA, data);
    }

    /**
     * Return The data
     * 
     * @return TransactionImpl
     */
    public final TransactionImpl getData() {
        // The response carries a TransactionImpl rather than the request's
        // APIEnrichTransactionDataImpl. A null slot returns null.
        return (TransactionImpl) super.getMessageable(DATA);
    }

}
