package com.valrivik.shared.message.api;

/**
 * The <code>APIGetClientDefinedDataForDealRequestMessage</code> class
 * provides the implementation for the message to retrieve the client defined data for a deal
 */
public class APIGetClientDefinedDataForDealRequestMessage extends APISynchronousRequestMessage {

    private static final String DEALID = "DealId";
    private static final String TXNID = "TxnId";
    /**
     * Public constructor.
     */
    public APIGetClientDefinedDataForDealRequestMessage() {
    }

    /**
     * Public constructor to set the Deal Id when constructing the message
     * @param dealId The Deal Id for the Deal whose data we want to obtain.
     */
    public APIGetClientDefinedDataForDealRequestMessage(String dealId) {
        // There is no setter for the deal id, so this constructor is the only way to set it. The
        // no-arg constructor leaves it unset.
        super.setString(DEALID, dealId);
    }

    /**
     * Get the deal ID.
     */
    public final String getDealId() {
        return super.getString(DEALID);
    }

}
