/*
 * Receives per-client transaction changes through one callback per transaction kind, each passing
 * the typed transaction, its TransactionEvent and the request ID.
 */
package com.valrivik.api;

import com.valrivik.api.confirmation.ConfirmationEvent;
import com.valrivik.api.transactions.Amend;
import com.valrivik.api.transactions.NewDealArrangement;
import com.valrivik.api.transactions.Novation;
import com.valrivik.api.transactions.OptionExercise;
import com.valrivik.api.transactions.Reallocation;
import com.valrivik.api.transactions.Termination;
import com.valrivik.api.transactions.TransactionEvent;
import com.valrivik.api.transactions.Upload;

public interface BulkTransactionListener {
	/**
	 * Implementers must supply all eight callbacks, since the interface declares no default
	 * methods.
	 */
	void newDealArrangementChanged(String clientId, NewDealArrangement transaction, TransactionEvent e,
			Integer requestId);

	void terminationChanged(String clientId, Termination transaction, TransactionEvent e,
			Integer requestId);

	void novationChanged(String clientId, Novation transaction, TransactionEvent e, Integer requestId);

	void amendChanged(String clientId, Amend transaction, TransactionEvent e, Integer requestId);

	void uploadChanged(String clientId, Upload tr, TransactionEvent e, Integer requestId);

	/**
	 * This callback has no transaction argument; the ConfirmationEvent is its only payload besides
	 * the client and request ID.
	 */
	void confirmationChanged(String clientId, ConfirmationEvent e, Integer requestId);

	void reallocationChanged(String clientId, Reallocation transaction, TransactionEvent e, Integer requestId);

	void optionExerciseChanged(String clientId, OptionExercise transaction, TransactionEvent e, Integer requestId);
}
