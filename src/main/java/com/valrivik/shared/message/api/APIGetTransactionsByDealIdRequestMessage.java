package com.valrivik.shared.message.api;

/**
 * APIGetTransactionsByDealIdRequestMessage is used to retrieve Transaction 
 * objects for a particular deal.
 * 
 */
public class APIGetTransactionsByDealIdRequestMessage extends APISynchronousRequestMessage {
    /**
     * The key is Deal_ID, which is distinct from the DEAL_ID key used by
     * APIGetOneDealRequestMessage.
     */
    private static final String DEAL_ID = "Deal_ID";

    public String getDealId() {
        return super.getString(DEAL_ID);
    }

    public void setDealId(final String dealId) {
        super.setString(DEAL_ID, dealId);
    }
}
