package com.valrivik.shared.message.api;

import com.valrivik.api.java.APIDealImpl;

/**
 * The <code>APIEnrichDealDataResponseMessage</code> class provides the implementation for the cds deal response message
 */
public class APIEnrichDealDataResponseMessage extends APIResponseMessage {

    private static final String DATA = "Data";

    /**
     * Default constructor
     */
    public APIEnrichDealDataResponseMessage() {
    }

    /**
     * Add a CDS deal data to this message.
     * 
     * @param data - the entity containing the CDS data to be added to this deal.
     */
    public final void setData(APIDealImpl data) {
        super.setMessageable(DATA, data);
    }

    /**
     * Return The data
     * 
     * @return APIDealImpl
     */
    public final APIDealImpl getData() {
        // Unlike the request, this holds an APIDealImpl. The cast throws ClassCastException if
        // anything else was stored under "Data".
        return (APIDealImpl) super.getMessageable(DATA);
    }

}
