/*
 * Response that holds the deals list under the key "deals", written and read through the base
 * class's messageable-list storage.
 */
package com.valrivik.shared.message.api;

import java.util.List;

/**
 * Response message to a {@link GetDealsByRefAndLERequestMessage}
 */
public class GetDealsByRefAndLEResponseMessage extends APIResponseMessage {
    private static final String DEALS = "deals";

    public List getDeals() {
        return super.getMessageableList(DEALS);
    }

    public void setDeals(List deals) {
        super.setMessageableList(DEALS, deals);
    }
}
