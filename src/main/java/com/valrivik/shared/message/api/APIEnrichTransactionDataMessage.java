package com.valrivik.shared.message.api;

import com.valrivik.api.java.APIEnrichTransactionDataImpl;

/**
 * The <code>APIEnrichTransactionDataMessage</code> class provides an implementation for
 * the API Enrich Transaction Data
 */
public class APIEnrichTransactionDataMessage extends APIRequestMessage {

    private static final String DATA = "Data";

    /**
     * Default constructor
     */
    public APIEnrichTransactionDataMessage() {
    }

    /**
     * Add a CDS Transaction to this message.
     * 
     * @param data - the entity containing the CDS data to be added to this deal.
     */
    public final void setData(APIEnrichTransactionDataImpl data) {
        super.setMessageable(DATA, data);
    }

    /**
     * Return The data
     * 
     * @return APIEnrichTransactionDataImpl
     */
    public final APIEnrichTransactionDataImpl getData() {
        // A null slot yields null. An object of another type under "Data" throws
        // ClassCastException.
        return (APIEnrichTransactionDataImpl) super.getMessageable(DATA);
    }

}
