package com.valrivik.shared.message.api;

import java.util.Vector;

/**
 * The <code>EnrichClientDataMessage</code> class provides the implementation for the enrich deal message
 */
public class APIEnrichClientDataMessage extends APIRequestMessage {

    /**
     * Both setVectorOfEnrichDealData and getVectorOfEnrichData use this one key, so the two
     * accessors must keep sharing this constant.
     */
    private static final String VECTOR_OF_ENRICHDATA = "VectorOfEnrichData";

    /**
     * Default constructor
     */
    public APIEnrichClientDataMessage() {
    }

    /**
     * Add a CDS Enrich deal data to this message.
     * 
     * @param vectorOfEnrichData - AN entity containing the Enrich data to be added to this deal.
     */
    public final void setVectorOfEnrichDealData(Vector vectorOfEnrichData) {
        super.setMessageableList(VECTOR_OF_ENRICHDATA, vectorOfEnrichData);
    }

    /**
     * Return The data vector (user settable fields on the entites Blotter, Allocation, Desk )
     * 
     * @return Vector
     */
    public final Vector getVectorOfEnrichData() {
        return super.getMessageableList(VECTOR_OF_ENRICHDATA);
    }

}
