package com.valrivik.shared.message.api;

/**
 * APIGetOneDealRequestMessage is used by the ExaTrax client application
 * to request an instance of a Deal using the Deal ID.
 *
 */
public class APIGetOneDealRequestMessage extends APISynchronousRequestMessage {
    /**
     * The deal ID travels under this key, which the getter and setter must share.
     */
    private static final String DEAL_ID = "DEAL_ID";

    public String getDealId() {
        return super.getString(DEAL_ID);
    }

    public void setDealId(final String dealId) {
        super.setString(DEAL_ID, dealId);
    }
}
