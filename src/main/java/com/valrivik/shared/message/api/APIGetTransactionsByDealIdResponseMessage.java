/*
 * Response message returning Transaction objects as a Vector under the TXNS key, written and read
 * through the messageable-list accessors with an unchecked cast back to Vector<Transaction>.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.transactions.Transaction;

import java.util.Vector;

/**
 * A Collection of Transaction objects.
 * 
 */
public class APIGetTransactionsByDealIdResponseMessage extends APISynchronousResponseMessage {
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
