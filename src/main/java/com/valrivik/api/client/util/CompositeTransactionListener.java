/*
 * Fans out every TransactionListener callback, confirmation changes included, to a configurable
 * list of listeners. Each of the eight methods walks the list in order and passes its arguments
 * through unchanged, so every listener sees events in the same sequence. The list is shared state:
 * setListeners stores it and each call reads it. It must be set before the first event, and an
 * exception from one listener ends the loop for that event.
 */
package com.valrivik.api.client.util;

import com.valrivik.api.TransactionListener;
import com.valrivik.api.confirmation.ConfirmationEvent;
import com.valrivik.api.transactions.Amend;
import com.valrivik.api.transactions.NewDealArrangement;
import com.valrivik.api.transactions.Novation;
import com.valrivik.api.transactions.OptionExercise;
import com.valrivik.api.transactions.Reallocation;
import com.valrivik.api.transactions.Termination;
import com.valrivik.api.transactions.TransactionEvent;
import com.valrivik.api.transactions.Upload;

import java.util.List;

/**
 * Composite listener to help delegate to the provided listeners
 */
public class CompositeTransactionListener implements TransactionListener {

    /**
     * Public and settable, so the list can be swapped at any time; the field holds the same list
     * object that was passed in.
     */
    public List<TransactionListener> listeners;

    public void setListeners(List<TransactionListener> listeners) {
        this.listeners = listeners;
    }

    public List<TransactionListener> getListeners() { return listeners; }

    /**
     * Each listener gets the same Amend and event objects, so any change one listener makes to
     * them is seen by the listeners called after it.
     */
    public void amendChanged(Amend txn, TransactionEvent evt, Integer requestId)  {
        for (TransactionListener listener : listeners) {
            listener.amendChanged(txn, evt, requestId);
        }
    }

    /**
     * Confirmation events are relayed just like transaction events here, whereas both adapters in
     * this package discard them.
     */
    public void confirmationChanged(ConfirmationEvent evt, Integer requestId) {
        for (TransactionListener listener : listeners) {
            listener.confirmationChanged(evt, requestId);
        }
    }

    public void newDealArrangementChanged(NewDealArrangement txn, TransactionEvent evt, Integer requestId) {
        for (TransactionListener listener : listeners) {
            listener.newDealArrangementChanged(txn, evt, requestId);
        }
    }

    public void novationChanged(Novation txn, TransactionEvent evt, Integer requestId) {
        for (TransactionListener listener : listeners) {
            listener.novationChanged(txn, evt, requestId);
        }
    }

    public void reallocationChanged(Reallocation txn, TransactionEvent evt, Integer requestId) {
        for (TransactionListener listener : listeners) {
            listener.reallocationChanged(txn, evt, requestId);
        }
    }

    public void terminationChanged(Termination txn, TransactionEvent evt, Integer requestId) {
        for (TransactionListener listener : listeners) {
            listener.terminationChanged(txn, evt, requestId);
        }
    }

    public void uploadChanged(Upload txn, TransactionEvent evt, Integer requestId) {
        for (TransactionListener listener : listeners) {
            listener.uploadChanged(txn, evt, requestId);
        }
    }

    public void optionExerciseChanged(OptionExercise txn, TransactionEvent evt, Integer requestId) {
        for (TransactionListener listener : listeners) {
            listener.optionExerciseChanged(txn, evt, requestId);
        }
    }
        
}
