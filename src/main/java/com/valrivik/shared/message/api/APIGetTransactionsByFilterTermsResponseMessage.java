/*
 * Response message returning Transaction objects under TXNS together with a Boolean flag under
 * MORE. The setter takes a Vector, while the getter hands the list back only as a Collection.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.transactions.Transaction;

import java.util.Collection;
import java.util.Vector;

/**
 * A Collection of Transaction objects.
 * 
 */
public class APIGetTransactionsByFilterTermsResponseMessage extends APISynchronousResponseMessage {
    private static final String TXNS = "TXNS";
    private static final String MORE = "MORE";

    @SuppressWarnings({ "unchecked" })
    public Collection<Transaction> getTransactions() {
        return (Collection<Transaction>) super.getMessageableList(TXNS);
    }

    @SuppressWarnings({ "unchecked" })
    public void setTransactions(final Vector<Transaction> transactions) {
        super.setMessageableList(TXNS, transactions);
    }

    /**
     * The flag is kept under its own key, independent of the list, so it is only present when
     * setMore is called.
     */
    public Boolean getMore() {
        return this.getBoolean(MORE);
    }

    public void setMore(final Boolean more) {
        this.setBoolean(MORE, more);
    }
}
