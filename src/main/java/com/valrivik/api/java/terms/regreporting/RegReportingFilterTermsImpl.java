/*
 * Holds the criteria for a regulatory-reporting query and moves them across a message boundary.
 * The criteria are lists of identifiers and names, lists of status, report and deal type enums,
 * start and end date bounds, and paging and timeout integers. toMessageAdapter writes each field
 * to a MessageableWriter under one of the string key constants, and populate reads the same keys
 * back from a MessageableReader, so the constants tie the two directions together. toString builds
 * a readable summary that skips unset criteria. The created and modified "Time" accessors read and
 * write the same fields as the matching "Date" accessors.
 */
package com.valrivik.api.java.terms.regreporting;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.regreporting.RegReportingFilterTerms;
import com.valrivik.api.view.type.DealType;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.enumtype.RegReportTypeEnum;
import com.valrivik.shared.enumtype.SdrStatusEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.springframework.core.style.ToStringCreator;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * A plain mutable bean: every field starts null and each setter stores the reference it is given
 * without copying or checking it. A collection a caller passes in and later changes is therefore
 * what the getters return and what is later serialized.
 */
public class RegReportingFilterTermsImpl implements RegReportingFilterTerms, Messageable {

    /**
     * Each key is used by both toMessageAdapter and populate. Changing one value changes the name
     * written and the name read, so the writing side and the reading side must share these
     * constants.
     */
    public static final String REG_REPORTING_DETAIL_ID = "regReportingDetailId";
    public static final String USI = "usi";
    public static final String ID = "id";
    public static final String MY_ID = "myId";
    public static final String COUNTERPARTY_ID = "counterpartyId";
    public static final String EVENT_PROCESSING_ID = "eventProcessingId";
    public static final String SDR_STATUS = "sdrStatus";
    public static final String START_CREATED_DATE = "startCreatedDate";
    public static final String END_CREATED_DATE = "endCreatedDate";
    public static final String START_MODIFIED_DATE = "startModifiedDate";
    public static final String END_MODIFIED_DATE = "endModifiedDate";
    public static final String START_TRADE_EXECUTION_TIME = "startTradeExecutionTime";
    public static final String END_TRADE_EXECUTION_TIME = "endTradeExecutionTime";
    public static final String REPORTING_COUNTERPARTY = "reportingCounterparty";
    public static final String COUNTERPARTY_LEGAL_ENTITY = "counterpartyLegalEntity";
    public static final String DEAL_TYPE = "dealType";
    public static final String REF_DATA_ID = "refDataId";
    public static final String REFERENCE_NAME = "referenceName";
    public static final String TICKER = "ticker";
    public static final String TRANSACTION_TYPE = "transactionType";
    public static final String REPORT_TYPE = "reportType";
    /**
     * The paging and timeout keys have upper-case values, unlike the camel-case field keys. They
     * are used exactly as written and must match on both sides.
     */
    public static final String PAGE = "PAGE";
    public static final String PAGESIZE = "PAGESIZE";
    public static final String TIMEOUT = "TIMEOUT";

    /**
     * A null collection means the criterion was never set. For the String lists, toMessageAdapter
     * then writes nothing under that key, while an empty list is still written as an empty list.
     */
    private Collection<String> regReportingDetailId;
    private Collection<String> usi;
    private Collection<String> id;
    private Collection<String> myId;
    private Collection<String> counterpartyId;
    private Collection<String> eventProcessingId;
    private Collection<SdrStatusEnum> sdrStatus;
    private Collection<RegReportTypeEnum> reportType;
    /**
     * Date bounds come in start/end pairs. Nothing here checks that a start precedes its end, and
     * either bound may be null on its own.
     */
    private Date startCreatedDate;
    private Date endCreatedDate;
    private Date startModifiedDate;
    private Date endModifiedDate;
    private Date startTradeExecutionTime;
    private Date endTradeExecutionTime;
    private Collection<String> reportingCounterparty;
    private Collection<String> counterpartyLegalEntity;
    private Collection<DealTypeEnum> dealType;
    private Collection<String> refDataId;
    private Collection<String> referenceName;
    private Collection<String> ticker;
    private Collection<String> transactionType;
    /**
     * Boxed Integers let paging and timeout stay null when unset. The null is passed to the writer
     * as is.
     */
    private Integer page;
    private Integer pageSize;
    private Integer timeout;

    @Override
    public Collection<String> getRegReportingDetailId() {
        return regReportingDetailId;
    }

    @Override
    public void setRegReportingDetailId(Collection<String> regReportingDetailId) {
        this.regReportingDetailId = regReportingDetailId;
    }

    public Collection<String> getUsi() {
        return usi;
    }

    public void setUsi(Collection<String> usi) {
        this.usi = usi;
    }

    public Collection<String> getId() {
        return id;
    }

    public void setId(Collection<String> id) {
        this.id = id;
    }

    @Override
    public Collection<String> getMyId() {
        return myId;
    }

    @Override
    public void setMyId(Collection<String> myId) {
        this.myId = myId;
    }

    @Override
    public Collection<String> getCounterpartyId() {
        return counterpartyId;
    }

    @Override
    public void setCounterpartyId(Collection<String> counterpartyId) {
        this.counterpartyId = counterpartyId;
    }

    @Override
    public Collection<String> getEventProcessingId() {
        return eventProcessingId;
    }

    @Override
    public void setEventProcessingId(Collection<String> eventProcessingId) {
        this.eventProcessingId = eventProcessingId;
    }

    @Override
    public Collection<SdrStatusEnum> getSdrStatus(){
        return sdrStatus;
    }

    @Override
    public void setSdrStatus(Collection<SdrStatusEnum> sdrStatus) {
        this.sdrStatus = sdrStatus;
    }

    @Override
    public Date getStartCreatedDate() {
        return startCreatedDate;
    }

    @Override
    public void setStartCreatedDate(Date startCreatedDate) {
        this.startCreatedDate = startCreatedDate;
    }

    @Override
    public Date getEndCreatedDate() {
        return endCreatedDate;
    }

    @Override
    public void setEndCreatedDate(Date endCreatedDate) {
        this.endCreatedDate = endCreatedDate;
    }

    @Override
    public Date getStartModifiedDate() {
        return startModifiedDate;
    }

    @Override
    public void setStartModifiedDate(Date startModifiedDate) {
        this.startModifiedDate = startModifiedDate;
    }

    @Override
    public Date getEndModifiedDate() {
        return endModifiedDate;
    }

    @Override
    public void setEndModifiedDate(Date endModifiedDate) {
        this.endModifiedDate = endModifiedDate;
    }

    @Override
    public Date getStartTradeExecutionTime() {
        return startTradeExecutionTime;
    }

    @Override
    public void setStartTradeExecutionTime(Date startTradeExecutionTime) {
        this.startTradeExecutionTime = startTradeExecutionTime;
    }

    @Override
    public Date getEndTradeExecutionTime() {
        return endTradeExecutionTime;
    }

    @Override
    public void setEndTradeExecutionTime(Date endTradeExecutionTime) {
        this.endTradeExecutionTime = endTradeExecutionTime;
    }

    @Override
    public Collection<String> getReportingCounterparty() {
        return reportingCounterparty;
    }

    @Override
    public void setReportingCounterparty(Collection<String> reportingCounterparty) {
        this.reportingCounterparty = reportingCounterparty;
    }

    @Override
    public Collection<String> getCounterpartyLegalEntity() {
        return counterpartyLegalEntity;
    }

    @Override
    public void setCounterpartyLegalEntity(Collection<String> counterpartyLegalEntity) {
        this.counterpartyLegalEntity = counterpartyLegalEntity;
    }

    @Override
    public Collection<DealTypeEnum> getDealType() {
        return dealType;
    }

    @Override
    public void setDealType(Collection<DealTypeEnum> dealType) {
        this.dealType = dealType;
    }

    @Override
    public Collection<String> getRefDataId() {
        return refDataId;
    }

    @Override
    public void setRefDataId(Collection<String> refDataId) {
        this.refDataId = refDataId;
    }

    @Override
    public Collection<String> getReferenceName() {
        return referenceName;
    }

    @Override
    public void setReferenceName(Collection<String> referenceName) {
        this.referenceName = referenceName;
    }

    @Override
    public Collection<String> getTicker() {
        return ticker;
    }

    @Override
    public void setTicker(Collection<String> ticker) {
        this.ticker = ticker;
    }

    @Override
    public Collection<String> getTransactionType() {
        return transactionType;
    }

    @Override
    public void setTransactionType(Collection<String> transactionType) {
        this.transactionType = transactionType;
    }

    public Collection<RegReportTypeEnum> getReportType() {
        return (reportType);
    }

    public void setReportType(Collection<RegReportTypeEnum> reportType) {
        this.reportType = reportType;
    }

    @Override
    public void toMessageAdapter(MessageableWriter ma) {
        // Every String list is wrapped in a new ArrayList before it is written. The null check
        // comes first because the ArrayList copy constructor throws NullPointerException on a null
        // argument. Example: with usi null, no USI entry is written; with usi an empty set, an
        // empty list is written under "usi".
        if (this.regReportingDetailId != null)
            ma.setObjectList(REG_REPORTING_DETAIL_ID, new ArrayList<String>(this.regReportingDetailId));
        if (this.usi != null)
            ma.setObjectList(USI, new ArrayList<String>(this.usi));
        if (this.id != null)
            ma.setObjectList(ID, new ArrayList<String>(this.id));
        if (this.myId != null)
            ma.setObjectList(MY_ID, new ArrayList<String>(this.myId));
        if (this.counterpartyId != null)
            ma.setObjectList(COUNTERPARTY_ID, new ArrayList<String>(this.counterpartyId));
        if (this.eventProcessingId != null)
            ma.setObjectList(EVENT_PROCESSING_ID, new ArrayList<String>(this.eventProcessingId));
        // The enum lists go to setLabeledEnumList without a null check or a copy, unlike the
        // String lists above. How a null enum list ends up in the message is decided by the
        // writer.
        ma.setLabeledEnumList(SDR_STATUS, this.sdrStatus);
        ma.setLabeledEnumList(REPORT_TYPE, this.reportType);
        // All six date bounds are handed to the writer unconditionally, including nulls, so every
        // date key is attempted on each write.
        ma.setDate(START_CREATED_DATE, this.startCreatedDate);
        ma.setDate(END_CREATED_DATE, this.endCreatedDate);
        ma.setDate(START_MODIFIED_DATE, this.startModifiedDate);
        ma.setDate(END_MODIFIED_DATE, this.endModifiedDate);
        ma.setDate(START_TRADE_EXECUTION_TIME, this.startTradeExecutionTime);
        ma.setDate(END_TRADE_EXECUTION_TIME, this.endTradeExecutionTime);
        if (this.reportingCounterparty != null)
            ma.setObjectList(REPORTING_COUNTERPARTY, new ArrayList<String>(this.reportingCounterparty));
        if (this.counterpartyLegalEntity != null)
            ma.setObjectList(COUNTERPARTY_LEGAL_ENTITY, new ArrayList<String>(this.counterpartyLegalEntity));
        ma.setLabeledEnumList(DEAL_TYPE, this.dealType);
        if (this.refDataId != null)
            ma.setObjectList(REF_DATA_ID, new ArrayList<String>(this.refDataId));
        if (this.referenceName != null)
            ma.setObjectList(REFERENCE_NAME, new ArrayList<String>(this.referenceName));
        if (this.ticker != null)
            ma.setObjectList(TICKER, new ArrayList<String>(this.ticker));
        if (this.transactionType != null)
            ma.setObjectList(TRANSACTION_TYPE, new ArrayList<String>(this.transactionType));
        // The paging and timeout values are written last and without a null check. populate reads
        // them back under the same three keys.
        ma.setInteger(PAGE, page);
        ma.setInteger(PAGESIZE, pageSize);
        ma.setInteger(TIMEOUT, timeout);
    }

    @Override
    public void populate(MessageableReader ma) {
        // Every field is reassigned from the reader, in the same key order that toMessageAdapter
        // writes. A field whose key is absent from the message gets whatever the reader returns
        // for a missing key, which replaces any value set before populate was called.
        regReportingDetailId = ma.getObjectList(REG_REPORTING_DETAIL_ID, String.class);
        usi = ma.getObjectList(USI, String.class);
        id = ma.getObjectList(ID, String.class);
        myId = ma.getObjectList(MY_ID, String.class);
        counterpartyId = ma.getObjectList(COUNTERPARTY_ID, String.class);
        eventProcessingId = ma.getObjectList(EVENT_PROCESSING_ID, String.class);
        // Enum lists are rebuilt by passing the enum class to getLabeledEnumList. The reader needs
        // the type to map the stored labels back to constants of SdrStatusEnum, RegReportTypeEnum
        // or DealTypeEnum.
        sdrStatus = ma.getLabeledEnumList(SDR_STATUS, SdrStatusEnum.class);
        reportType = ma.getLabeledEnumList(REPORT_TYPE, RegReportTypeEnum.class);
        startCreatedDate = ma.getDate(START_CREATED_DATE);
        endCreatedDate = ma.getDate(END_CREATED_DATE);
        startModifiedDate = ma.getDate(START_MODIFIED_DATE);
        endModifiedDate = ma.getDate(END_MODIFIED_DATE);
        startTradeExecutionTime = ma.getDate(START_TRADE_EXECUTION_TIME);
        endTradeExecutionTime = ma.getDate(END_TRADE_EXECUTION_TIME);
        reportingCounterparty = ma.getObjectList(REPORTING_COUNTERPARTY, String.class);
        counterpartyLegalEntity = ma.getObjectList(COUNTERPARTY_LEGAL_ENTITY, String.class);
        dealType = ma.getLabeledEnumList(DEAL_TYPE, DealTypeEnum.class);
        refDataId = ma.getObjectList(REF_DATA_ID, String.class);
        referenceName = ma.getObjectList(REFERENCE_NAME, String.class);
        ticker = ma.getObjectList(TICKER, String.class);
        transactionType = ma.getObjectList(TRANSACTION_TYPE, String.class);
        // The paging and timeout values are read into the same fields that getPage, getPageSize
        // and getTimeout expose.
        this.page = ma.getInteger(PAGE);
        this.pageSize = ma.getInteger(PAGESIZE);
        this.timeout = ma.getInteger(TIMEOUT);
    }

    @Override
    public String toString() {
        // ToStringCreator(this) starts the output with the object's identity. Only criteria that
        // are actually set are appended after it, which keeps log lines short for narrow filters.
        ToStringCreator buf = new ToStringCreator(this);
        // CollectionUtils.isEmpty is true for both null and empty collections, so either case is
        // left out. A non-empty list is joined into one comma-separated string; for example, a
        // ticker list of "A" and "B" appears as ticker = "A,B".
        if (!CollectionUtils.isEmpty(regReportingDetailId)) buf.append(REG_REPORTING_DETAIL_ID, StringUtils.collectionToCommaDelimitedString(regReportingDetailId));
        if (!CollectionUtils.isEmpty(usi)) buf.append(USI, StringUtils.collectionToCommaDelimitedString(usi));
        if (!CollectionUtils.isEmpty(id)) buf.append(ID, StringUtils.collectionToCommaDelimitedString(id));
        if (!CollectionUtils.isEmpty(myId)) buf.append(MY_ID, StringUtils.collectionToCommaDelimitedString(myId));
        if (!CollectionUtils.isEmpty(counterpartyId)) buf.append(COUNTERPARTY_ID, StringUtils.collectionToCommaDelimitedString(counterpartyId));
        if (!CollectionUtils.isEmpty(eventProcessingId)) buf.append(EVENT_PROCESSING_ID, StringUtils.collectionToCommaDelimitedString(eventProcessingId));
        // Enum collections are joined the same way, so each constant appears as its own toString
        // text.
        if (!CollectionUtils.isEmpty(sdrStatus)) buf.append(SDR_STATUS, StringUtils.collectionToCommaDelimitedString(sdrStatus));
        if (!CollectionUtils.isEmpty(reportType)) buf.append(REPORT_TYPE, StringUtils.collectionToCommaDelimitedString(reportType));
        // Dates are appended as Date objects when non-null. Page, pageSize and timeout are never
        // included in this summary, even when set.
        if (startCreatedDate != null) buf.append(START_CREATED_DATE, startCreatedDate);
        if (endCreatedDate != null) buf.append(END_CREATED_DATE, endCreatedDate);
        if (startModifiedDate != null) buf.append(START_MODIFIED_DATE, startModifiedDate);
        if (endModifiedDate != null) buf.append(END_MODIFIED_DATE, endModifiedDate);
        if (startTradeExecutionTime != null) buf.append(START_TRADE_EXECUTION_TIME, startTradeExecutionTime);
        if (endTradeExecutionTime != null) buf.append(END_TRADE_EXECUTION_TIME, endTradeExecutionTime);
        if (!CollectionUtils.isEmpty(reportingCounterparty)) buf.append(REPORTING_COUNTERPARTY, StringUtils.collectionToCommaDelimitedString(reportingCounterparty));
        if (!CollectionUtils.isEmpty(counterpartyLegalEntity)) buf.append(COUNTERPARTY_LEGAL_ENTITY, StringUtils.collectionToCommaDelimitedString(counterpartyLegalEntity));
        if (!CollectionUtils.isEmpty(dealType)) buf.append(DEAL_TYPE, StringUtils.collectionToCommaDelimitedString(dealType));
        if (!CollectionUtils.isEmpty(refDataId)) buf.append(REF_DATA_ID, StringUtils.collectionToCommaDelimitedString(refDataId));
        if (!CollectionUtils.isEmpty(referenceName)) buf.append(REFERENCE_NAME, StringUtils.collectionToCommaDelimitedString(referenceName));
        if (!CollectionUtils.isEmpty(ticker)) buf.append(TICKER, StringUtils.collectionToCommaDelimitedString(ticker));
        if (!CollectionUtils.isEmpty(transactionType)) buf.append(TRANSACTION_TYPE, StringUtils.collectionToCommaDelimitedString(transactionType));
        return buf.toString();
    }

    /**
     * This method and getStartModifiedDate read the same field. Calling setStartModifiedTime(d)
     * and then getStartModifiedDate() returns d, and the later of the two setter calls wins.
     */
    @Override
    public Date getStartModifiedTime() {
        return this.startModifiedDate;
    }

    /**
     * Writes the same field as setStartModifiedDate, so the value serialized under
     * "startModifiedDate" is whichever was set last through either name.
     */
    @Override
    public void setStartModifiedTime(Date startModifiedDate) {
        this.startModifiedDate = startModifiedDate;
    }

    /**
     * Same aliasing as above: getEndModifiedTime and getEndModifiedDate share the endModifiedDate
     * field.
     */
    @Override
    public Date getEndModifiedTime() {
        return this.endModifiedDate;
    }

    @Override
    public void setEndModifiedTime(Date endModifiedDate) {
        this.endModifiedDate = endModifiedDate;
    }

    /**
     * The created-time accessors alias startCreatedDate and endCreatedDate in the same way.
     * Callers using either naming see one shared value.
     */
    @Override
    public Date getStartCreatedTime() {
        return this.startCreatedDate;
    }

    @Override
    public void setStartCreatedTime(Date startCreatedDate) {
        this.startCreatedDate = startCreatedDate;
    }

    @Override
    public Date getEndCreatedTime() {
        return this.endCreatedDate;
    }

    /**
     * Replaces endCreatedDate, the same value written under the "endCreatedDate" key during
     * serialization.
     */
    @Override
    public void setEndCreatedTime(Date endCreatedDate) {
        this.endCreatedDate = endCreatedDate;
    }

    /**
     * The page number is stored as given, with no range or sign check. A null or negative value
     * passes through unchanged to the writer.
     */
    @Override
    public Integer getPage() {
        return page;
    }

    @Override
    public void setPage(Integer page) {
        this.page = page;
    }

    @Override
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * The page size is also unchecked. Zero or null is kept and written under "PAGESIZE", and any
     * limits are applied by whatever consumes the message.
     */
    @Override
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public Integer getTimeout() {
        return timeout;
    }

    /**
     * The timeout is stored and serialized unchanged. Its unit and default are not set by this
     * class.
     */
    @Override
    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }
}
