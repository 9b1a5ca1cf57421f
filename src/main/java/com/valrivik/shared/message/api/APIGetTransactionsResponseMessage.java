/*
 * Response message carrying a Vector of Transaction objects under the TransactionList key. Unlike
 * the neighbouring responses, the getter returns the inherited list without an explicit cast.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.transactions.Transaction;

import java.util.Vector;

public class APIGetTransactionsResponseMessage extends APISynchronousResponseMessage {
    private static final String TRANSACTION_LIST = "TransactionList";
    
    public final void setTransactionList(final Vector<Transaction> txlist) {
        super.setMessageableList(TRANSACTION_LIST, txlist);
    }
    
    public final Vector<Transaction> getTransactionList() {
        return super.getMessageableList(TRANSACTION_LIST);
    }
}
