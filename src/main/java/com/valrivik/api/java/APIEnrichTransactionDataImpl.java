/*
 * Groups a transaction id, a reference id and a list of deal enrichment entries, and writes or
 * reads them as one message. The ids go as strings and the list as a messageable list under the
 * key "enrichDealDatas". toString shows only the parts that are non-null.
 */
package com.valrivik.api.java;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.EnrichDealData;
import com.valrivik.api.terms.EnrichTransactionData;

import java.util.ArrayList;
import java.util.List;

import org.springframework.core.style.ToStringCreator;

public class APIEnrichTransactionDataImpl implements EnrichTransactionData, Messageable {
    private static final String TRANSACTIONID = "transactionID";
    private static final String TRANSACTIONREFID = "transactionRefID";
    private static final String ENRICH_DEAL_DATA = "enrichDealDatas";

    private String transactionId;
    private String transactionRefId;
    /**
     * Starts as an empty list, so a new instance writes an empty list rather than null.
     * setEnrichDealData and populate both replace the reference, and setEnrichDealData accepts
     * null.
     */
    private List<EnrichDealData> enrichDealData = new ArrayList<EnrichDealData>();


    /**
     * Returns the stored list itself, so a caller that adds to it changes what toMessageAdapter
     * will later write.
     */
    public List<EnrichDealData> getEnrichDealData() {
        return enrichDealData;
    }

    public void setEnrichDealData(List<EnrichDealData> enrichDealDatas) {
        this.enrichDealData = enrichDealDatas;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionRefId() {
        return transactionRefId;
    }

    public void setTransactionRefId(String transactionRefId) {
        this.transactionRefId = transactionRefId;
    }

    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(TRANSACTIONID, transactionId);
        ma.setString(TRANSACTIONREFID, transactionRefId);
        ma.setMessageableList(ENRICH_DEAL_DATA, enrichDealData);

    }

    public void populate(MessageableReader ma) {
        transactionId = ma.getString(TRANSACTIONID);
        transactionRefId = ma.getString(TRANSACTIONREFID);
        // Replaces the list reference with whatever the reader returns for the same key that
        // toMessageAdapter writes.
        enrichDealData = ma.getMessageableList(ENRICH_DEAL_DATA);
    }

    public String toString() {

        ToStringCreator t = new ToStringCreator(this);
        if (transactionId != null) t.append("transactionId", transactionId);
        if (transactionRefId != null) t.append("transactionRefId", transactionRefId);
        if (enrichDealData != null) t.append("enrichDealDatas", enrichDealData);

        return t.toString();
    }
}
