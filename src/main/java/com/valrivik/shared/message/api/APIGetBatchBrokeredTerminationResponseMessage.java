package com.valrivik.shared.message.api;

import com.valrivik.api.idb.BatchBrokeredTermination;

/**
 * Message wrapper for a batch brokered termination response.
 *
 */
public class APIGetBatchBrokeredTerminationResponseMessage extends APISynchronousResponseMessage {

    /**
     * The key is named TRANSACTION but holds a single BatchBrokeredTermination per response.
     */
    private static final String TRANSACTION = "TRANSACTION";

    /**
     * Retrieves the batch brokered termination that was listed in the response
     * @return The batch brokered termination in this response.
     */
    public BatchBrokeredTermination getBatchBrokeredTermination() {
        // The cast throws ClassCastException if anything other than a BatchBrokeredTermination was
        // stored under this key.
        return (BatchBrokeredTermination) getMessageable(TRANSACTION);
    }

    /**
     * Sets the batch brokered termination in the response
     * @param batchBrokeredTermination The batch brokered termination to associate with this response
     */
    public void setBatchBrokeredTermination(BatchBrokeredTermination batchBrokeredTermination) {
        setMessageable(TRANSACTION, batchBrokeredTermination);
    }
}
