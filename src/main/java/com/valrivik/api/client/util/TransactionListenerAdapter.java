/*
 * Routes six of TransactionListener's typed transaction callbacks into one abstract
 * handleTransactionChange that takes the base Transaction, the event and the request id. A
 * subclass implements that one method and receives amends, new deal arrangements, novations,
 * reallocations, terminations and uploads through it. This class defines no optionExerciseChanged,
 * so option exercises do not arrive through it. Confirmation events are accepted and discarded.
 */
package com.valrivik.api.client.util;

import com.valrivik.api.TransactionListener;
import com.valrivik.api.confirmation.ConfirmationEvent;
import com.valrivik.api.transactions.Amend;
import com.valrivik.api.transactions.NewDealArrangement;
import com.valrivik.api.transactions.Novation;
import com.valrivik.api.transactions.Reallocation;
import com.valrivik.api.transactions.Termination;
import com.valrivik.api.transactions.Transaction;
import com.valrivik.api.transactions.TransactionEvent;
import com.valrivik.api.transactions.Upload;

/**
 * Adapter that wraps the TransactionListener interface calls to a single 
 * method that takes all transactions and transaction events.
 * 
 */
public abstract class TransactionListenerAdapter implements TransactionListener {

    public void amendChanged(Amend txn, TransactionEvent evt, Integer requestId) {
        handleTransactionChange(txn, evt, requestId);
    }

    public void newDealArrangementChanged(NewDealArrangement txn, TransactionEvent evt, Integer requestId) {
        handleTransactionChange(txn, evt, requestId);
    }

    public void novationChanged(Novation txn, TransactionEvent evt, Integer requestId) {
        handleTransactionChange(txn, evt, requestId);
    }

    public void reallocationChanged(Reallocation txn, TransactionEvent evt, Integer requestId) {
        handleTransactionChange(txn, evt, requestId);
    }

    public void terminationChanged(Termination txn, TransactionEvent evt, Integer requestId) {
        handleTransactionChange(txn, evt, requestId);
    }

    public void uploadChanged(Upload txn, TransactionEvent evt, Integer requestId) {
        handleTransactionChange(txn, evt, requestId);
    }

    /**
     * Arguments arrive exactly as the typed callback received them; test the runtime type of txn
     * to tell the kinds apart.
     */
    protected abstract void handleTransactionChange(Transaction txn, TransactionEvent evt, Integer requestId);

    /**
     * Empty, so confirmations never reach handleTransactionChange; override this method to receive
     * them.
     */
    public void confirmationChanged(ConfirmationEvent evt, Integer requestId) {
    }
}
