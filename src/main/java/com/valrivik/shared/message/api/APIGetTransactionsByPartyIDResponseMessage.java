/*
 * Response message holding Transaction objects under the TRANSACTIONS key; the setter, named
 * setTransaction, takes a Vector, while getTransactions casts the stored list to a Collection.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.transactions.Transaction;

import java.util.Collection;
import java.util.Vector;

public class APIGetTransactionsByPartyIDResponseMessage extends APISynchronousResponseMessage {
    private static final String TRANSACTIONS = "TRANSACTIONS";

    @SuppressWarnings({ "unchecked" })
    public Collection<Transaction> getTransactions() {
        return (Collection<Transaction>)super.getMessageableList(TRANSACTIONS);
    }
    
    @SuppressWarnings({ "unchecked" })
    public void setTransaction(final Vector<Transaction> transaction) {
        super.setMessageableList(TRANSACTIONS, transaction);
    }
}
