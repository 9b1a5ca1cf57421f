package com.valrivik.shared.message.api;

import com.valrivik.api.java.APICDSDealImpl;

public class APIGetBlockDealForPackageResponseMessage extends APISynchronousResponseMessage {

    /**
     * Both keys carry a "Response_" prefix. The id is the deal package id, boxed so it may be
     * null.
     */
    private static final String ID = "Response_Id";

    private static final String DEAL = "Response_Deal";

    /**
     * This method sets the dealPackageId in the response message.
     * @param dealPackageId
     */
    public final void setDealPackageId(Integer dealPackageId) {
        super.setInteger(ID, dealPackageId);
    }

    /**
     * This method returns the dealPackageId in the response message.
     * @return Integer
     */
    public final Integer getDealPackageId() {
        return super.getInteger(ID);
    }

    /**
     * This method sets the BlockDeal for the response message
     * @param deal
     */
    public final void setDeal(APICDSDealImpl deal) {
        super.setMessageable(DEAL, deal);
    }

    /**
     * This method returns the BlockDeal
     * @return APICDSDealImpl
     */
    public final APICDSDealImpl getDeal() {

        // Returns the block deal as an APICDSDealImpl. A different type under Response_Deal throws
        // ClassCastException.
        return (APICDSDealImpl) super.getMessageable(DEAL);
    }
}
