/*
 * Holds the regulatory reporting details of one trade (USIs, counterparty fields, jurisdictions,
 * flags and the parties involved) and copies them to and from a message through Messageable.
 * toMessageAdapter writes each field under one of the string keys declared below, and populate
 * reads them back under the same keys, so a key changed in one method must change in the other.
 * Nested USI and party objects are cast to their Api*Impl classes on both paths, so only those
 * implementations can go through a round trip. toString renders the same keys as one "key: value"
 * line each.
 */
package com.valrivik.api.java.regreporting;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.regreporting.RegReporting;
import com.valrivik.api.regreporting.RegReportingParty;
import com.valrivik.api.regreporting.RegReportingTradeParty;
import com.valrivik.api.regreporting.Usi;
import com.valrivik.shared.enumtype.CollateralizationTypeEnum;
import com.valrivik.shared.enumtype.JurisdictionEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class ApiRegReportingImpl implements RegReporting, Messageable {
    /**
     * These strings are the field names on the message; renaming one changes both what
     * toMessageAdapter writes and what populate looks up.
     */
    public static final String USI = "usi";
    public static final String PRIOR_USI = "priorUsi";
    public static final String FCM_CLIENT_USI = "fcmClientUsi";
    public static final String REPORTING_COUNTERPARTY = "reportingCounterparty";
    public static final String TRADE_EXECUTION_TIME = "tradeExecutionTime";

    public static final String JURISDICTION = "jurisdiction";

    public static final String COLLATERALIZATION = "collateralization";
    public static final String EVENT_PROCESSING_ID = "eventProcessingId";
    public static final String IS_LARGE_NOTIONAL = "isLargeNotional";
    /** This field is being deprecated in favor of isAtfTraded */
    public static final String IS_SEF_OR_DCM_TRADED = "isSefOrDcmTraded";
    public static final String IS_ATF_REPORTER = "isAtfReporter";
    private static final String BUYER_PARTY = "buyerParty";
    private static final String SELLER_PARTY = "sellerParty";
    private static final String FCM_FACING_BUYER_PARTY = "fcmFacingBuyerParty";
    private static final String FCM_FACING_SELLER_PARTY = "fcmFacingSellerParty";
    private static final String SDR_SUBMITTER = "sdrSubmitter";

    private Usi usi;
    private Usi fcmClientUsi;
    /**
     * Starts as an empty list, and jurisdiction as an empty set, so a newly built object has
     * non-null collections. setPriorUsi, setJurisdiction and populate replace them with whatever
     * collection they are given.
     */
    private Collection<Usi> priorUsi = new ArrayList<Usi>(0);
    private String reportingCounterparty;
    private String eventProcessingId;
    private Date tradeExecutionTime;
    private Collection<JurisdictionEnum> jurisdiction = new HashSet<JurisdictionEnum>(0);
    private CollateralizationTypeEnum collateralization;
    /**
     * isLargeNotional, isAtfReporter and isAtfTraded are Boolean objects, so null (flag not set)
     * stays distinct from false and is passed as is to the writer and to toString.
     */
    protected Boolean isLargeNotional;

    private RegReportingTradeParty buyerParty;
    private RegReportingTradeParty sellerParty;
    private RegReportingTradeParty fcmFacingBuyerParty;
    private RegReportingTradeParty fcmFacingSellerParty;

    private RegReportingParty sdrSubmitter;
    protected Boolean isAtfReporter;
    /**
     * Backing field for both getIsAtfTraded and the deprecated getIsSefOrDcmTraded; on the message
     * it travels under the IS_SEF_OR_DCM_TRADED key, since there is no separate key for it.
     */
    protected Boolean isAtfTraded;

    public Usi getUsi() {
        return usi;
    }

    public void setUsi(Usi usi) {
        this.usi = usi;
    }

    public Collection<Usi> getPriorUsi() {
        return priorUsi;
    }

    /**
     * Keeps the caller's collection itself, so later changes to that collection show up here;
     * passing null replaces the initial empty list with null.
     */
    public void setPriorUsi(Collection<Usi> priorUsi) {
        this.priorUsi = priorUsi;
    }

    public String getReportingCounterparty() {
        return reportingCounterparty;
    }

    public void setReportingCounterparty(String reportingCounterparty) {
        this.reportingCounterparty = reportingCounterparty;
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

    public void setCollateralization(CollateralizationTypeEnum collateralization) {
        this.collateralization = collateralization;
    }

    public String getEventProcessingId() {
        return eventProcessingId;
    }

    public void setEventProcessingId(String eventProcessingId) {
        this.eventProcessingId = eventProcessingId;
    }

    public RegReportingTradeParty getBuyerParty() {
        return buyerParty;
    }

    public void setBuyerParty(RegReportingTradeParty buyerParty) {
        this.buyerParty = buyerParty;
    }

    public RegReportingTradeParty getSellerParty() {
        return sellerParty;
    }

    public void setSellerParty(RegReportingTradeParty sellerParty) {
        this.sellerParty = sellerParty;
    }

    public RegReportingTradeParty getFcmFacingBuyerParty() {
        return fcmFacingBuyerParty;
    }

    public void setFcmFacingBuyerParty(RegReportingTradeParty fcmFacingBuyerParty) {
        this.fcmFacingBuyerParty = fcmFacingBuyerParty;
    }

    public RegReportingTradeParty getFcmFacingSellerParty() {
        return fcmFacingSellerParty;
    }

    public void setFcmFacingSellerParty(RegReportingTradeParty fcmFacingSellerParty) {
        this.fcmFacingSellerParty = fcmFacingSellerParty;
    }

    public RegReportingParty getSdrSubmitter() {
        return sdrSubmitter;
    }

    public void setSdrSubmitter(RegReportingParty sdrSubmitter) {
        this.sdrSubmitter = sdrSubmitter;
    }

    public Usi getFcmClientUsi() {
        return fcmClientUsi;
    }

    public void setFcmClientUsi(Usi fcmClientUsi) {
        this.fcmClientUsi = fcmClientUsi;
    }

    @Override
	public void toMessageAdapter(MessageableWriter ma) {
        // A non-null value that is not an ApiUsiImpl makes this cast throw ClassCastException, and
        // the same holds for the party casts below with their Impl classes; null passes the cast
        // unchanged.
        ma.setMessageable(USI, (ApiUsiImpl) usi);
        ma.setMessageable(FCM_CLIENT_USI, (ApiUsiImpl) fcmClientUsi);
        ma.setMessageableList(PRIOR_USI, priorUsi);
        ma.setString(REPORTING_COUNTERPARTY, reportingCounterparty);
        ma.setString(EVENT_PROCESSING_ID, eventProcessingId);
        ma.setIsoDateTime(TRADE_EXECUTION_TIME, tradeExecutionTime);
        // The jurisdiction key is written only when the collection holds at least one value;
        // CollectionUtils.isEmpty treats null and empty alike, so both leave the key out of the
        // message.
        if (!org.springframework.util.CollectionUtils.isEmpty(jurisdiction)) {
            ma.setLabeledEnumList(JURISDICTION, jurisdiction);
        }
        ma.setLabeledEnum(COLLATERALIZATION, collateralization);
        // The ATF-traded flag is written under the older isSefOrDcmTraded key, and populate reads
        // that key back into isAtfTraded.
        ma.setBoolean(IS_SEF_OR_DCM_TRADED, isAtfTraded);
        ma.setBoolean(IS_LARGE_NOTIONAL, isLargeNotional);


        ma.setMessageable(BUYER_PARTY, (ApiRegReportingTradePartyImpl) buyerParty);
        ma.setMessageable(SELLER_PARTY, (ApiRegReportingTradePartyImpl) sellerParty);
        ma.setMessageable(FCM_FACING_BUYER_PARTY, (ApiRegReportingTradePartyImpl) fcmFacingBuyerParty);
        ma.setMessageable(FCM_FACING_SELLER_PARTY, (ApiRegReportingTradePartyImpl) fcmFacingSellerParty);
        ma.setMessageable(SDR_SUBMITTER, (ApiRegReportingPartyImpl) sdrSubmitter);
        ma.setBoolean(IS_ATF_REPORTER, isAtfReporter);
    }

    @Override
	public void populate(MessageableReader ma) {
        // Reads every key that toMessageAdapter writes, with the same casts, so a messageable of
        // another class under one of these keys fails here with ClassCastException.
        usi = (ApiUsiImpl) ma.getMessageable(USI);
        fcmClientUsi = (ApiUsiImpl) ma.getMessageable(FCM_CLIENT_USI);
        priorUsi = ma.getMessageableList(PRIOR_USI);
        reportingCounterparty = ma.getString(REPORTING_COUNTERPARTY);
        eventProcessingId = ma.getString(EVENT_PROCESSING_ID);
        tradeExecutionTime = ma.getIsoDateTime(TRADE_EXECUTION_TIME);
        // Read whether or not the key was written, so after a round trip of an empty set,
        // jurisdiction holds whatever getLabeledEnumList returns for an absent key.
        jurisdiction = ma.getLabeledEnumList(JURISDICTION, JurisdictionEnum.class);
        collateralization = ma.getLabeledEnum(COLLATERALIZATION, CollateralizationTypeEnum.class);
        isAtfTraded = ma.getBoolean(IS_SEF_OR_DCM_TRADED);
        isLargeNotional = ma.getBoolean(IS_LARGE_NOTIONAL);

        buyerParty = (ApiRegReportingTradePartyImpl) ma.getMessageable(BUYER_PARTY);
        sellerParty = (ApiRegReportingTradePartyImpl) ma.getMessageable(SELLER_PARTY);
        fcmFacingBuyerParty = (ApiRegReportingTradePartyImpl) ma.getMessageable(FCM_FACING_BUYER_PARTY);
        fcmFacingSellerParty = (ApiRegReportingTradePartyImpl) ma.getMessageable(FCM_FACING_SELLER_PARTY);
        sdrSubmitter = (ApiRegReportingPartyImpl) ma.getMessageable(SDR_SUBMITTER);
        isAtfReporter = ma.getBoolean(IS_ATF_REPORTER);
    }

    @Override
	public String toString() {
        // Builds one "key: value" line per field in the same order as the message; null fields
        // print as "null" through StringBuilder.append.
        StringBuilder buf = new StringBuilder();
        buf.append(USI).append(": ").append(usi).append("\n");
        buf.append(FCM_CLIENT_USI).append(": ").append(fcmClientUsi).append("\n");

        // Each prior USI gets its own "priorUsi:" line, and a null or empty collection prints no
        // line at all. Inside the loop the name usi is each prior USI and shadows the field.
        if (!org.springframework.util.CollectionUtils.isEmpty(priorUsi)) {
            for (Usi usi : priorUsi) {
                buf.append(PRIOR_USI).append(": ").append(usi).append("\n");
            }
        }
        buf.append(REPORTING_COUNTERPARTY).append(": ").append(reportingCounterparty).append("\n");
        buf.append(EVENT_PROCESSING_ID).append(": ").append(eventProcessingId).append("\n");
        buf.append(TRADE_EXECUTION_TIME).append(": ").append(tradeExecutionTime).append("\n");
        // The values are joined with commas by StringUtils.collectionToCommaDelimitedString, using
        // each value's toString: two values X and Y print as "jurisdiction: X,Y". With none, the
        // line is left out.
        if (!org.springframework.util.CollectionUtils.isEmpty(jurisdiction)) {
            buf.append(JURISDICTION).append(": ").append(org.springframework.util.StringUtils.collectionToCommaDelimitedString(jurisdiction)).append("\n");
        }
        buf.append(COLLATERALIZATION).append(": ").append(collateralization).append("\n");
        // Printed under the old key name to match the message, though the value comes from
        // isAtfTraded.
        buf.append(IS_SEF_OR_DCM_TRADED).append(": ").append(isAtfTraded).append("\n");
        buf.append(IS_LARGE_NOTIONAL).append(": ").append(isLargeNotional).append("\n");

        buf.append(BUYER_PARTY).append(": ").append(buyerParty).append("\n");
        buf.append(SELLER_PARTY).append(": ").append(sellerParty).append("\n");
        buf.append(FCM_FACING_BUYER_PARTY).append(": ").append(fcmFacingBuyerParty).append("\n");
        buf.append(FCM_FACING_SELLER_PARTY).append(": ").append(fcmFacingSellerParty).append("\n");
        buf.append(SDR_SUBMITTER).append(": ").append(sdrSubmitter).append("\n");
        buf.append(IS_ATF_REPORTER).append(": ").append(isAtfReporter).append("\n");

        return buf.toString();
    }

    /**
     * Both this pair and the getIsAtfTraded/setIsAtfTraded pair read and write the same
     * isAtfTraded field, so a value set through one is seen through the other.
     */
    @Deprecated
    public Boolean getIsSefOrDcmTraded() {
        return getIsAtfTraded();
    }

    @Deprecated
    public void setIsSefOrDcmTraded(Boolean isSefOrDcmTraded) {
        setIsAtfTraded(isSefOrDcmTraded);
    }

    public Boolean getIsLargeNotional() {
        return isLargeNotional;
    }

    public void setIsLargeNotional(Boolean isLargeNotional) {
        this.isLargeNotional = isLargeNotional;
    }

    public Boolean getIsAtfReporter() {
        return isAtfReporter;
    }

    public void setIsAtfReporter(Boolean isAtfReporter) {
        this.isAtfReporter = isAtfReporter;
    }

    public Boolean getIsAtfTraded() {
        return isAtfTraded;
    }

    public void setIsAtfTraded(Boolean isAtfTraded) {
        this.isAtfTraded = isAtfTraded;
    }


}
