/*
 * Holds one confirmation report record as a flat bean and moves it to and from the velterio
 * message layer under fixed string keys. populate pulls every field from a MessageableReader, and
 * toMessageAdapter pushes the same fields into a MessageableWriter in the same order. Between
 * those two calls the record is an ordinary mutable bean whose getters and setters store and
 * return fields without checks or copies. Jurisdiction is the one field with special handling: it
 * travels as a list but is kept as a set, and an empty one is never written.
 */
package com.valrivik.api.java.dtcc;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.shared.enumtype.CollateralizationTypeEnum;
import com.valrivik.shared.enumtype.JurisdictionEnum;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class ConfirmationReportData implements Messageable {
    /**
     * Each constant is the key under which one field is read in populate and written in
     * toMessageAdapter. Both methods use the same constant, so changing a string changes the key
     * in both directions at once. Keys are case sensitive as they stand: UCI is keyed by an upper
     * case string while its neighbours use camel case.
     */
    public static final String SUBMISSION_TIMESTAMP = "submissionTimestamp";
    public static final String RESPONSE_TIMESTAMP = "responseTimestamp";
    public static final String EXECUTION_TIMESTAMP = "executionTimestamp";
    public static final String MESSAGE_TYPE = "messageType";
    public static final String PRIMARY_ASSET_CLASS = "primaryAssetClass";
    public static final String USI = "usi";
    public static final String USI_NAMESPACE = "usiNamespace";
    public static final String PRIOR_USI = "priorUSI";
    public static final String PRIOR_USI_NAMESPACE = "priorUSINamespace";
    public static final String UPI = "upi";
    public static final String UPI_PRODUCT_ID_SCHEME = "upiProductIdScheme";
    public static final String UCI = "UCI";
    public static final String DATASUBMITTER_UCI = "dataSubmitterUCI";
    public static final String SUBMITTED_FOR = "submittedFor";
    public static final String ELECTRONIC_CONFIRMATION = "electronicConfirmation";
    public static final String EXECUTION_VENUE = "executionVenue";
    public static final String ADDITIONAL_PRICE_NOTATION_TYPE = "additionalPriceNotationType";
    public static final String ADDITIONAL_PRICE_NOTATION = "additionalPriceNotation";
    public static final String PRICE_NOTATION_PRICE_TYPE = "priceNotationPriceType";
    public static final String PAYMENT_FREQUENCY_PERIOD = "paymentFrequencyPeriod";
    public static final String NON_STANDARD_FLAG = "nonStandardFlag";
    public static final String OFF_MARKET_FLAG = "offMarketFlag";
    public static final String EMBEDDED_OPTION_ON_SWAP = "embeddedOptionOnSwap";
    public static final String OFF_PLATFORM_VERIFICATION = "offPlatformVerification";
    public static final String CLEARING_DCO = "clearingDCO";
    public static final String JURISDICTION = "jurisdiction";
    public static final String COLLATERALIZATION = "collateralization";
    public static final String REPORTING_PARTY = "reportingParty";
    public static final String BENEFICIARY = "beneficiary";

    /**
     * All fields start null and the default constructor sets nothing, so a record that is never
     * populated passes null for every scalar field to the writer and skips jurisdiction.
     */
    private Date submissionTimestamp;
    private Date responseTimestamp;
    private Date executionTimestamp;
    private String messageType;
    private String primaryAssetClass;
    private String usi;
    private String usiNamespace;
    private String priorUSI;
    private String priorUSINamespace;
    private String upiProductIdScheme;
    private String upi;
    private String uci;
    private String dataSubmitterUCI;
    private String submittedFor;
    private String electronicConfirmation;
    private String executionVenue;

    /**
     * Held as a set, so duplicates in the incoming list collapse: a list of [X, X, Y] is stored as
     * a set of two. When populate fills it, it is a HashSet with no stable iteration order, so the
     * list written back may hold its entries in a different order than they arrived.
     */
    private Set<JurisdictionEnum> jurisdiction;
    private String beneficiary;
    private CollateralizationTypeEnum collateralization;

    private String additionalPriceNotationType;
    /**
     * Kept as BigDecimal so the value passes through without binary floating point rounding.
     */
    private BigDecimal additionalPriceNotation;
    private String priceNotationPriceType;
    private String paymentFrequencyPeriod;
    /**
     * These flags are boxed Boolean rather than boolean, so each can hold null as well as true and
     * false, and whatever the reader returns for its key is stored as is.
     */
    private Boolean nonStandardFlag;
    private Boolean offMarketFlag;
    private Boolean embeddedOptionOnSwap;
    private String offPlatformVerification;
    private String clearingDCO;
    private String reportingParty;

    public ConfirmationReportData() {
    }

    @Override
    public void populate(MessageableReader ma) {
        // Every scalar field is assigned unconditionally, so calling populate on an already filled
        // record replaces each one with what the reader returns for its key.
        upiProductIdScheme = ma.getString(UPI_PRODUCT_ID_SCHEME);
        submissionTimestamp = ma.getDate(SUBMISSION_TIMESTAMP);
        responseTimestamp = ma.getDate(RESPONSE_TIMESTAMP);
        executionTimestamp = ma.getDate(EXECUTION_TIMESTAMP);
        messageType = ma.getString(MESSAGE_TYPE);
        primaryAssetClass = ma.getString(PRIMARY_ASSET_CLASS);
        usi = ma.getString(USI);
        usiNamespace = ma.getString(USI_NAMESPACE);
        priorUSI = ma.getString(PRIOR_USI);
        priorUSINamespace = ma.getString(PRIOR_USI_NAMESPACE);
        upi = ma.getString(UPI);
        uci = ma.getString(UCI);
        dataSubmitterUCI = ma.getString(DATASUBMITTER_UCI);
        submittedFor = ma.getString(SUBMITTED_FOR);
        electronicConfirmation = ma.getString(ELECTRONIC_CONFIRMATION);
        executionVenue = ma.getString(EXECUTION_VENUE);
        additionalPriceNotationType = ma.getString(ADDITIONAL_PRICE_NOTATION_TYPE);
        additionalPriceNotation = ma.getBigDecimal(ADDITIONAL_PRICE_NOTATION);
        priceNotationPriceType = ma.getString(PRICE_NOTATION_PRICE_TYPE);
        paymentFrequencyPeriod = ma.getString(PAYMENT_FREQUENCY_PERIOD);
        nonStandardFlag = ma.getBoolean(NON_STANDARD_FLAG);
        offMarketFlag = ma.getBoolean(OFF_MARKET_FLAG);
        embeddedOptionOnSwap = ma.getBoolean(EMBEDDED_OPTION_ON_SWAP);
        offPlatformVerification = ma.getString(OFF_PLATFORM_VERIFICATION);
        clearingDCO = ma.getString(CLEARING_DCO);

        // The labeled enum list is turned into the set held by the field; CollectionUtils.isEmpty
        // treats both null and an empty list as empty.
        List<JurisdictionEnum> jurisdiction = ma.getLabeledEnumList(JURISDICTION, JurisdictionEnum.class);
        // Only a non-empty list replaces the field. A null or empty list leaves the previous value
        // in place, which is null on a fresh instance but an older set on a reused one. The scalar
        // fields above are always overwritten instead.
        if (!CollectionUtils.isEmpty(jurisdiction)) {
            // A new HashSet is built from the elements, so later changes to the reader's list do
            // not reach this record.
            this.jurisdiction = new HashSet<>(jurisdiction);
        }
        // Collateralization is a single labeled enum looked up by its enum class, not a list, so
        // it has no emptiness check and is overwritten like the strings.
        collateralization = ma.getLabeledEnum(COLLATERALIZATION, CollateralizationTypeEnum.class);
        reportingParty = ma.getString(REPORTING_PARTY);
        beneficiary = ma.getString(BENEFICIARY);

    }

    /**
     * Writes the fields in the same order and under the same keys that populate reads them. When a
     * field is added or renamed, both methods must change together, because a key that is written
     * but not read, or read but not written, breaks the round trip for that field.
     */
    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        ma.setString(UPI_PRODUCT_ID_SCHEME, upiProductIdScheme);
        ma.setDate(SUBMISSION_TIMESTAMP, submissionTimestamp);
        ma.setDate(RESPONSE_TIMESTAMP, responseTimestamp);
        ma.setDate(EXECUTION_TIMESTAMP, executionTimestamp);
        ma.setString(MESSAGE_TYPE, messageType);
        ma.setString(PRIMARY_ASSET_CLASS, primaryAssetClass);
        ma.setString(USI, usi);
        ma.setString(USI_NAMESPACE, usiNamespace);
        ma.setString(PRIOR_USI, priorUSI);
        ma.setString(PRIOR_USI_NAMESPACE, priorUSINamespace);
        ma.setString(UPI, upi);
        ma.setString(UCI, uci);
        ma.setString(DATASUBMITTER_UCI, dataSubmitterUCI);
        ma.setString(SUBMITTED_FOR, submittedFor);
        ma.setString(ELECTRONIC_CONFIRMATION, electronicConfirmation);
        ma.setString(EXECUTION_VENUE, executionVenue);
        ma.setString(ADDITIONAL_PRICE_NOTATION_TYPE, additionalPriceNotationType);
        ma.setBigDecimal(ADDITIONAL_PRICE_NOTATION, additionalPriceNotation);
        ma.setString(PRICE_NOTATION_PRICE_TYPE, priceNotationPriceType);
        ma.setString(PAYMENT_FREQUENCY_PERIOD, paymentFrequencyPeriod);
        ma.setBoolean(NON_STANDARD_FLAG, nonStandardFlag);
        ma.setBoolean(OFF_MARKET_FLAG, offMarketFlag);
        ma.setBoolean(EMBEDDED_OPTION_ON_SWAP, embeddedOptionOnSwap);
        ma.setString(OFF_PLATFORM_VERIFICATION, offPlatformVerification);
        ma.setString(CLEARING_DCO, clearingDCO);
        // A null or empty jurisdiction set is skipped rather than written. Reading that output
        // back then leaves jurisdiction untouched, because of the matching check in populate.
        if (!CollectionUtils.isEmpty(jurisdiction)) {
            ma.setLabeledEnumList(JURISDICTION, jurisdiction);
        }
        // setLabeledEnum is called even when collateralization is null; jurisdiction is the only
        // guarded field.
        ma.setLabeledEnum(COLLATERALIZATION, collateralization);
        ma.setString(REPORTING_PARTY, reportingParty);
        ma.setString(BENEFICIARY, beneficiary);
    }

    public String getUpiProductIdScheme() {
        return upiProductIdScheme;
    }

    public void setUpiProductIdScheme(String upiProductIdScheme) {
        this.upiProductIdScheme = upiProductIdScheme;
    }

    public String getReportingParty() {
        return reportingParty;
    }

    public void setReportingParty(String reportingParty) {
        this.reportingParty = reportingParty;
    }

    /**
     * Returns the stored set itself, not a copy, so a caller that adds or removes entries changes
     * this record and what toMessageAdapter will write.
     */
    public Set<JurisdictionEnum> getJurisdiction() {
        return jurisdiction;
    }

    /**
     * Stores the given set by reference; a null or empty set means toMessageAdapter writes no
     * jurisdiction key.
     */
    public void setJurisdiction(Set<JurisdictionEnum> jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }

    public CollateralizationTypeEnum getCollateralization() {
        return collateralization;
    }

    public void setCollateralization(CollateralizationTypeEnum collateralization) {
        this.collateralization = collateralization;
    }

    public Date getSubmissionTimestamp() {
        return submissionTimestamp;
    }

    public void setSubmissionTimestamp(Date submissionTimestamp) {
        this.submissionTimestamp = submissionTimestamp;
    }

    public Date getResponseTimestamp() {
        return responseTimestamp;
    }

    public void setResponseTimestamp(Date responseTimestamp) {
        this.responseTimestamp = responseTimestamp;
    }

    public Date getExecutionTimestamp() {
        return executionTimestamp;
    }

    public void setExecutionTimestamp(Date executionTimestamp) {
        this.executionTimestamp = executionTimestamp;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getPrimaryAssetClass() {
        return primaryAssetClass;
    }

    public void setPrimaryAssetClass(String primaryAssetClass) {
        this.primaryAssetClass = primaryAssetClass;
    }

    public String getUsi() {
        return usi;
    }

    public void setUsi(String usi) {
        this.usi = usi;
    }

    public String getUsiNamespace() {
        return usiNamespace;
    }

    public void setUsiNamespace(String usiNamespace) {
        this.usiNamespace = usiNamespace;
    }

    public String getPriorUSI() {
        return priorUSI;
    }

    public void setPriorUSI(String priorUSI) {
        this.priorUSI = priorUSI;
    }

    public String getPriorUSINamespace() {
        return priorUSINamespace;
    }

    public void setPriorUSINamespace(String priorUSINamespace) {
        this.priorUSINamespace = priorUSINamespace;
    }

    public String getUpi() {
        return upi;
    }

    public void setUpi(String upi) {
        this.upi = upi;
    }

    public String getUci() {
        return uci;
    }

    public void setUci(String uci) {
        this.uci = uci;
    }

    public String getDataSubmitterUCI() {
        return dataSubmitterUCI;
    }

    public void setDataSubmitterUCI(String dataSubmitterUCI) {
        this.dataSubmitterUCI = dataSubmitterUCI;
    }

    public String getSubmittedFor() {
        return submittedFor;
    }

    public void setSubmittedFor(String submittedFor) {
        this.submittedFor = submittedFor;
    }

    public String getElectronicConfirmation() {
        return electronicConfirmation;
    }

    public void setElectronicConfirmation(String electronicConfirmation) {
        this.electronicConfirmation = electronicConfirmation;
    }

    public String getExecutionVenue() {
        return executionVenue;
    }

    public void setExecutionVenue(String executionVenue) {
        this.executionVenue = executionVenue;
    }

    public String getAdditionalPriceNotationType() {
        return additionalPriceNotationType;
    }

    public void setAdditionalPriceNotationType(String additionalPriceNotationType) {
        this.additionalPriceNotationType = additionalPriceNotationType;
    }

    public BigDecimal getAdditionalPriceNotation() {
        return additionalPriceNotation;
    }

    public void setAdditionalPriceNotation(BigDecimal additionalPriceNotation) {
        this.additionalPriceNotation = additionalPriceNotation;
    }

    public String getPriceNotationPriceType() {
        return priceNotationPriceType;
    }

    public void setPriceNotationPriceType(String priceNotationPriceType) {
        this.priceNotationPriceType = priceNotationPriceType;
    }

    public String getPaymentFrequencyPeriod() {
        return paymentFrequencyPeriod;
    }

    public void setPaymentFrequencyPeriod(String paymentFrequencyPeriod) {
        this.paymentFrequencyPeriod = paymentFrequencyPeriod;
    }

    /**
     * May return null because the flag is boxed; a caller that unboxes it into a boolean gets a
     * NullPointerException in that case.
     */
    public Boolean getNonStandardFlag() {
        return nonStandardFlag;
    }

    public void setNonStandardFlag(Boolean nonStandardFlag) {
        this.nonStandardFlag = nonStandardFlag;
    }

    public Boolean getOffMarketFlag() {
        return offMarketFlag;
    }

    public void setOffMarketFlag(Boolean offMarketFlag) {
        this.offMarketFlag = offMarketFlag;
    }

    public Boolean getEmbeddedOptionOnSwap() {
        return embeddedOptionOnSwap;
    }

    public void setEmbeddedOptionOnSwap(Boolean embeddedOptionOnSwap) {
        this.embeddedOptionOnSwap = embeddedOptionOnSwap;
    }

    public String getOffPlatformVerification() {
        return offPlatformVerification;
    }

    public void setOffPlatformVerification(String offPlatformVerification) {
        this.offPlatformVerification = offPlatformVerification;
    }

    public String getClearingDCO() {
        return clearingDCO;
    }

    public void setClearingDCO(String clearingDCO) {
        this.clearingDCO = clearingDCO;
    }
}
