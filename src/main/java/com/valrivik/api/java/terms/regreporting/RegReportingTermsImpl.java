/*
 * Holds the trade-level regulatory reporting data (identifiers, execution time, jurisdictions,
 * collateralization, reporting flags) plus up to four per-party term objects for buyer, seller and
 * their FCM-facing counterparts. The party objects are nested messageables, so writing and reading
 * this object also writes and reads each party through RegReportingTradePartyTermsImpl.
 * toMessageAdapter and populate must stay symmetric: each uses the same key constants, and a field
 * added to one must be added to the other. getAllJurisdictions merges the trade's own
 * jurisdictions with every party's reporting obligations into one sorted set without duplicates.
 */
package com.valrivik.api.java.terms.regreporting;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.regreporting.RegReportingTerms;
import com.valrivik.api.terms.regreporting.RegReportingTradePartyTerms;
import com.valrivik.shared.enumtype.CollateralizationTypeEnum;
import com.valrivik.shared.enumtype.JurisdictionEnum;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.springframework.core.style.ToStringCreator;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/*
 * Implementation class for <code>RegReportingTerms</code>.
 */
public class RegReportingTermsImpl implements RegReportingTerms, Messageable {

    /**
     * These strings are the field names in the message, and both toMessageAdapter and populate use
     * them, so renaming one changes the written key and stops older messages from supplying that
     * field on read.
     */
    private static final String USI_NAMESPACE = "usiNamespace";
    private static final String USI = "usi";
    private static final String TRADE_EXECUTION_TIME = "tradeExecutionTime";
    private static final String JURISDICTION = "jurisdiction";
    private static final String COLLATERALIZATION = "collateralization";
    private static final String REPORTING_COUNTERPARTY = "reportingCounterparty";
    private static final String EVENT_PROCESSING_ID = "eventProcessingId";
    private static final String IS_ON_FACILITY = "isOnFacility";
    private static final String IS_LARGE_NOTIONAL = "isLargeNotional";
    private static final String BUYER_REGREPORTING_TRADE_PARTY_TERMS = "buyerRegReportingTradePartyTerms";
    private static final String SELLER_REGREPORTING_TRADE_PARTY_TERMS = "sellerRegReportingTradePartyTerms";
    private static final String FCM_FACING_BUYER_REGREPORTING_TRADE_PARTY_TERMS = "fcmFacingBuyerRegReportingTradePartyTerms";
    private static final String FCM_FACING_SELLER_REGREPORTING_TRADE_PARTY_TERMS = "fcmFacingSellerRegReportingTradePartyTerms";
     
    private String usiNamespace;
    private String usi;
    private Date tradeExecutionTime;
    /**
     * Trade-level jurisdictions, kept apart from the parties' reporting obligations; after
     * populate it is either null or a non-empty HashSet, never an empty collection.
     */
    private Collection<JurisdictionEnum> jurisdiction;
    private CollateralizationTypeEnum collateralization;
    private String eventProcessingId;
    private String reportingCounterparty;
    private Boolean isLargeNotional;
    /**
     * Each of the four party slots may be null; when set, it must be a
     * RegReportingTradePartyTermsImpl, because toMessageAdapter casts it to that class to write
     * it.
     */
    private RegReportingTradePartyTerms buyerRegReportingTradePartyTerms;
    private RegReportingTradePartyTerms sellerRegReportingTradePartyTerms;
    private RegReportingTradePartyTerms fcmFacingBuyerRegReportingTradePartyTerms;
    private RegReportingTradePartyTerms fcmFacingSellerRegReportingTradePartyTerms;

    public Boolean getIsLargeNotional() {
        return isLargeNotional;
    }

    public void setIsLargeNotional(Boolean isLargeNotional) {
        this.isLargeNotional = isLargeNotional;
    }

    public String getEventProcessingId() {
        return eventProcessingId;
    }

    public void setEventProcessingId(String eventProcessingId) {
        this.eventProcessingId = eventProcessingId;
    }

    public String getUsiNamespace() {
        return usiNamespace;
    }
    
    public void setUsiNamespace(String usiNamespace) {
        this.usiNamespace = usiNamespace;
    }
    
    public String getUsi() {
        return usi;
    }
    
    public void setUsi(String usi) {
        this.usi = usi;
    }

    public Date getTradeExecutionTime() {
        return tradeExecutionTime;
    }

    public void setTradeExecutionTime(Date tradeExecutionTime) {
        this.tradeExecutionTime = tradeExecutionTime;
    }

    public Collection<JurisdictionEnum> getJurisdiction() {
        return jurisdiction;
    }

    public void setJurisdiction(Collection<JurisdictionEnum> jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public CollateralizationTypeEnum getCollateralization() {
        return collateralization;
    }
  
    public void setCollateralization(CollateralizationTypeEnum collateralizationType) {
        this.collateralization = collateralizationType;
    }
  
    public String getReportingCounterparty() {
        return reportingCounterparty;
    }

    public void setReportingCounterparty(String reportingParty) {
        this.reportingCounterparty = reportingParty;
    }

    public  RegReportingTradePartyTerms getBuyerRegReportingTradePartyTerms() {
        return buyerRegReportingTradePartyTerms;
    }

    public void setBuyerRegReportingTradePartyTerms(
            RegReportingTradePartyTerms buyerRegReportingTradePartyTerms) {
        this.buyerRegReportingTradePartyTerms = buyerRegReportingTradePartyTerms;
    }

    public RegReportingTradePartyTerms getSellerRegReportingTradePartyTerms() {
        return sellerRegReportingTradePartyTerms;
    }

    public void setSellerRegReportingTradePartyTerms(
            RegReportingTradePartyTerms sellerRegReportingTradePartyTerms) {
        this.sellerRegReportingTradePartyTerms = sellerRegReportingTradePartyTerms;
    }

    public RegReportingTradePartyTerms getFcmFacingBuyerRegReportingTradePartyTerms() {
        return fcmFacingBuyerRegReportingTradePartyTerms;
    }

    public void setFcmFacingBuyerRegReportingTradePartyTerms(
            RegReportingTradePartyTerms fcmFacingBuyerRegReportingTradePartyTerms) {
        this.fcmFacingBuyerRegReportingTradePartyTerms = fcmFacingBuyerRegReportingTradePartyTerms;
    }

    public RegReportingTradePartyTerms getFcmFacingSellerRegReportingTradePartyTerms() {
        return fcmFacingSellerRegReportingTradePartyTerms;
    }

    public void setFcmFacingSellerRegReportingTradePartyTerms(
            RegReportingTradePartyTerms fcmFacingSellerRegReportingTradePartyTerms) {
        this.fcmFacingSellerRegReportingTradePartyTerms = fcmFacingSellerRegReportingTradePartyTerms;
    }
    
    /**
     * Adds one party's reporting obligations to the shared set, doing nothing when the party is
     * null or its obligation collection is null or empty (CollectionUtils.isEmpty covers both
     * cases).
     */
    private void addToAllJurisdictions (Set<JurisdictionEnum> allJurisdictions, RegReportingTradePartyTerms regReportingTradePartyTerms) {
      if (regReportingTradePartyTerms!=null) {
        Collection<JurisdictionEnum> jurisdictions = regReportingTradePartyTerms.getReportingObligation();
        if (!CollectionUtils.isEmpty(jurisdictions)) {
          allJurisdictions.addAll(jurisdictions);
        }
      }
    }
    
    /**
     * Builds a new TreeSet on each call, so the result is sorted, holds each jurisdiction once,
     * and can be changed by the caller without touching this object. For example, buyer
     * obligations {A, B}, seller {B} and both FCM-facing parties null give {A, B}.
     */
    public Collection<JurisdictionEnum> getAllPartiesJurisdictions() {
      Set<JurisdictionEnum> all = new TreeSet<JurisdictionEnum>();
      addToAllJurisdictions(all, getBuyerRegReportingTradePartyTerms());
      addToAllJurisdictions(all, getSellerRegReportingTradePartyTerms());
      addToAllJurisdictions(all, getFcmFacingBuyerRegReportingTradePartyTerms());
      addToAllJurisdictions(all, getFcmFacingSellerRegReportingTradePartyTerms());
      addToAllJurisdictions(all, getFcmFacingSellerRegReportingTradePartyTerms());
      return all;
    }
    
    /**
     * Starts from the party jurisdictions and adds the trade-level ones, so a jurisdiction found
     * both on a party and on the trade still appears once. When neither the parties nor the trade
     * have any, the result is an empty set, not null.
     */
    public Collection<JurisdictionEnum> getAllJurisdictions() {
      Collection<JurisdictionEnum> all = getAllPartiesJurisdictions();
      if (!CollectionUtils.isEmpty(getJurisdiction())) {
        all.addAll(getJurisdiction());
      }
      return all;
    }
    
    /**
     * Writes every scalar field, even when null, but writes the jurisdiction list only when it has
     * entries. How null values are encoded is up to the MessageableWriter.
     */
    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(USI_NAMESPACE, this.usiNamespace);
        ma.setString(USI, this.usi);
        ma.setIsoDateTime(TRADE_EXECUTION_TIME , this.tradeExecutionTime);
        // An empty or null jurisdiction collection is left out of the message, and populate then
        // reads it back as null.
        if (!CollectionUtils.isEmpty(this.jurisdiction)){
            ma.setLabeledEnumList(JURISDICTION, this.jurisdiction);
        }
        ma.setLabeledEnum(COLLATERALIZATION, this.collateralization);
        ma.setString(REPORTING_COUNTERPARTY, this.reportingCounterparty);
        ma.setString(EVENT_PROCESSING_ID, this.eventProcessingId);
        ma.setBoolean(IS_LARGE_NOTIONAL, this.isLargeNotional);
        // The cast to RegReportingTradePartyTermsImpl passes null through, but any other
        // implementation of RegReportingTradePartyTerms causes a ClassCastException here.
        ma.setMessageable(BUYER_REGREPORTING_TRADE_PARTY_TERMS, (RegReportingTradePartyTermsImpl)this.buyerRegReportingTradePartyTerms);
        ma.setMessageable(SELLER_REGREPORTING_TRADE_PARTY_TERMS, (RegReportingTradePartyTermsImpl)this.sellerRegReportingTradePartyTerms);
        ma.setMessageable(FCM_FACING_BUYER_REGREPORTING_TRADE_PARTY_TERMS, (RegReportingTradePartyTermsImpl)this.fcmFacingBuyerRegReportingTradePartyTerms);
        ma.setMessageable(FCM_FACING_SELLER_REGREPORTING_TRADE_PARTY_TERMS, (RegReportingTradePartyTermsImpl)this.fcmFacingSellerRegReportingTradePartyTerms);
    }

    /**
     * Reads the fields with the same keys that toMessageAdapter writes. Every field is
     * overwritten, including those absent from the message, so an object can be reused for another
     * message without stale values.
     */
    @Override
    public void populate(MessageableReader ma) {
        this.usiNamespace = ma.getString(USI_NAMESPACE);
        this.usi = ma.getString(USI);
        this.tradeExecutionTime = ma.getIsoDateTime(TRADE_EXECUTION_TIME);
        this.jurisdiction = ma.getLabeledEnumList(JURISDICTION, JurisdictionEnum.class);
        // Copies a non-empty list into a HashSet, which drops repeats (a read list [X, X] becomes
        // {X}). An empty or missing list is stored as null, which matches toMessageAdapter leaving
        // empty lists out.
        if (!CollectionUtils.isEmpty(this.jurisdiction)) {
            this.jurisdiction = new HashSet<JurisdictionEnum>(this.jurisdiction);
        } else {
            this.jurisdiction = null;
        }
        this.collateralization = ma.getLabeledEnum(COLLATERALIZATION, CollateralizationTypeEnum.class);
        this.reportingCounterparty = ma.getString(REPORTING_COUNTERPARTY);
        this.eventProcessingId = ma.getString(EVENT_PROCESSING_ID);
        this.isLargeNotional = ma.getBoolean(IS_LARGE_NOTIONAL);
        // The nested reader result is cast to RegReportingTradePartyTermsImpl, so a nested object
        // of another type would fail here with ClassCastException.
        this.buyerRegReportingTradePartyTerms = (RegReportingTradePartyTermsImpl)ma.getMessageable(BUYER_REGREPORTING_TRADE_PARTY_TERMS);
        this.sellerRegReportingTradePartyTerms = (RegReportingTradePartyTermsImpl)ma.getMessageable(SELLER_REGREPORTING_TRADE_PARTY_TERMS);
        this.fcmFacingBuyerRegReportingTradePartyTerms = (RegReportingTradePartyTermsImpl)ma.getMessageable(FCM_FACING_BUYER_REGREPORTING_TRADE_PARTY_TERMS);
        this.fcmFacingSellerRegReportingTradePartyTerms = (RegReportingTradePartyTermsImpl)ma.getMessageable(FCM_FACING_SELLER_REGREPORTING_TRADE_PARTY_TERMS);
    }

    /**
     * Uses Spring's ToStringCreator, with the message key names as labels; jurisdictions appear as
     * one comma-separated entry, and only when present.
     */
    @Override
    public String toString() {
        ToStringCreator buf = new ToStringCreator(this);
        buf.append(USI_NAMESPACE, this.usiNamespace);
        buf.append(USI, this.usi);
        buf.append(REPORTING_COUNTERPARTY, this.reportingCounterparty);
        buf.append(TRADE_EXECUTION_TIME, this.tradeExecutionTime);
        if (!CollectionUtils.isEmpty(this.jurisdiction)) {
            buf.append(JURISDICTION, StringUtils.collectionToCommaDelimitedString(this.jurisdiction));
        }
        buf.append(COLLATERALIZATION, this.collateralization);
        buf.append(EVENT_PROCESSING_ID, this.eventProcessingId);
        buf.append(IS_LARGE_NOTIONAL, this.isLargeNotional);
        buf.append(BUYER_REGREPORTING_TRADE_PARTY_TERMS, this.buyerRegReportingTradePartyTerms);
        buf.append(SELLER_REGREPORTING_TRADE_PARTY_TERMS, this.sellerRegReportingTradePartyTerms);
        buf.append(FCM_FACING_BUYER_REGREPORTING_TRADE_PARTY_TERMS, this.fcmFacingBuyerRegReportingTradePartyTerms);
        buf.append(FCM_FACING_SELLER_REGREPORTING_TRADE_PARTY_TERMS, this.fcmFacingSellerRegReportingTradePartyTerms);
        return buf.toString();
    }
}
