package com.valrivik.shared.message.api;

import java.util.Vector;

/**
 * The <code>GetDealsResponseMessage</code> provides an implementation for a 
 * response message with multiple package deals
 *
 */
public class APIGetDealsResponseMessage extends APISynchronousResponseMessage {

    private static final String DEAL_LIST = "DealList";

    /**
     * Public constructor
     */
    public APIGetDealsResponseMessage() {
    }

    /**
     * This method sets the package deals response message to the client.
     * @param list
     */
    public final void setDealPackageList(Vector list) {
        // Setter and getter share DEAL_LIST despite their different names, so what
        // setDealPackageList stores is what getDealList returns.
        super.setMessageableList(DEAL_LIST, list);
    }

    /**
     * This method returns the list of package deals back to the client.
     * @return Vector
     */
    public final Vector getDealList() {
        return super.getMessageableList(DEAL_LIST);
    }

}
