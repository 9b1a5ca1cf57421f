/*
 * Collapses every typed transaction callback of BulkTransactionListener into one abstract hook.
 * Each of the seven typed methods passes the username, the concrete transaction, the event and the
 * request id unchanged to handleTransactionChange, which sees the transaction only as the base
 * Transaction type. A subclass therefore writes that one method and checks the runtime type of txn
 * itself when the kind matters. Confirmation callbacks take a separate path that does nothing.
 */
package com.valrivik.api.client.util;

import com.valrivik.api.BulkTransactionListener;
import com.valrivik.api.confirmation.ConfirmationEvent;
import com.valrivik.api.transactions.Amend;
import com.valrivik.api.transactions.NewDealArrangement;
import com.valrivik.api.transactions.Novation;
import com.valrivik.api.transactions.OptionExercise;
import com.valrivik.api.transactions.Reallocation;
import com.valrivik.api.transactions.Termination;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.transactions.TransactionEvent;
import com.valrivik.api.transactions.Upload;

/**
 * Adapter that wraps the BulkTransactionListener interface calls to a single
 * method that takes all transactions and transaction events.
 *
 */
public abstract class BulkTransactionListenerAdapter implements BulkTransactionListener {

    public void amendChanged(String username, Amend txn, TransactionEvent evt, Integer requestId) {
        handleTransactionChange(username, txn, evt, requestId);
    }

    public void newDealArrangementChanged(String username, NewDealArrangement txn, TransactionEvent evt, Integer requestId) {
        handleTransactionChange(username, txn, evt, requestId);
    }

    public void novationChanged(String username, Novation txn, TransactionEvent evt, Integer requestId) {
        handleTransactionChange(username, txn, evt, requestId);
    }

    public void reallocationChanged(String username, Reallocation txn, TransactionEvent evt, Integer requestId) {
        handleTransactionChange(username, txn, evt, requestId);
    }

    public void terminationChanged(String username, Termination txn, TransactionEvent evt, Integer requestId) {
        handleTransactionChange(username, txn, evt, requestId);
    }

    public void uploadChanged(String username, Upload txn, TransactionEvent evt, Integer requestId) {
        handleTransactionChange(username, txn, evt, requestId);
    }
    
    public void optionExerciseChanged(String username, OptionExercise txn, TransactionEvent evt, Integer requestId) {
        handleTransactionChange(username, txn, evt, requestId);
    }
        
    /**
     * Every typed callback reaches this method. Implementations get the same four arguments the
     * caller passed, null ones included, since nothing here checks them.
     */
    protected abstract void handleTransactionChange(String username, Transaction txn, TransactionEvent evt, Integer requestId);

    /**
     * Left empty, so confirmation events are ignored unless a subclass overrides this method.
     */
    public void confirmationChanged(String username, ConfirmationEvent evt, Integer requestId) {
    }
}
