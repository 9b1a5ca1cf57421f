/*
 * Carries a transaction id, a reference id and a collection of enrich-deal-data entries, and
 * copies them to and from a message under fixed keys, with the collection sent as a list of nested
 * messageables. populate fills the same three fields from the same keys. toString prints the
 * reference id only when it is not null, and prints the entries only when the collection holds at
 * least one, each through its own toString.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.MisclearTerms;

import java.util.Collection;
import java.util.Iterator;

/**
 * Implements the MisclearTerms interface
 *
 */

public class MisclearTermsImpl implements MisclearTerms, Messageable {

    private static final String TRANSACTION_ID = "transactionId";
    private static final String ENRICH_DEAL_DATA = "enrichDealData";
    private static final String TRANSACTIONREFID = "transactionRefID";

    private String transactionId;
    /**
     * Raw collection; toString casts every element to EnrichDealData, so an element of any other
     * type fails there with ClassCastException.
     */
    private Collection enrichDealData;
    private String transactionRefId;

    /**
     * Gets the enrichDealData
     *
     */
    public Collection getEnrichDealData() {
        return enrichDealData;
    }

    /**
     * Sets the enrichDealData
     *
     * @param enrichDealData - the enrich deal data entries
     */
    public void setEnrichDealData(Collection enrichDealData) {
        this.enrichDealData = enrichDealData;
    }

    /**
     * Gets the transactionId
     *
     */

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Sets the transactionId
     *
     * @param transactionId - the tZERO id assigned to a transaction
     */

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Gets the transactionRefId
     *
     * @return transactionRefId
     */

    public String getTransactionRefId() {
        return transactionRefId;
    }

    /**
     * Sets the transactionRefId
     *
     * @param transactionRefId - the reference id of the transaction
     */

    public void setTransactionRefId(String transactionRefId) {
        this.transactionRefId = transactionRefId;
    }

    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(TRANSACTION_ID, transactionId);
        ma.setString(TRANSACTIONREFID, transactionRefId);
        ma.setMessageableList(ENRICH_DEAL_DATA, enrichDealData);
    }

    public void populate(MessageableReader ma) {
        this.setTransactionId(ma.getString(TRANSACTION_ID));
        // Assigns the field directly, which has the same effect as setTransactionRefId, since that
        // setter only stores the value.
        this.transactionRefId = ma.getString(TRANSACTIONREFID);
        this.setEnrichDealData(ma.getMessageableList(ENRICH_DEAL_DATA));
    }

    public String toString()

    {
        StringBuffer result = new StringBuffer(super.toString());
        result.append("MisclearTermsImpl:\n");
        result.append("---------------\n");
        result.append("Transaction Id: \n");
        result.append(transactionId);
        if (transactionRefId != null) {
            result.append("Transaction Ref Id: \n");
            result.append(transactionRefId);
        }
        // Null and empty collections both skip the heading and the loop; for example, an empty
        // collection leaves only the id lines and the final newline.
        if (enrichDealData != null && !enrichDealData.isEmpty()) {
            result.append("enrichDealData:\n");
            Iterator iterator = enrichDealData.iterator();
            while (iterator.hasNext()) {
                EnrichDealData leg = (EnrichDealData) iterator.next();
                result.append(leg.toString());
            }
        }
        result.append("\n");
        return result.toString();
    }
}
