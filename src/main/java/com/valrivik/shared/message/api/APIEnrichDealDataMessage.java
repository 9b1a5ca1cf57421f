package com.valrivik.shared.message.api;

import com.valrivik.api.java.APIEnrichDealDataImpl;

/**
 * The <code>EnrichDealDataMessage</code> class provides the implementation for the enrich deal message
 */
public class APIEnrichDealDataMessage extends APIRequestMessage {

    private static final String DATA = "Data";

    /**
     * Default constructor
     */
    public APIEnrichDealDataMessage() {
    }

    /**
     * Add a CDS Enrich deal data to this message.
     * 
     * @param data - the entity containing the Enrich data to be added to this deal.
     */
    public final void setData(APIEnrichDealDataImpl data) {
        super.setMessageable(DATA, data);
    }

    /**
     * Return The data
     * 
     * @return APIEnrichDealDataImpl
     */
    public final APIEnrichDealDataImpl getData() {
        // The cast assumes only setData wrote this key; any other type stored under "Data" throws
        // ClassCastException. A null value passes through the cast unchanged.
        return (APIEnrichDealDataImpl) super.getMessageable(DATA);
    }

}
