package com.valrivik.shared.message.api;

import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.java.APIDealImpl;

/**
 * APIGetOneDealResponseMessage provides the client application an instance of a Deal.
 */
public class APIGetOneDealResponseMessage extends APISynchronousResponseMessage {
    private static final String DEAL = "DEAL";


    public Deal getDeal() {
        return (Deal)super.getMessageable(DEAL);
    }

    /**
     * The setter takes the concrete APIDealImpl, while the getter hands it back as the Deal
     * interface.
     */
    public void setDeal(final APIDealImpl deal) {
        super.setMessageable(DEAL, deal);
    }
}
