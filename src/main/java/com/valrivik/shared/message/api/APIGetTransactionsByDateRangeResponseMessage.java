/*
 * Response message returning a Vector of Transaction objects under the TXNS key; the getter casts
 * the stored messageable list back to Vector<Transaction>, hence the suppressed unchecked
 * warnings.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.transactions.Transaction;

import java.util.Vector;

/**
 * A Collection of Transaction objects.
 * 
 */
public class APIGetTransactionsByDateRangeResponseMessage extends APISynchronousResponseMessage {
    private static final String TXNS = "TXNS";

    @SuppressWarnings({ "unchecked" })
    public Vector<Transaction> getTransactions() {
        return (Vector<Transaction>)super.getMessageableList(TXNS);
    }

    @SuppressWarnings({ "unchecked" })
    public void setTransactions(final Vector<Transaction> transactions) {
        super.setMessageableList(TXNS, transactions);
    }
}
