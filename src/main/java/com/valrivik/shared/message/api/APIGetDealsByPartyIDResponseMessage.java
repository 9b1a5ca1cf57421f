package com.valrivik.shared.message.api;

import java.util.Collection;
import java.util.Vector;

/**
 * The <code>APIGetDealsByPartyIDResponseMessage</code> class provides an implementation 
 * for the response message to get deals by party ID.
 * There can be multiple deals so a Vector is needed.
 *
 */
public class APIGetDealsByPartyIDResponseMessage extends APISynchronousResponseMessage {

	/** Constant for Deals. */
    private static final String DEALS = "DEALS";

    /**
     * Public constructor
     */
    public APIGetDealsByPartyIDResponseMessage() {
    }

    /**
     * This method returns the deals vector to the client.
     * @return Collection
     */
    public Collection getDeals() {
        // Declared as a Collection, though setDeals takes a Vector. Callers that need list access
        // must cast.
        return super.getMessageableList(DEALS);
    }

    /**
     * This method sets the deals vector in the response message.
     * @param deals - Vector of deals
     */
    public void setDeals(Vector deals) {
        super.setMessageableList(DEALS, deals);
    }

}
