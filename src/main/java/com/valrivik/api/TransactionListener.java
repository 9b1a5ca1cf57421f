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

/**
 * Provides the API user asynchronous notification of changes to transactions.
 */

public interface TransactionListener
{
    /**
	 * Provides notification of new alleged trades, modifications, acknowledgements, refusals and recalls
     * when using the New Deal type of Arranged trades.
	 *
	 * @param newDealArrangement
	 * @param transactionEvent
	 * @param requestId
	 */
	public void newDealArrangementChanged(NewDealArrangement newDealArrangement, TransactionEvent transactionEvent, Integer requestId);

    /**
	 * Provides notification of new termination allegations, acknowledgements, refusals.
	 *
	 * @param termination
	 * @param transactionEvent
	 * @param requestId
	 */
    public void terminationChanged(Termination termination, TransactionEvent transactionEvent, Integer requestId);

    /**
	 * Provides notification of new novation allegations, modifications, acknowledgements, refusals.
	 *
	 * @param novation
	 * @param transactionEvent
	 * @param requestId
	 */
    public void novationChanged(Novation novation, TransactionEvent transactionEvent, Integer requestId);

    /**
	 * Provides notification of reallocation allegations and acknowledgements.
	 *
	 * @param reallocation
	 * @param transactionEvent
	 * @param requestId
     */
    public void reallocationChanged(Reallocation reallocation, TransactionEvent transactionEvent, Integer requestId);

    /**
     * Provides notification of new amends and modifications.
     *
     * @param transaction
     * @param transactionEvent
     * @param requestID
     */
    public void amendChanged(Amend transaction, TransactionEvent transactionEvent, Integer requestID);


    /**
	 * Provides notification of new uploads and modifications.
	 *
     * @param uploadTransaction
	 * @param transactionEvent
	 * @param requestId
	 */
	public void uploadChanged(Upload uploadTransaction, TransactionEvent transactionEvent, Integer requestId);


    /**
	 * Provides notification of confirmation changes.
	 *
	 * @param confirmationEvent
	 * @param requestId
	 */
	public void confirmationChanged(ConfirmationEvent confirmationEvent, Integer requestId);

    /**
     * Provides notification of option exercise changes.
     *
     * @param transaction
     * @param transactionEvent
     * @param requestId
     */
    void optionExerciseChanged(OptionExercise transaction, TransactionEvent transactionEvent, Integer requestId);
}
