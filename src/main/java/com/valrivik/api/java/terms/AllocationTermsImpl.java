/*
 * Holds the terms of one allocation and copies them to and from a keyed message. The terms are an
 * amount, a party, the FCM and its desk, the FCM-facing clearing house and client deal ids, one
 * enrichment record and a collection of client data. toMessageAdapter writes each field under its
 * key, and populate reads the same keys back through the setters. AllocationBondTermsImpl calls
 * both methods before handling its bond count, and clone goes through
 * MessageAdapter.cloneMessageable.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.AllocationTerms;
import com.valrivik.api.terms.EnrichDealClientData;
import com.valrivik.api.terms.EnrichDealData;

import java.math.BigDecimal;
import java.util.Collection;

import org.springframework.core.style.ToStringCreator;

public class AllocationTermsImpl implements AllocationTerms, Messageable, Cloneable {
    /**
     * These keys are shared by toMessageAdapter and populate; changing one stops messages written
     * under the old key from being read back.
     */
    private static final String AMOUNT = "AMOUNT";
    private static final String PARTY = "PARTY";
    private static final String FCM = "FCM";
    private static final String FCM_DESK_ID = "FCM_DESK_ID";
    private static final String FCM_FACING_CLEARINGHOUSE_DEAL_ID = "FCM_FACING_CLEARINGHOUSE_DEAL_ID";
    private static final String FCM_FACING_CLIENT_DEAL_ID = "FCM_FACING_CLIENT_DEAL_ID";
    private static final String ENRICH_DEAL_DATA = "ENRICH_DEAL_DATA";
    private static final String CLIENT_DATA = "CLIENT_DATA";

    private BigDecimal amount;
    private String party;
    private String fcm;
    private String fcmDeskId;
    private String fcmFacingClearingHouseDealId;
    private String fcmFacingClientDealId;
    /**
     * A single enrichment record, unlike the collection in AffirmTerminationTermsImpl.
     */
    private EnrichDealData enrichDealData;
    /**
     * Unlike AllocationLegTermsImpl, null is stored and returned as is, so getClientData can
     * return null.
     */
    private Collection<EnrichDealClientData> clientData;

    public void toMessageAdapter(MessageableWriter ma) {
        ma.setBigDecimal(AMOUNT, this.amount);
        ma.setString(PARTY, this.party);
        ma.setString(FCM, this.fcm);
        ma.setString(FCM_DESK_ID, this.fcmDeskId);
        ma.setString(FCM_FACING_CLEARINGHOUSE_DEAL_ID, this.fcmFacingClearingHouseDealId);
        ma.setString(FCM_FACING_CLIENT_DEAL_ID, this.fcmFacingClientDealId);
        ma.setMessageable(ENRICH_DEAL_DATA, this.enrichDealData);
        ma.setMessageableList(CLIENT_DATA, this.clientData);
    }

    public void populate(MessageableReader ma) {
        setAmount(ma.getBigDecimal(AMOUNT));
        setParty(ma.getString(PARTY));
        setFcm(ma.getString(FCM));
        setFcmDeskId(ma.getString(FCM_DESK_ID));
        setFcmFacingClearingHouseDealId(ma.getString(FCM_FACING_CLEARINGHOUSE_DEAL_ID));
        setFcmFacingClientDealId(ma.getString(FCM_FACING_CLIENT_DEAL_ID));
        // The cast requires the value under this key to implement EnrichDealData; any other
        // messageable raises ClassCastException.
        setEnrichDealData((EnrichDealData) ma.getMessageable(ENRICH_DEAL_DATA));
        setClientData(ma.getMessageableList(CLIENT_DATA));
    }

    @Override
    public String toString() {
        // Fields are appended in this order, with their values shown even when null; client data
        // is left out of the text.
        ToStringCreator b = new ToStringCreator(this);

        b.append("amount", getAmount());
        b.append("party", getParty());

        b.append("fcm", getFcm());

        b.append("fcmDeskId", getFcmDeskId());

        b.append("fcmFacingClearingHouseDealId", getFcmFacingClearingHouseDealId());

        b.append("fcmFacingClientDealId", getFcmFacingClientDealId());

        b.append("fcmFacingClientDealId", getFcmFacingClientDealId());

        b.append("enrichDealData", getEnrichDealData());

        return b.toString();
    }

    @Override
    public Object clone() {
        return MessageAdapter.cloneMessageable(this);
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getParty() {
        return party;
    }

    public String getFcm() {
        return fcm;
    }

    public String getFcmDeskId() {
        return fcmDeskId;
    }

    public String getFcmFacingClearingHouseDealId() {
        return fcmFacingClearingHouseDealId;
    }

    public String getFcmFacingClientDealId() {
        return fcmFacingClientDealId;
    }

    public EnrichDealData getEnrichDealData() {
        return enrichDealData;
    }

    public Collection<EnrichDealClientData> getClientData() {
        return clientData;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public void setFcm(String fcm) {
        this.fcm = fcm;
    }

    public void setFcmDeskId(String fcmDeskId) {
        this.fcmDeskId = fcmDeskId;
    }

    public void setFcmFacingClearingHouseDealId(String fcmFacingClearingHouseDealId) {
        this.fcmFacingClearingHouseDealId = fcmFacingClearingHouseDealId;
    }

    public void setFcmFacingClientDealId(String fcmFacingClientDealId) {
        this.fcmFacingClientDealId = fcmFacingClientDealId;
    }

    public void setEnrichDealData(EnrichDealData enrichDealData) {
        this.enrichDealData = enrichDealData;
    }

    public void setClientData(Collection<EnrichDealClientData> clientData) {
        this.clientData = clientData;
    }
}
