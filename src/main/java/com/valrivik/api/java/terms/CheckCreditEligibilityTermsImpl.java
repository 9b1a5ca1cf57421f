/*
 * Holds one set of deal terms together with a transaction id and a list of clearing house names,
 * and can be read and written as a Messageable. populate and toMessageAdapter move the three
 * values under the DEAL_TERMS, TRANSACTION_ID and CLEARING_HOUSES keys. The deal terms travel as a
 * nested Messageable and the names as a serializable list.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.CheckCreditEligibilityTerms;
import com.valrivik.api.terms.DealTerms;

import java.util.List;

public class CheckCreditEligibilityTermsImpl implements CheckCreditEligibilityTerms, Messageable, Cloneable {

    /**
     * Key strings shared by the reader and writer below; each pair must use the same constant for
     * a value to round-trip.
     */
    public static final String DEAL_TERMS = "dealTerms";
    public static final String TRANSACTION_ID = "transactionId";
    public static final String CLEARING_HOUSES = "clearingHouses";

    private DealTerms dealTerms;
    private String transactionId;
    private List<String> clearingHouses;

    public DealTerms getDealTerms() {
        return dealTerms;
    }

    public void setDealTerms(DealTerms dealTerms) {
        this.dealTerms = dealTerms;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * object.
     */
    public List<String> getClearingHouses() {
        return clearingHouses;
    }

    public void setClearingHouses(List<String> clearingHouses) {
        this.clearingHouses = clearingHouses;
    }

    public void populate(MessageableReader ma) {
        // The cast requires the message to hold a DealTermsImpl under DEAL_TERMS; any other
        // non-null type there throws ClassCastException.
        this.dealTerms = (DealTermsImpl) ma.getMessageable(DEAL_TERMS);
        this.transactionId = ma.getString(TRANSACTION_ID);
        this.clearingHouses = ma.getSerializableList(CLEARING_HOUSES);
    }

    public void toMessageAdapter(MessageableWriter ma) {
        // Only a DealTermsImpl, or null, can be written: any other DealTerms implementation set
        // through setDealTerms makes this cast throw ClassCastException.
        ma.setMessageable(DEAL_TERMS, (DealTermsImpl) this.getDealTerms());
        ma.setString(TRANSACTION_ID, this.getTransactionId());
        ma.setSerializableList(CLEARING_HOUSES, this.getClearingHouses());
    }

    @Override
    public String toString() {
        // The nested deal terms print through their own toString, and each value, null included,
        // goes on the line after its label.
        StringBuffer result = new StringBuffer();

        result.append("\nDealTerms:\n");
        result.append(dealTerms);
        result.append("\nTransactionId:\n");
        result.append(transactionId);
        result.append("\nClearingHouses:\n");
        result.append(clearingHouses);
        result.append("\n");

        return result.toString();
    }

}
