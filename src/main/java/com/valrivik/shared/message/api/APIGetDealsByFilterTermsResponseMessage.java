package com.valrivik.shared.message.api;

import java.util.Vector;

/**
 *   The <code>GetDealsByFilterTermsResponseMessage</code> provides an implementation for the
 * message to get deals by filter terms
 */
public class APIGetDealsByFilterTermsResponseMessage extends APISynchronousResponseMessage {

	/** Constant for the Deals. */
    private static final String DEALS = "DEALS";

    /** Constant for More. */
    private static final String MORE = "MORE";

    /**
     * Public constructor
     */
    public APIGetDealsByFilterTermsResponseMessage() {
    }

    /**
     * This method returns the deals to the client.
     * @return Vector
     */
    public Vector getDeals() {
        // Deals and the MORE flag are set separately; setting the deals does not update MORE.
        return super.getMessageableList(DEALS);
    }

    /**
     * This method allows the server to set the deals in the response message.
     * @param deals
     */
    public void setDeals(Vector deals) {
        super.setMessageableList(DEALS, deals);
    }

    /**
     * This method determines whether or not more deals are available.
     * @return Boolean
     */
    public Boolean getMore() {
        // Boxed Boolean. setMore accepts null, so readers should not unbox it without a null
        // check.
        return this.getBoolean(MORE);
    }

    /**
     * This method allows the server to set the more property of the response message.
     * @param more
     */
    public void setMore(Boolean more) {
        this.setBoolean(MORE, more);
    }

}
