/*
 * A termination leg: the base transaction leg plus the buyer-side and seller-side transaction IDs.
 * Both message methods delegate to the base leg first and then write or read the two extra keys,
 * so its messages hold the base leg's keys plus these two.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.transactions.TerminationTransactionLeg;

public class APITerminationTransactionLegImpl extends APITransactionLegImpl implements
        TerminationTransactionLeg {

    protected static final String BUYER_TRANSACTION_ID = "BUYER_TRANSACTION_ID";
    protected static final String SELLER_TRANSACTION_ID = "SELLER_TRANSACTION_ID";
    
    protected String buyerTransactionId;
    protected String sellerTransactionId;
    
    public String getBuyerTransactionId() {
        return buyerTransactionId;
    }
    public String getSellerTransactionId() {
        return sellerTransactionId;
    }
    public void setBuyerTransactionId(String buyerTransactionId) {
        this.buyerTransactionId = buyerTransactionId;
    }
    public void setSellerTransactionId(String sellerTransactionId) {
        this.sellerTransactionId = sellerTransactionId;
    }
    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        // The base leg's four keys are written before the two IDs, and populate mirrors this
        // order.
        super.toMessageAdapter(ma);
        ma.setString(BUYER_TRANSACTION_ID, buyerTransactionId);
        ma.setString(SELLER_TRANSACTION_ID, sellerTransactionId);
    }
    @Override
    public void populate(MessageableReader ma) {
        super.populate(ma);
        buyerTransactionId = ma.getString(BUYER_TRANSACTION_ID);
        sellerTransactionId = ma.getString(SELLER_TRANSACTION_ID);
    }

}
