/*
 * Extends a transaction leg with three novation transaction ids, for the remaining party, the
 * transferor and the transferee. The ids are plain strings with no checks, and they travel through
 * the message writer and reader under their own keys, after the inherited leg fields.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.transactions.NovationTransactionLeg;

/**
 * Implementation class for NovationTransactionLeg interface.<BR>
 */
public class APINovationTransactionLegImpl extends APITransactionLegImpl implements NovationTransactionLeg {

    /**
     * Keys shared by toMessageAdapter and populate; both must use the same constant for an id to
     * survive a write-then-read round trip.
     */
    private final static String REMAINING_PARTY_TRANSACTION_ID = "REMAINING_PARTY_TRANSACTION_ID";
    private final static String TRANSFEROR_TRANSACTION_ID = "TRANSFEROR_TRANSACTION_ID";
    private final static String TRANSFEREE_TRANSACTION_ID = "TRANSFEREE_TRANSACTION_ID";

    /**
     * None of the three ids is required: each starts null, and populate overwrites it with
     * whatever the reader returns for its key.
     */
    private String remainingPartyTransactionId;
    private String transferorTransactionId;
    private String transfereeTransactionId;

    // ---------------------------------------------------
    // NovationTransactionLeg interface methods
    // ---------------------------------------------------
    /**
     * @return the remaining party's transaction id
     */
    public String getRemainingPartyTransactionId() {
        return remainingPartyTransactionId;
    }

    /**
     * Sets the remaining party's transaction id.
     *
     * @param remainingPartyTransactionId
     */
    public void setRemainingPartyTransactionId(String remainingPartyTransactionId) {
        this.remainingPartyTransactionId = remainingPartyTransactionId;
    }

    /**
     * @return the transferor's transaction id
     */
    public String getTransferorTransactionId() {
        return transferorTransactionId;
    }

    /**
     * Sets the transferor's transaction id.
     *
     * @param transferorTransactionId
     */
    public void setTransferorTransactionId(String transferorTransactionId) {
        this.transferorTransactionId = transferorTransactionId;
    }

    /**
     * @return the transferee's transaction id
     */
    public String getTransfereeTransactionId() {
        return transfereeTransactionId;
    }

    /**
     * Sets the transferee's transaction id.
     *
     * @param transfereeTransactionId
     */
    public void setTransfereeTransactionId(String transfereeTransactionId) {
        this.transfereeTransactionId = transfereeTransactionId;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velterio.message.Messageable#toMessageAdapter(com.velterio.message.MessageableWriter)
     */

    public void toMessageAdapter(MessageableWriter ma) {
        // The superclass writes the leg fields first; without this call only the three ids would
        // be sent.
        super.toMessageAdapter(ma);
        ma.setString(REMAINING_PARTY_TRANSACTION_ID, remainingPartyTransactionId);
        ma.setString(TRANSFEROR_TRANSACTION_ID, transferorTransactionId);
        ma.setString(TRANSFEREE_TRANSACTION_ID, transfereeTransactionId);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velterio.message.Messageable#populate(com.velterio.message.MessageableReader)
     */

    public void populate(MessageableReader ma) {
        // super.populate restores the inherited leg state before the ids, mirroring the order used
        // when writing.
        super.populate(ma);
        // Assigns the fields directly rather than through the setters; the setters only assign, so
        // the result is the same.
        remainingPartyTransactionId = ma.getString(REMAINING_PARTY_TRANSACTION_ID);
        transferorTransactionId = ma.getString(TRANSFEROR_TRANSACTION_ID);
        transfereeTransactionId = ma.getString(TRANSFEREE_TRANSACTION_ID);
    }

}
