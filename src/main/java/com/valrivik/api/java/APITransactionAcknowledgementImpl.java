/*
 * Carries the acknowledgement of a transaction: the acknowledging institution, the transaction
 * event, the transaction id and the acknowledging party's reference id, on top of the parent
 * acknowledgement's fields. populate and toMessageAdapter first delegate to the parent, then read
 * or write these four fields under matching keys.
 */
package com.valrivik.api.java;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.TransactionAcknowledgement;
import com.valrivik.api.java.transactions.TransactionEventImpl;
import com.valrivik.api.transactions.TransactionEvent;

public class APITransactionAcknowledgementImpl extends APIAcknowledgementImpl
        implements TransactionAcknowledgement, Messageable {
    /**
     * These keys are shared by populate and toMessageAdapter, so renaming one side alone stops the
     * field from round-tripping.
     */
    private static String ACK_INST = "ACK_INST";
    private static String TXN_EVENT = "TXN_EVENT";
    private static String TXN_ID = "TXN_ID";
    private static String TXN_REF_ID = "TXN_REF_ID";

    private String acknowledgingInstitution;
    private TransactionEvent transactionEvent;
    private String transactionId;
    private String acknowledgingPartyDealId;

    public String getAcknowledgingInstitution() {
        return acknowledgingInstitution;
    }

    public TransactionEvent getTransactionEvent() {
        return transactionEvent;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * The value comes from the acknowledgingPartyDealId field, set by setAcknowledgingPartyDealId
     * and carried under TXN_REF_ID.
     */
    public String getAcknowledgingPartyRefId() {
        return acknowledgingPartyDealId;
    }

    @Override
    public void populate(MessageableReader ma) {
        super.populate(ma);
        acknowledgingInstitution = ma.getString(ACK_INST);
        // The message stored under TXN_EVENT must be a TransactionEvent, or the cast throws
        // ClassCastException.
        transactionEvent = (TransactionEvent) ma.getMessageable(TXN_EVENT);
        transactionId = ma.getString(TXN_ID);
        acknowledgingPartyDealId = ma.getString(TXN_REF_ID);
    }

    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        super.toMessageAdapter(ma);
        ma.setString(ACK_INST, acknowledgingInstitution);
        // Only a TransactionEventImpl, or null, can be written here; any other TransactionEvent
        // implementation makes this cast throw.
        ma.setMessageable(TXN_EVENT, (TransactionEventImpl) transactionEvent);
        ma.setString(TXN_ID, transactionId);
        ma.setString(TXN_REF_ID, acknowledgingPartyDealId);
    }

    public void setAcknowledgingInstitution(String acknowledgingInstitution) {
        this.acknowledgingInstitution = acknowledgingInstitution;
    }

    public void setTransactionEvent(TransactionEvent transactionEvent) {
        this.transactionEvent = transactionEvent;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setAcknowledgingPartyDealId(String dealId) {
        this.acknowledgingPartyDealId = dealId;
    }
}
