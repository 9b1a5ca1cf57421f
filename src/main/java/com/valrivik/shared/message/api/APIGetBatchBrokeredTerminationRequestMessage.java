package com.valrivik.shared.message.api;

import com.valrivik.api.terms.idb.BatchBrokeredTerminationFilterTerms;

/**
 * Message wrapper for a batch brokered termination request.  The request carries the filter terms
 * used to select the batches at the server.
 *
 */
public class APIGetBatchBrokeredTerminationRequestMessage extends APISynchronousRequestMessage {

    /**
     * The request holds only the filter terms; batches are selected at the server, not here.
     */
    private static final String FILTERTERMS = "FilterTerms";

    /**
     * Sets the filter terms that will be used to filter the batches at the server
     *
     * @param terms The filter terms to apply for filtering results at the server
     */
    public final void setFilterTerms(BatchBrokeredTerminationFilterTerms terms) {
        super.setMessageable(FILTERTERMS, terms);
    }

    /**
     * Gets the Filterterms associated with this message.
     *
     * @return The set of filter terms used for filtering results at the server.
     */
    public final BatchBrokeredTerminationFilterTerms getFilterTerms() {
        // Null when no terms were set. A stored object of another type throws ClassCastException.
        return (BatchBrokeredTerminationFilterTerms) super.getMessageable(FILTERTERMS);
    }
}
