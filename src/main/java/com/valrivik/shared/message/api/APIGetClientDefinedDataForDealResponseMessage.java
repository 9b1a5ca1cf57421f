package com.valrivik.shared.message.api;

import java.util.Vector;

/**
 * The <code>APIGetClientDefinedDataForDealResponseMessage</code> class
 * provides an implementation for the message to retrieve the Client 
 * defined data vector for a particular deal.
 */
public class APIGetClientDefinedDataForDealResponseMessage extends APISynchronousResponseMessage {

    private static final String LIST = "list";
    /**
     * Default constructor
     */
    public APIGetClientDefinedDataForDealResponseMessage() {
    }

    /**
     * This method sets the data vector in the response message.
     * @param blotterDataVector
     */
    public final void setDataList(Vector blotterDataVector) {
        // The parameter is named for blotter data, but the vector is stored under the generic
        // "list" key. It is a raw Vector, so element types are not checked.
        super.setMessageableList(LIST, blotterDataVector);
    }

    /**
     * This method returns the data list in the response message.
     * @return Vector
     */
    public final Vector getDataList() {
        return super.getMessageableList(LIST);
    }

}
