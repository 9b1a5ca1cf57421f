package com.valrivik.shared.message.api;

/**
*  provides an implementation for the message to retrieve the Get DTCC Result for a transaction
 */
public class APIGetDTCCStatusReqestMessage extends APISynchronousRequestMessage {

    /**
     * Transaction id and deal id are independent optional strings. The message neither requires
     * either one nor checks that they refer to the same deal.
     */
    private static final String TXN_ID = "TXN_ID";
    private static final String DEAL_ID = "DEAL_ID";

    /**
     * Default constructor
     */
    public APIGetDTCCStatusReqestMessage() {
    }

    /**
     * This method returns the transaction id.
     * @return String
     */
    public String getTransactionId() {
        return super.getString(TXN_ID);
    }

    /**
     * This method sets the transaction id.
     * @param txnId
     */
    public void setTransactionId(String txnId) {
        super.setString(TXN_ID, txnId);
    }

    /**
     * This method returns the deal id.
     * @return String
     */
    public String getDealId() {
        return super.getString(DEAL_ID);
    }

    /**
     * This method sets the deal id.
     * @param dealId
     */
    public void setDealId(String dealId) {
        super.setString(DEAL_ID, dealId);
    }
    
}
