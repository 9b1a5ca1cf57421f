/*
 * Response carrying a list of Transaction objects and the requesting client user name, each stored
 * under its own key in the inherited field store.
 */
package com.valrivik.shared.message.cetip;

import com.valrivik.api.transactions.Transaction;
import com.valrivik.shared.message.api.APIResponseMessage;

import java.util.List;

public class APIIntermediatedTransactionsResponseMessage extends APIResponseMessage {
    
    private static final String TRANSACTIONS = "TRANSACTIONS";
    private static final String REQUESTING_USER = "REQUESTING_USER";
    
    public APIIntermediatedTransactionsResponseMessage() {
        super();
    }

    public String getClientUserName() {
        return getString(REQUESTING_USER);
    }

    public void setClientUserName(String clientUserName) {
        setString(REQUESTING_USER, clientUserName);
    }

    /**
     * The base getter's list is not typed, hence the suppressed unchecked warning; elements are
     * not checked as Transaction until a caller uses them.
     */
    @SuppressWarnings("unchecked")
	public List<Transaction> getTransactions() {
        return getMessageableList(TRANSACTIONS);
    }

    public void setTransactions(List<Transaction> transactions) {
        setMessageableList(TRANSACTIONS, transactions);
    }
}
