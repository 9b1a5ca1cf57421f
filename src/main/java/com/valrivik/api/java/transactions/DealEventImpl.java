/*
 * Links a transaction ID to the deal before and after an event, and carries them through the
 * message layer. Populate reads both deals as Messageables and casts them to Deal.
 * ToMessageAdapter casts each deal to APIDealImpl before writing. So any Deal set here must be an
 * APIDealImpl or null, or writing fails with a ClassCastException.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.Deal;
import com.valrivik.api.java.APIDealImpl;
import com.valrivik.api.transactions.DealEvent;

/**
 * Concrete implementation of DealEvent
 */
public class DealEventImpl implements DealEvent, Messageable {
    private static final String NEWDEAL = "NEWDEAL";
    private static final String OLDDEAL = "OLDDEAL";
    private static final String TXNID = "TXNID";

    /**
     * Protected so subclasses can set the deals directly, which bypasses the setters.
     */
    protected Deal oldDeal;
    protected Deal newDeal;
    protected String transactionId;

    /* (non-Javadoc)
     * @see com.valrivik.api.transactions.DealEvent#getOldDeal()
     */
    @Override
    public Deal getOldDeal() {
        return oldDeal;
    }

    public void setOldDeal(Deal oldDeal) {
        this.oldDeal = oldDeal;
    }

    /* (non-Javadoc)
     * @see com.valrivik.api.transactions.DealEvent#getNewDeal()
     */
    @Override
    public Deal getNewDeal() {
        return newDeal;
    }
    public void setNewDeal(Deal newDeal) {
        this.newDeal = newDeal;
    }

    /* (non-Javadoc)
     * @see com.valrivik.api.transactions.DealEvent#getTransactionId()
     */
    @Override
    public String getTransactionId() {
        return transactionId;
    }
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public void populate(MessageableReader ma) {
        // The new deal is read before the old one and written in the same order. Access is by key,
        // so the order mainly keeps the two methods easy to compare.
        newDeal = (Deal)ma.getMessageable(NEWDEAL);
        oldDeal = (Deal)ma.getMessageable(OLDDEAL);
        transactionId = ma.getString(TXNID);
    }

    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        // The cast to APIDealImpl is needed because setMessageable is given the concrete type. A
        // null deal passes the cast unchanged.
        ma.setMessageable(NEWDEAL, (APIDealImpl)newDeal);
        ma.setMessageable(OLDDEAL, (APIDealImpl)oldDeal);
        ma.setString(TXNID, transactionId);
    }

}
