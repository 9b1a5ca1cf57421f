/*
 * Holds one regulatory-reporting record as plain mutable fields behind the RegReportingDetails
 * getters and setters, and moves those fields to and from a key-based message. toMessageAdapter
 * writes every field under its string key constant, and populate reads the same keys back with the
 * matching typed getter. So the two methods must stay in step, key by key and type by type, for a
 * record to round-trip. Both first hand off to ApiRegReportingImpl, so the parent's state travels
 * in the same message. toString builds a labelled text dump with Spring's ToStringCreator for
 * logging and debugging.
 */
package com.valrivik.api.java.regreporting;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.businessObjects.OptionDetails;
import com.valrivik.api.regreporting.RegReportingDetails;
import com.valrivik.api.regreporting.RegReportingParty;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.RegReportTypeEnum;
import com.valrivik.shared.enumtype.SdrStatusEnum;
import com.valrivik.shared.enumtype.TaxonomyTypeEnum;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.core.style.ToStringCreator;

/**
 * Adds the record-level details on top of ApiRegReportingImpl, which carries the inherited state
 * that each of the three overridden methods delegates to before handling its own fields.
 */
public class ApiRegReportingDetailsImpl extends ApiRegReportingImpl implements RegReportingDetails {

    /**
     * Each constant is used as the message key in toMessageAdapter and populate and as the label
     * in toString. Renaming one changes the wire name, so messages written under the old key would
     * no longer fill this field when read back.
     */
    private static final String ID = "id";
    private static final String TRANSACTION_ID = "transactionId";
    private static final String DEAL_ID = "dealId";
    private static final String AUTO_AFFIRM_ID = "autoAffirmId";
    private static final String REPORT_TYPE = "reportType";
    private static final String SDR = "sdr";
    private static final String SDR_STATUS = "sdrStatus";
    private static final String SDR_SUBMISSION_TIME = "sdrSubmissionTime";
    private static final String CONTRACT_TYPE = "contractType";
    private static final String TAXONOMY = "taxonomy";
    private static final String IS_CLEARED = "isCleared";
    private static final String IS_ALLOCATION = "isAllocation";
    private static final String IS_TO_BE_ALLOCATED = "isToBeAllocated";
    private static final String IS_MULTI_ASSET = "isMultiAsset";
    private static final String IS_MULTI_SWAP = "isMultiSwap";
    private static final String IS_END_USER_EXCEPTION = "isEndUserException";
    private static final String SOURCE = "source";
    private static final String CLEARING_HOUSE = "clearingHouse";
    private static final String WAREHOUSE_TRI = "warehouseTri";
    private static final String EFFECTIVE_DATE = "effectiveDate";
    private static final String SCHEDULED_TERMINATION_DATE = "scheduledTerminationDate";
    private static final String FIXED_RATE = "fixedRate";
    private static final String RED_ID = "redId";
    private static final String ISIN = "isin";
    private static final String ENTITY_ID = "entityId";
    private static final String ENTITY_NAME = "entityName";
    private static final String AMOUNT = "amount";
    private static final String CURRENCY = "currency";
    private static final String FREQUENCY = "frequency";
    private static final String TRANSACTION_TYPE = "transactionType";
    private static final String UPFRONT_FEE = "upfrontFee";
    private static final String UPFRONT_FEE_CURRENCY = "upfrontFeeCurrency";
    private static final String UPFRONT_FEE_DATE = "upfrontFeeDate";
    private static final String UPFRONT_FEE_PAYER = "upfrontFeePayer";
    private static final String TRADE_DATE = "tradeDate";
    private static final String OPTION_DETAILS = "optionDetails";
    private static final String SEF_PARTY = "sefParty";
    /**
     * These later constants have no spaces around the equals sign but work exactly like the ones
     * above; TAXONOMY_TYPE and the two applicability keys are written straight after the broker
     * parties in the message, not beside TAXONOMY.
     */
    private static final String ERROR_MESSAGE="errorMessage";
    private static final String VALIDATION_MESSAGE="validationMessage";
    private static final String TAXONOMY_TYPE="taxonomyType";
    private static final String IS_COMPRESSION_APPLICABLE="isCompressionApplicable";
    private static final String IS_INTRAGROUP_APPLICABLE="isIntragroupApplicable";
    private static final String BUYER_BROKER = "buyerBroker";
    private static final String SELLER_BROKER = "sellerBroker";


    /**
     * Every field is an object type, including the Boolean and Integer flags. So each can hold
     * null as a state distinct from false or zero, and every getter can return null until a setter
     * or populate assigns a value.
     */
    private String id;
    private String transactionId;
    private String dealId;
    private String autoAffirmId;
    /**
     * Written and read as a labeled enum, so its value in the message is tied to RegReportTypeEnum
     * through getLabeledEnum with the class passed explicitly.
     */
    private RegReportTypeEnum reportType;
    private String sdr;
    private SdrStatusEnum sdrStatus;
    /**
     * The only date in this class carried with the date-time writer and reader; the trade,
     * effective, termination and fee dates use date-only methods.
     */
    private Date sdrSubmissionTime;
    /**
     * Declared as the RegReportingParty interface, but toMessageAdapter casts it to
     * ApiRegReportingPartyImpl. Setting any other implementation makes serialization throw
     * ClassCastException, while null passes the cast unchanged.
     */
    private RegReportingParty sefParty;
    private TaxonomyTypeEnum taxonomyType;
    /**
     * Set through a setter whose parameter drops the "is" prefix; getter, setter, message key and
     * toString label all keep the "is" form.
     */
    private Boolean isCompressionApplicable;
    private Boolean isIntragroupApplicable;
    private String contractType;
    private String taxonomy;
    private Boolean isCleared;
    private Boolean isAllocation;
    private Boolean isToBeAllocated;
    private Boolean isMultiAsset;
    private Boolean isMultiSwap;
    private Boolean isEndUserException;
    private String source;
    private String clearingHouse;
    private String warehouseTri;
    private Date effectiveDate;
    private Date scheduledTerminationDate;
    /**
     * BigDecimal keeps the rate's exact decimal scale through setBigDecimal and getBigDecimal,
     * unlike a double, which could round a value such as 0.0125.
     */
    private BigDecimal fixedRate;
    private String redId;
    private String isin;
    private String entityId;
    private String entityName;
    private BigDecimal amount;
    /**
     * Both currency fields use the shared Currency labeled enum, so the notional amount and the
     * upfront fee can be in different currencies.
     */
    private Currency currency;
    /**
     * Carried as an Integer through setInteger and getInteger; the code puts no range on it, so
     * zero, negative or null values pass through unchanged.
     */
    private Integer frequency;
    private String transactionType;
    private BigDecimal upfrontFee;
    private Currency upfrontFeeCurrency;
    private Date upfrontFeeDate;
    private String upfrontFeePayer;
    /**
     * Unlike the other dates, this one is written with setDate and read with getDate rather than
     * the ISO pair. The reader must keep using getDate for this key, or the stored form would not
     * match what is parsed back.
     */
    private Date tradeDate;
    /**
     * Must also implement Messageable, because toMessageAdapter casts it to Messageable before
     * writing; an implementation that does not would throw ClassCastException.
     */
    private OptionDetails optionDetails;
    private  String errorMessage;
    private  String validationMessage;
    /**
     * The same cast rule as sefParty applies to both broker parties: only ApiRegReportingPartyImpl
     * instances or null can be serialized.
     */
    private RegReportingParty buyerBroker;
    private RegReportingParty sellerBroker;


    public RegReportingParty getSefParty() {
        return sefParty;
    }

    public void setSefParty(RegReportingParty sefParty) {
        this.sefParty = sefParty;
    }

    public TaxonomyTypeEnum getTaxonomyType() {
        return taxonomyType;
    }

    public void setTaxonomyType(TaxonomyTypeEnum taxonomyType) {
        this.taxonomyType = taxonomyType;
    }

    public Boolean getIsCompressionApplicable() {
        return isCompressionApplicable;
    }

    /**
     * Assigns the field directly without this., which works because the parameter name differs
     * from the field name.
     */
    public void setIsCompressionApplicable(Boolean compressionApplicable) {
        isCompressionApplicable = compressionApplicable;
    }

    public Boolean getIsIntragroupApplicable() {
        return isIntragroupApplicable;
    }

    public void setIsIntragroupApplicable(Boolean intragroupApplicable) {
        isIntragroupApplicable = intragroupApplicable;
    }

    public Date getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(Date tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getAutoAffirmId() {
        return autoAffirmId;
    }

    public void setAutoAffirmId(String autoAffirmId) {
        this.autoAffirmId = autoAffirmId;
    }

    public RegReportTypeEnum getReportType() {
        return reportType;
    }

    public void setReportType(RegReportTypeEnum reportType) {
        this.reportType = reportType;
    }

    public String getSdr() {
        return sdr;
    }

    public void setSdr(String sdr) {
        this.sdr = sdr;
    }

    public SdrStatusEnum getSdrStatus() {
        return sdrStatus;
    }

    public void setSdrStatus(SdrStatusEnum sdrStatus) {
        this.sdrStatus = sdrStatus;
    }

    public Date getSdrSubmissionTime() {
        return sdrSubmissionTime;
    }

    public void setSdrSubmissionTime(Date sdrSubmissionTime) {
        this.sdrSubmissionTime = sdrSubmissionTime;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getTaxonomy() {
        return taxonomy;
    }

    public void setTaxonomy(String taxonomy) {
        this.taxonomy = taxonomy;
    }

    public Boolean getIsCleared() {
        return isCleared;
    }

    public void setIsCleared(Boolean isCleared) {
        this.isCleared = isCleared;
    }

    public Boolean getIsAllocation() {
        return isAllocation;
    }

    public void setIsAllocation(Boolean isAllocation) {
        this.isAllocation = isAllocation;
    }

    public Boolean getIsToBeAllocated() {
        return isToBeAllocated;
    }

    public void setIsToBeAllocated(Boolean isToBeAllocated) {
        this.isToBeAllocated = isToBeAllocated;
    }

    public Boolean getIsMultiAsset() {
        return isMultiAsset;
    }

    public void setIsMultiAsset(Boolean isMultiAsset) {
        this.isMultiAsset = isMultiAsset;
    }

    public Boolean getIsMultiSwap() {
        return isMultiSwap;
    }

    public void setIsMultiSwap(Boolean isMultiSwap) {
        this.isMultiSwap = isMultiSwap;
    }

    public Boolean getIsEndUserException() {
        return isEndUserException;
    }

    public void setIsEndUserException(Boolean isEndUserException) {
        this.isEndUserException = isEndUserException;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getClearingHouse() {
        return clearingHouse;
    }

    public void setClearingHouse(String clearingHouse) {
        this.clearingHouse = clearingHouse;
    }

    public String getWarehouseTri() {
        return warehouseTri;
    }

    public void setWarehouseTri(String warehouseTri) {
        this.warehouseTri = warehouseTri;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Date getScheduledTerminationDate() {
        return scheduledTerminationDate;
    }

    public void setScheduledTerminationDate(Date scheduledTerminationDate) {
        this.scheduledTerminationDate = scheduledTerminationDate;
    }

    public BigDecimal getFixedRate() {
        return fixedRate;
    }

    public void setFixedRate(BigDecimal fixedRate) {
        this.fixedRate = fixedRate;
    }

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public BigDecimal getUpfrontFee() {
        return upfrontFee;
    }

    public void setUpfrontFee(BigDecimal upfrontFee) {
        this.upfrontFee = upfrontFee;
    }

    public Currency getUpfrontFeeCurrency() {
        return upfrontFeeCurrency;
    }

    public void setUpfrontFeeCurrency(Currency upfrontFeeCurrency) {
        this.upfrontFeeCurrency = upfrontFeeCurrency;
    }

    public Date getUpfrontFeeDate() {
        return upfrontFeeDate;
    }

    public void setUpfrontFeeDate(Date upfrontFeeDate) {
        this.upfrontFeeDate = upfrontFeeDate;
    }

    public String getUpfrontFeePayer() {
        return upfrontFeePayer;
    }

    public void setUpfrontFeePayer(String upfrontFeePayer) {
        this.upfrontFeePayer = upfrontFeePayer;
    }

    public OptionDetails getOptionDetails() {
        return optionDetails;
    }

    public void setOptionDetails(OptionDetails optionDetails) {
        this.optionDetails = optionDetails;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public RegReportingParty getSellerBroker() {
        return sellerBroker;
    }

    public void setSellerBroker(RegReportingParty sellerBroker) {
        this.sellerBroker = sellerBroker;
    }

    public RegReportingParty getBuyerBroker() {
        return buyerBroker;
    }

    public void setBuyerBroker(RegReportingParty buyerBroker) {
        this.buyerBroker = buyerBroker;
    }

    public String getValidationMessage() {
        return validationMessage;
    }

    public void setValidationMessage(String validationMessage) {
        this.validationMessage = validationMessage;
    }

    /**
     * Overrides the parent's writer so one call emits both the inherited state and every field of
     * this class into the same writer.
     */
    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        // The parent writes first, so the message holds its keys alongside the keys below;
        // populate keeps the same order when reading.
        super.toMessageAdapter(ma);
        ma.setString(ID, id);
        ma.setString(TRANSACTION_ID, transactionId);
        ma.setString(DEAL_ID, dealId);
        ma.setString(AUTO_AFFIRM_ID, autoAffirmId);
        // Enums go through setLabeledEnum rather than setString, so populate must read them with
        // getLabeledEnum and the matching enum class, as it does for REPORT_TYPE.
        ma.setLabeledEnum(REPORT_TYPE, reportType);
        ma.setString(SDR, sdr);
        ma.setLabeledEnum(SDR_STATUS, sdrStatus);
        ma.setIsoDateTime(SDR_SUBMISSION_TIME, sdrSubmissionTime);
        // The casts here turn an interface-typed party into the concrete class setMessageable is
        // given. A party built from another RegReportingParty implementation fails at this line,
        // before the remaining keys are written.
        ma.setMessageable(SEF_PARTY,(ApiRegReportingPartyImpl) sefParty);
        ma.setMessageable(BUYER_BROKER,(ApiRegReportingPartyImpl) buyerBroker);
        ma.setMessageable(SELLER_BROKER,(ApiRegReportingPartyImpl) sellerBroker);
        // Placed after the parties rather than next to TAXONOMY; the position in the sequence does
        // not matter for reading because every value is fetched back by its key.
        ma.setLabeledEnum(TAXONOMY_TYPE,taxonomyType);
        ma.setBoolean(IS_COMPRESSION_APPLICABLE,isCompressionApplicable);
        ma.setBoolean(IS_INTRAGROUP_APPLICABLE,isIntragroupApplicable);
        ma.setString(CONTRACT_TYPE, contractType);
        ma.setString(TAXONOMY, taxonomy);
        ma.setBoolean(IS_CLEARED, isCleared);
        ma.setBoolean(IS_ALLOCATION, isAllocation);
        ma.setBoolean(IS_TO_BE_ALLOCATED, isToBeAllocated);
        ma.setBoolean(IS_MULTI_ASSET, isMultiAsset);
        ma.setBoolean(IS_MULTI_SWAP, isMultiSwap);
        ma.setBoolean(IS_END_USER_EXCEPTION, isEndUserException);
        ma.setString(SOURCE, source);
        ma.setString(CLEARING_HOUSE, clearingHouse);
        ma.setString(WAREHOUSE_TRI, warehouseTri);
        // Effective and termination dates use the date-only ISO writer, while sdrSubmissionTime
        // above uses the date-time form; populate uses getIsoDate for these same keys.
        ma.setIsoDate(EFFECTIVE_DATE, effectiveDate);
        ma.setIsoDate(SCHEDULED_TERMINATION_DATE, scheduledTerminationDate);
        ma.setBigDecimal(FIXED_RATE, fixedRate);
        ma.setString(RED_ID, redId);
        ma.setString(ISIN, isin);
        ma.setString(ENTITY_ID, entityId);
        ma.setString(ENTITY_NAME, entityName);
        ma.setBigDecimal(AMOUNT, amount);
        ma.setLabeledEnum(CURRENCY, currency);
        // Written with setInteger so the reader's getInteger returns an Integer and not a string
        // form of the number.
        ma.setInteger(FREQUENCY, frequency);
        ma.setString(TRANSACTION_TYPE, transactionType);
        ma.setBigDecimal(UPFRONT_FEE, upfrontFee);
        ma.setLabeledEnum(UPFRONT_FEE_CURRENCY, upfrontFeeCurrency);
        ma.setIsoDate(UPFRONT_FEE_DATE, upfrontFeeDate);
        ma.setString(UPFRONT_FEE_PAYER, upfrontFeePayer);
        // The one date written with setDate; keep this paired with getDate in populate if either
        // side changes.
        ma.setDate(TRADE_DATE, tradeDate);
        // OptionDetails is cast to Messageable here, so whatever instance was set must implement
        // that interface for the write to succeed.
        ma.setMessageable(OPTION_DETAILS, (Messageable) optionDetails);
        ma.setString(ERROR_MESSAGE, errorMessage);
        // The last key written; any field added to this class needs a matching set call here, a
        // get call in populate and, for logging, an append in toString.
        ma.setString(VALIDATION_MESSAGE, validationMessage);
    }

    /**
     * Rebuilds this object from a reader, replacing every field with what is stored under its key,
     * so values held before the call are not kept.
     */
    @Override
    public void populate(MessageableReader ma) {
        // The parent reads its own keys first from the same reader, mirroring the write order in
        // toMessageAdapter.
        super.populate(ma);
        id = ma.getString(ID);
        transactionId = ma.getString(TRANSACTION_ID);
        dealId = ma.getString(DEAL_ID);
        autoAffirmId = ma.getString(AUTO_AFFIRM_ID);
        // getLabeledEnum takes the enum class so the stored label can be turned back into a
        // RegReportTypeEnum constant; the same pattern is used for status, taxonomy type and both
        // currencies.
        reportType = ma.getLabeledEnum(REPORT_TYPE, RegReportTypeEnum.class);
        sdr = ma.getString(SDR);
        sdrStatus = ma.getLabeledEnum(SDR_STATUS, SdrStatusEnum.class);
        sdrSubmissionTime = ma.getIsoDateTime(SDR_SUBMISSION_TIME);
        // The cast requires the reader to return an ApiRegReportingPartyImpl for this key; a
        // different Messageable type would throw ClassCastException, while null is assigned as is.
        sefParty = (ApiRegReportingPartyImpl) ma.getMessageable(SEF_PARTY);
        buyerBroker = (ApiRegReportingPartyImpl) ma.getMessageable(BUYER_BROKER);
        sellerBroker = (ApiRegReportingPartyImpl) ma.getMessageable(SELLER_BROKER);
        // Uses TaxonomyTypeEnum.class to decode the label written by setLabeledEnum in
        // toMessageAdapter.
        taxonomyType = ma.getLabeledEnum(TAXONOMY_TYPE,TaxonomyTypeEnum.class);
        isCompressionApplicable = ma.getBoolean(IS_COMPRESSION_APPLICABLE);
        isIntragroupApplicable = ma.getBoolean(IS_INTRAGROUP_APPLICABLE);
        contractType = ma.getString(CONTRACT_TYPE);
        taxonomy = ma.getString(TAXONOMY);
        isCleared = ma.getBoolean(IS_CLEARED);
        isAllocation = ma.getBoolean(IS_ALLOCATION);
        isToBeAllocated = ma.getBoolean(IS_TO_BE_ALLOCATED);
        isMultiAsset = ma.getBoolean(IS_MULTI_ASSET);
        isMultiSwap = ma.getBoolean(IS_MULTI_SWAP);
        isEndUserException = ma.getBoolean(IS_END_USER_EXCEPTION);
        source = ma.getString(SOURCE);
        clearingHouse = ma.getString(CLEARING_HOUSE);
        warehouseTri = ma.getString(WAREHOUSE_TRI);
        // Read with getIsoDate to match the setIsoDate call used when writing these two dates.
        effectiveDate = ma.getIsoDate(EFFECTIVE_DATE);
        scheduledTerminationDate = ma.getIsoDate(SCHEDULED_TERMINATION_DATE);
        fixedRate = ma.getBigDecimal(FIXED_RATE);
        redId = ma.getString(RED_ID);
        isin = ma.getString(ISIN);
        entityId = ma.getString(ENTITY_ID);
        entityName = ma.getString(ENTITY_NAME);
        amount = ma.getBigDecimal(AMOUNT);
        currency = ma.getLabeledEnum(CURRENCY, Currency.class);
        // The reader is asked for an Integer, matching setInteger on the write side.
        frequency = ma.getInteger(FREQUENCY);
        transactionType = ma.getString(TRANSACTION_TYPE);
        upfrontFee = ma.getBigDecimal(UPFRONT_FEE);
        upfrontFeeCurrency = ma.getLabeledEnum(UPFRONT_FEE_CURRENCY, Currency.class);
        upfrontFeeDate = ma.getIsoDate(UPFRONT_FEE_DATE);
        upfrontFeePayer = ma.getString(UPFRONT_FEE_PAYER);
        // getDate matches the setDate call used for this key in toMessageAdapter; switching only
        // one side to the ISO form would break the round trip.
        tradeDate = ma.getDate(TRADE_DATE);
        // Cast to the OptionDetails interface, so the reader must supply an object that implements
        // it for this key.
        optionDetails = (OptionDetails) ma.getMessageable(OPTION_DETAILS);
        errorMessage = ma.getString(ERROR_MESSAGE);
        // With this line every field written by toMessageAdapter has been read back, so a write
        // followed by populate restores all of this class's fields.
        validationMessage = ma.getString(VALIDATION_MESSAGE);
    }

    /**
     * Builds a readable dump of the record; unlike the message methods it lists fields in its own
     * order.
     */
    @Override
    public String toString() {
        // ToStringCreator labels each value with the given name, so the same constants used as
        // message keys serve as labels here.
        ToStringCreator buf = new ToStringCreator(this);
        buf.append(ID, id);
        // The parent's toString result is appended as one unlabeled value after id, so the
        // inherited state appears nested inside this object's output.
        buf.append(super.toString());
        buf.append(TRANSACTION_ID, transactionId);
        buf.append(DEAL_ID, dealId);
        buf.append(AUTO_AFFIRM_ID, autoAffirmId);
        buf.append(REPORT_TYPE, reportType);
        buf.append(SDR, sdr);
        buf.append(SDR_STATUS, sdrStatus);
        buf.append(SDR_SUBMISSION_TIME, sdrSubmissionTime);
        buf.append(CONTRACT_TYPE, contractType);
        buf.append(TAXONOMY, taxonomy);
        // Logged right after taxonomy, although the message writes it after the broker parties;
        // the order here only affects readability.
        buf.append(TAXONOMY_TYPE,taxonomyType);
        buf.append(IS_COMPRESSION_APPLICABLE,isCompressionApplicable);
        buf.append(IS_INTRAGROUP_APPLICABLE,isIntragroupApplicable);
        buf.append(IS_CLEARED, isCleared);
        buf.append(IS_ALLOCATION, isAllocation);
        buf.append(IS_TO_BE_ALLOCATED, isToBeAllocated);
        buf.append(IS_MULTI_ASSET, isMultiAsset);
        buf.append(IS_MULTI_SWAP, isMultiSwap);
        buf.append(IS_END_USER_EXCEPTION, isEndUserException);
        buf.append(SOURCE, source);
        buf.append(CLEARING_HOUSE, clearingHouse);
        buf.append(WAREHOUSE_TRI, warehouseTri);
        buf.append(EFFECTIVE_DATE, effectiveDate);
        buf.append(SCHEDULED_TERMINATION_DATE, scheduledTerminationDate);
        buf.append(FIXED_RATE, fixedRate);
        buf.append(RED_ID, redId);
        buf.append(ISIN, isin);
        buf.append(ENTITY_ID, entityId);
        buf.append(ENTITY_NAME, entityName);
        buf.append(AMOUNT, amount);
        buf.append(CURRENCY, currency);
        buf.append(FREQUENCY, frequency);
        buf.append(TRANSACTION_TYPE, transactionType);
        buf.append(UPFRONT_FEE, upfrontFee);
        buf.append(UPFRONT_FEE_CURRENCY, upfrontFeeCurrency);
        buf.append(UPFRONT_FEE_DATE, upfrontFeeDate);
        buf.append(UPFRONT_FEE_PAYER, upfrontFeePayer);
        // The sefParty, buyerBroker and sellerBroker fields are not appended anywhere in this
        // method, so they do not appear in the text it returns.
        buf.append(TRADE_DATE, tradeDate);
        // Appends the OptionDetails object itself, so its own toString decides how the nested
        // details look.
        buf.append(OPTION_DETAILS, optionDetails);
        buf.append(ERROR_MESSAGE, errorMessage);
        buf.append(VALIDATION_MESSAGE, validationMessage);

        // Returns the assembled text with every appended label and value, including the nested
        // parent string from above.
        return buf.toString();
    }
}
