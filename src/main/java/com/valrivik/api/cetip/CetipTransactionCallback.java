package com.valrivik.api.cetip;

import com.valrivik.api.transactions.Transaction;

import java.util.Collection;

/**
 * Delivers CETIP transactions as a result of the previous call to
 * {@link CetipManager#getIntermediatedTransactions(CetipFilterTerms, CetipTransactionCallback)}.
 */
public interface CetipTransactionCallback {
   /**
    * Receipt a callback from a previous getIntermediatedTransactions request.
    * 
    * @param transactions
    *           List of {@link Transaction} objects.
    */
   public void callbackReceived(Collection<Transaction> transactions);
}
