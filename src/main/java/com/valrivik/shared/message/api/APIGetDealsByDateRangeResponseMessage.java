package com.valrivik.shared.message.api;

import java.util.Vector;

/**
 * The <code>APIGetDealsByDateRangeResponseMessage</code> class provides an implementation for 
 * the message to get deals by date range.
 *
 */
public class APIGetDealsByDateRangeResponseMessage extends APISynchronousResponseMessage {

	/** Constant for the deals. */
    private static final String DEALS = "DEALS";

    /**
     * Public Constrcutor
     */
    public APIGetDealsByDateRangeResponseMessage() {
    }

    /**
     * This method returns the deals vector back to the client.
     * @return Vector
     */
    public Vector getDeals() {
        // Raw Vector of deals; element types are not checked, so readers cast each element
        // themselves.
        return super.getMessageableList(DEALS);
    }

    /**
     * This method sets the deals vector in the response message.
     * @param deals
     */
    public void setDeals(Vector deals) {
        super.setMessageableList(DEALS, deals);
    }

}
