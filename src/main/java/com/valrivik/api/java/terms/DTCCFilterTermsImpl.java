/*
 * Holds one set of filter criteria for DTCC trade records: identifiers, party and legal-entity
 * lists, statuses, a trade-date range, entity name and instrument details. Callers fill it either
 * through the setters or by handing a MessageableReader to populate. populate reads every field
 * under its key constant, and toMessageAdapter writes the fields back to a MessageableWriter under
 * the same keys. Both methods handle the inherited paged and audit fields first by calling the
 * superclass. toString prints only the fields that are set, followed by the parent's own text.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.terms.DTCCFilterTerms;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.DtccStatusEnum;
import com.valrivik.shared.enumtype.DtccTransactionTypeEnum;
import com.valrivik.shared.enumtype.StringMatchMode;
import com.valrivik.shared.enumtype.TransactionRoleEnum;
import com.valrivik.shared.enumtype.WarehouseStatusEnum;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.springframework.core.style.ToStringCreator;

/**
 * Every field starts as null. A wrapper type such as Boolean or Long can therefore tell "not
 * given" apart from false or zero, and toString relies on that null to decide which fields to
 * print.
 */
public class DTCCFilterTermsImpl extends AuditablePagedRequestTermsImpl implements DTCCFilterTerms {
	/**
	 * A fixed serialVersionUID lets standard Java serialization accept instances written before a
	 * compatible field change; changing the value makes those earlier serialized forms fail to
	 * load.
	 */
	private static final long serialVersionUID = -3931957439265554432L;
	
	/**
	 * These strings are the message keys used by both populate and toMessageAdapter. Changing a
	 * value changes the key on the wire, so any peer still using the old key will no longer find
	 * that field.
	 */
	public static final String DTCCTRI					= "DTCCTRI";
	public static final String DEALREFID				= "DEALREFID";
	public static final String PRODUCTTYPE				= "PRODUCTTYPE";
	public static final String MYIDS					= "MYIDS";
	public static final String COUNTERPARTYIDS			= "COUNTERPARTYIDS";
	public static final String TZEROID					= "TZEROID";
	public static final String TZEROTRANSACTIONS		= "TZEROTRANSACTIONS";
	public static final String STATUS					= "STATUS";
	public static final String WAREHOUSESTATUS			= "WAREHOUSESTATUS";
	public static final String MYLEGALENTITIES			= "MYLEGALENTITIES";
	public static final String COUNTERPARTYLEGALENTITIES= "COUNTERPARTYLEGALENTITIES";
	public static final String COUNTERPARTYROLE			= "COUNTERPARTYROLE";
	public static final String STARTTRADEDATE			= "STARTTRADEDATE";
	public static final String ENDTRADEDATE				= "ENDTRADEDATE";
	public static final String ENTITYNAMEMATCHMODE		= "ENTITYNAMEMATCHMODE";
	public static final String ENTITYNAME				= "ENTITYNAME";
	public static final String ENTITYID					= "ENTITYID";
	public static final String INSTRUMENTID				= "INSTRUMENTID";
	public static final String TRANSACTIONTYPE			= "TRANSACTIONTYPE";
	public static final String ISDATRANSACTIONTYPES		= "ISDATRANSACTIONTYPES";
	public static final String LATESTTRANSACTIONS		= "LATESTTRANSACTIONS";
	
	/**
	 * These keys belong to fields for reference obligations, a single message id and a compare
	 * flag. They are serialized like the first group, but toString does not print them.
	 */
	public static final String OBLIGATIONSECTOR			= "OBLIGATIONSECTOR";
	public static final String REFERENCEOBLIGATIONTYPE	= "REFERENCEOBLIGATIONTYPE";
	public static final String DTCCMESSAGEID			= "DTCCMESSAGEID";
	public static final String FINDCOMPARE				= "FINDCOMPARE";
	
	/**
	 * These keys belong to the instrument-detail fields. toString prints none of the four.
	 */
	public static final String EQUITY_INSTRUMENTID		= "EQUITY_INSTRUMENTID";
	public static final String EXCHANGE					= "EXCHANGE";
	public static final String FLOATING_RATE_OPTION		= "FLOATING_RATE_OPTION";
	public static final String NOTIONAL_CURRENCY		= "NOTIONAL_CURRENCY";
	
	/**
	 * Unlike every other key here, this one is in mixed case. The key string is what goes on the
	 * wire, so its case must be kept exactly as written.
	 */
	public static final String SUPER_ID					= "superId";

    /**
     * Two accessor pairs share this field, getDTCCTRI/setDTCCTRI and getDtccTri/setDtccTri, so a
     * write through either pair is seen by both getters.
     */
    private String dtccTri;
    private String dealRefId;
    /**
     * The raw Collection and List fields fix no element type. After populate they hold whatever
     * getSerializableList returned, and after a setter they hold the caller's own object.
     */
    private Collection productType;
    private Collection myIds;
    private Collection counterpartyIds;
    private String tzeroId;
    /**
     * The Boolean is nullable, so null (never set or absent from the message) stays distinct from
     * an explicit false.
     */
    private Boolean tzeroTransactions;
    private Boolean latestTransactions;
    /**
     * After populate, this list holds DtccStatusEnum values read through getLabeledEnumList. A
     * setter can store any List.
     */
    private List status;
    private WarehouseStatusEnum warehouseStatus;
    private Collection myLegalEntities;
    private Collection counterpartyLegalEntities;
    private TransactionRoleEnum counterpartyRole;
    /**
     * The two dates go through the message as strings, using setDateAsString and
     * getDateFromString, so only what that string form keeps survives a round trip.
     */
    private Date startTradeDate;
    private Date endTradeDate;
    private StringMatchMode	entityNameMatchMode;
    private String entityName;
    private String entityId;
    private String instrumentId;
    private DtccTransactionTypeEnum transactionType;
    private Collection isdaTransactionTypes;
	private Collection obligationSector;
	private Collection referenceObligationType;
	/**
	 * A Long rather than a long, so a missing message id can stay null.
	 */
	private Long dtccMessageId;
	private Boolean findCompare;
	
	private String equityInstrumentId;
	private String exchange;
	private Currency notionalCurrency;
	private String floatingRateOption;
	
	private String superId;
 	
	/**
	 * @return Returns the dtccTri.
	 */
	public String getDTCCTRI() {
		// Returns the same field as getDtccTri.
		return dtccTri;
	}
	
	/**
	 * @return Returns the dealRefId.
	 */
	public String getDealRefId() {
		// Returned as stored, with no copy or default.
		return dealRefId;
	}
	
	/**
	 * @return Returns the productType.
	 */
	public Collection getProductType() {
		// Returns the stored reference itself, so changes made through it also change this
		// object's criteria.
		return productType;
	}
	
	/**
	 * @param dtccTri The dtccTri to set.
	 */
	public void setDTCCTRI(String dtccTri) {
		// Writes the same field as setDtccTri, so whichever of the two is called last decides the
		// value.
		this.dtccTri = dtccTri;
	}
	
	/**
	 * @param dealRefId The dealRefId to set.
	 */
	public void setDealRefId(String dealRefId) {
		this.dealRefId = dealRefId;
	}
	
	/**
	 * @param productType The productType to set.
	 */
	public void setProductType(Collection productType) {
		// Stores the caller's collection by reference, so later changes the caller makes to it
		// show up here and in the next toMessageAdapter call.
		this.productType = productType;
	}

	/**
	 * @return the dtccTri
	 */
	public String getDtccTri() {
		// Alias of getDTCCTRI; both return the dtccTri field.
		return dtccTri;
	}

	/**
	 * @param dtccTri the dtccTri to set
	 */
	public void setDtccTri(String dtccTri) {
		// Alias of setDTCCTRI; both assign the dtccTri field.
		this.dtccTri = dtccTri;
	}

	/**
	 * @return the myIds
	 */
	public Collection getMyIds() {
		return myIds;
	}

	/**
	 * @param myIds the myIds to set
	 */
	public void setMyIds(Collection myIds) {
		// Stored by reference, like every collection setter in this class.
		this.myIds = myIds;
	}

	/**
	 * @return the counterpartyIds
	 */
	public Collection getCounterpartyIds() {
		return counterpartyIds;
	}

	/**
	 * @param counterpartyIds the counterpartyIds to set
	 */
	public void setCounterpartyIds(Collection counterpartyIds) {
		this.counterpartyIds = counterpartyIds;
	}

	/**
	 * @return the tzeroId
	 */
	public String getTzeroId() {
		return tzeroId;
	}

	/**
	 * @param tzeroId the tzeroId to set
	 */
	public void setTzeroId(String tzeroId) {
		this.tzeroId = tzeroId;
	}

	/**
	 * @return the tzeroTransactions
	 */
	public Boolean getTzeroTransactions() {
		// Returns null when the flag was never set or was absent from the message.
		return tzeroTransactions;
	}

	/**
	 * @param tzeroTransactions the tzeroTransactions to set
	 */
	public void setTzeroTransactions(Boolean tzeroTransactions) {
		this.tzeroTransactions = tzeroTransactions;
	}

	/**
	 * @return the latestTransactions
	 */
	public Boolean getLatestTransactions() {
		return latestTransactions;
	}

	/**
	 * @param latestTransactions the latestTransactions to set
	 */
	public void setLatestTransactions(Boolean latestTransactions) {
		this.latestTransactions = latestTransactions;
	}

	/**
	 * @return the status
	 */
	public List getStatus() {
		// Returns the raw List. After populate, its elements are DtccStatusEnum values.
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(List status) {
		// No element check is made here. toMessageAdapter passes this list straight to
		// setLabeledEnumList.
		this.status = status;
	}

	/**
	 * @return the warehouseStatus
	 */
	public WarehouseStatusEnum getWarehouseStatus() {
		return warehouseStatus;
	}

	/**
	 * @param warehouseStatus the warehouseStatus to set
	 */
	public void setWarehouseStatus(WarehouseStatusEnum warehouseStatus) {
		this.warehouseStatus = warehouseStatus;
	}

	/**
	 * @return the myLegalEntities
	 */
	public Collection getMyLegalEntities() {
		return myLegalEntities;
	}

	/**
	 * @param myLegalEntities the myLegalEntities to set
	 */
	public void setMyLegalEntities(Collection myLegalEntities) {
		this.myLegalEntities = myLegalEntities;
	}

	/**
	 * @return the counterpartyLegalEntities
	 */
	public Collection getCounterpartyLegalEntities() {
		return counterpartyLegalEntities;
	}

	/**
	 * @param counterpartyLegalEntities the counterpartyLegalEntities to set
	 */
	public void setCounterpartyLegalEntities(Collection counterpartyLegalEntities) {
		this.counterpartyLegalEntities = counterpartyLegalEntities;
	}

	/**
	 * @return the counterpartyRole
	 */
	public TransactionRoleEnum getCounterpartyRole() {
		return counterpartyRole;
	}

	/**
	 * @param counterpartyRole the counterpartyRole to set
	 */
	public void setCounterpartyRole(TransactionRoleEnum counterpartyRole) {
		this.counterpartyRole = counterpartyRole;
	}

	/**
	 * @return the startTradeDate
	 */
	public Date getStartTradeDate() {
		// Together with endTradeDate this forms a date range. Nothing here checks that the start
		// comes before the end or that both are present.
		return startTradeDate;
	}

	/**
	 * @param startTradeDate the startTradeDate to set
	 */
	public void setStartTradeDate(Date startTradeDate) {
		this.startTradeDate = startTradeDate;
	}

	/**
	 * @return the endTradeDate
	 */
	public Date getEndTradeDate() {
		return endTradeDate;
	}

	/**
	 * @param endTradeDate the endTradeDate to set
	 */
	public void setEndTradeDate(Date endTradeDate) {
		this.endTradeDate = endTradeDate;
	}

	/**
	 * @return the entityNameMatchMode
	 */
	public StringMatchMode getEntityNameMatchMode() {
		// Returned as stored. Nothing in this class links it to entityName when reading or
		// writing.
		return entityNameMatchMode;
	}

	/**
	 * @param entityNameMatchMode the entityNameMatchMode to set
	 */
	public void setEntityNameMatchMode(StringMatchMode entityNameMatchMode) {
		this.entityNameMatchMode = entityNameMatchMode;
	}

	/**
	 * @return the entityName
	 */
	public String getEntityName() {
		return entityName;
	}

	/**
	 * @param entityName the entityName to set
	 */
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	/**
	 * @return the entityId
	 */
	public String getEntityId() {
		return entityId;
	}

	/**
	 * @param entityId the entityId to set
	 */
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
	
	/**
	 * @return the transactionType
	 */
	public DtccTransactionTypeEnum getTransactionType() {
		return transactionType;
	}

	/**
	 * @param transactionType the transactionType to set
	 */
	public void setTransactionType(DtccTransactionTypeEnum transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * @return the instrumentId
	 */
	public String getInstrumentId() {
		return instrumentId;
	}

	/**
	 * @param instrumentId the instrumentId to set
	 */
	public void setInstrumentId(String instrumentId) {
		this.instrumentId = instrumentId;
	}

	/**
	 * @return the isdaTransactionTypes
	 */
	public Collection getIsdaTransactionTypes() {
		return isdaTransactionTypes;
	}

	/**
	 * @param isdaTransactionTypes the isdaTransactionTypes to set
	 */
	public void setIsdaTransactionTypes(Collection isdaTransactionTypes) {
		this.isdaTransactionTypes = isdaTransactionTypes;
	}

	/**
	 * @return the obligationSector
	 */
	public Collection getObligationSector() {
		return obligationSector;
	}

	/**
	 * @param obligationSector the obligationSector to set
	 */
	public void setObligationSector(Collection obligationSector) {
		this.obligationSector = obligationSector;
	}

	/**
	 * @return the referenceObligationType
	 */
	public Collection getReferenceObligationType() {
		return referenceObligationType;
	}

	/**
	 * @param referenceObligationType the referenceObligationType to set
	 */
	public void setReferenceObligationType(Collection referenceObligationType) {
		this.referenceObligationType = referenceObligationType;
	}
	
	/**
	 * @return the dtccMessageId
	 */
	public Long getDtccMessageId() {
		// Returns null when no message id was set.
		return dtccMessageId;
	}

	/**
	 * @param dtccMessageId the dtccMessageId to set
	 */
	public void setDtccMessageId(Long dtccMessageId) {
		this.dtccMessageId = dtccMessageId;
	}

	/**
	 * @return the findCompare
	 */
	public Boolean getFindCompare() {
		return findCompare;
	}

	/**
	 * @param findCompare the findCompare to set
	 */
	public void setFindCompare(Boolean findCompare) {
		this.findCompare = findCompare;
	}

	/**
	 * @return the equityInstrumentId
	 */
	public String getEquityInstrumentId() {
		return equityInstrumentId;
	}

	/**
	 * @param equityInstrumentId the equityInstrumentId to set
	 */
	public void setEquityInstrumentId(String equityInstrumentId) {
		this.equityInstrumentId = equityInstrumentId;
	}

	/**
	 * @return the exchange
	 */
	public String getExchange() {
		return exchange;
	}

	/**
	 * @param exchange the exchange to set
	 */
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	/**
	 * @return the notionalCurrency
	 */
	public Currency getNotionalCurrency() {
		return notionalCurrency;
	}

	/**
	 * @param notionalCurrency the notionalCurrency to set
	 */
	public void setNotionalCurrency(Currency notionalCurrency) {
		this.notionalCurrency = notionalCurrency;
	}

	/**
	 * @return the floatingRateOption
	 */
	public String getFloatingRateOption() {
		return floatingRateOption;
	}

	/**
	 * @param floatingRateOption the floatingRateOption to set
	 */
	public void setFloatingRateOption(String floatingRateOption) {
		this.floatingRateOption = floatingRateOption;
	}
	

	/**
	 * @return the superId
	 */
	public String getSuperId() {
		return superId;
	}

	/**
	 * @param superId the superId to set
	 */
	public void setSuperId(String superId) {
		// Stored under the mixed-case SUPER_ID key when written.
		this.superId = superId;
	}

	/**
	 * Replaces every field of this class from the reader, in addition to the parent state handled
	 * by super.populate.
	 */
	@Override
	public void populate(MessageableReader reader) {
		// The parent's fields are read first. Only then does this class assign its own fields,
		// each looked up by its key constant.
		super.populate(reader);
		// Every field is overwritten here, even when its key is absent from the message, so an
		// earlier value does not survive unless the reader returns it.
		this.dtccTri = reader.getString(DTCCTRI);
	    this.dealRefId = reader.getString(DEALREFID);
	    // The Collection fields take the list that getSerializableList returns for the key.
	    this.myIds = reader.getSerializableList(MYIDS);
	    this.counterpartyIds = reader.getSerializableList(COUNTERPARTYIDS);
	    this.tzeroId = reader.getString(TZEROID);
	    this.tzeroTransactions = reader.getBoolean(TZEROTRANSACTIONS);
	    this.latestTransactions = reader.getBoolean(LATESTTRANSACTIONS);
	    // The enum class is passed in so the reader can turn labels back into DtccStatusEnum
	    // values. toMessageAdapter writes the same list with setLabeledEnumList.
	    this.status = reader.getLabeledEnumList(STATUS, DtccStatusEnum.class);
	    this.warehouseStatus = reader.getLabeledEnum(WAREHOUSESTATUS, WarehouseStatusEnum.class);
	    this.myLegalEntities = reader.getSerializableList(MYLEGALENTITIES);
	    this.counterpartyLegalEntities = reader.getSerializableList(COUNTERPARTYLEGALENTITIES);
	    this.counterpartyRole = reader.getLabeledEnum(COUNTERPARTYROLE, TransactionRoleEnum.class);
	    // Both dates are parsed from the string form that setDateAsString produced.
	    this.startTradeDate = reader.getDateFromString(STARTTRADEDATE);
	    this.endTradeDate = reader.getDateFromString(ENDTRADEDATE);
	    this.entityNameMatchMode = reader.getLabeledEnum(ENTITYNAMEMATCHMODE, StringMatchMode.class);
	    this.entityName = reader.getString(ENTITYNAME);
	    this.entityId = reader.getString(ENTITYID);
	    this.instrumentId = reader.getString(INSTRUMENTID);
	    this.transactionType = reader.getLabeledEnum(TRANSACTIONTYPE, DtccTransactionTypeEnum.class);
	    this.isdaTransactionTypes = reader.getSerializableList(ISDATRANSACTIONTYPES);
	    this.obligationSector = reader.getSerializableList(OBLIGATIONSECTOR);
	    this.referenceObligationType = reader.getSerializableList(REFERENCEOBLIGATIONTYPE);
	    this.findCompare = reader.getBoolean(FINDCOMPARE);
	    // Read with getLong into the nullable Long field.
	    this.dtccMessageId = reader.getLong(DTCCMESSAGEID);
	    this.equityInstrumentId = reader.getString(EQUITY_INSTRUMENTID);
	    this.exchange = reader.getString(EXCHANGE);
	    this.floatingRateOption = reader.getString(FLOATING_RATE_OPTION);
	    this.notionalCurrency = reader.getLabeledEnum(NOTIONAL_CURRENCY, Currency.class);
	    // productType is read last here but written third in toMessageAdapter. Every value is
	    // fetched by its own key constant.
	    this.productType = reader.getSerializableList(PRODUCTTYPE);
	    // Read under the mixed-case "superId" key, matching the write in toMessageAdapter.
	    this.superId = reader.getString(SUPER_ID);
	}

	/**
	 * Writes the parent's fields and then this class's fields, using the same key constants
	 * populate reads, so a message written here can be read back by populate.
	 */
	@Override
	public void toMessageAdapter(MessageableWriter adapter) {
		// The parent writes first, so its paged and audit entries come before this class's entries
		// in the writer.
		super.toMessageAdapter(adapter);		
		adapter.setString(DTCCTRI, dtccTri);
		adapter.setString(DEALREFID, dealRefId);
		// productType and the other raw collections are passed to setSerializeableCollection
		// exactly as stored.
		adapter.setSerializeableCollection(PRODUCTTYPE, productType);
		adapter.setSerializeableCollection(MYIDS, myIds);
		adapter.setSerializeableCollection(COUNTERPARTYIDS, counterpartyIds);
		adapter.setString(TZEROID, tzeroId);
		adapter.setBoolean(TZEROTRANSACTIONS, tzeroTransactions);
		adapter.setBoolean(LATESTTRANSACTIONS, latestTransactions);
		// The labeled-enum form here must match the getLabeledEnumList call in populate so the
		// statuses come back as DtccStatusEnum values.
		adapter.setLabeledEnumList(STATUS, status);
		adapter.setLabeledEnum(WAREHOUSESTATUS, warehouseStatus);
		adapter.setSerializeableCollection(MYLEGALENTITIES, myLegalEntities);
		adapter.setSerializeableCollection(COUNTERPARTYLEGALENTITIES, counterpartyLegalEntities);
		adapter.setLabeledEnum(COUNTERPARTYROLE, counterpartyRole);
		// Each date is turned into a string, and getDateFromString in populate parses that string
		// back.
		adapter.setDateAsString(STARTTRADEDATE, startTradeDate);
		adapter.setDateAsString(ENDTRADEDATE, endTradeDate);
		adapter.setLabeledEnum(ENTITYNAMEMATCHMODE, entityNameMatchMode);
		adapter.setString(ENTITYNAME, entityName);
		adapter.setString(ENTITYID, entityId);
		adapter.setString(INSTRUMENTID, instrumentId);
		adapter.setLabeledEnum(TRANSACTIONTYPE, transactionType);
		adapter.setSerializeableCollection(ISDATRANSACTIONTYPES, isdaTransactionTypes);
		adapter.setSerializeableCollection(OBLIGATIONSECTOR, obligationSector);
		adapter.setSerializeableCollection(REFERENCEOBLIGATIONTYPE, referenceObligationType);
		// Written with setBoolean from the nullable Boolean field, the same as the two transaction
		// flags above.
		adapter.setBoolean(FINDCOMPARE, findCompare);
		// Written under DTCCMESSAGEID and read back in populate with getLong.
		adapter.setLong(DTCCMESSAGEID, dtccMessageId);
		adapter.setString(EQUITY_INSTRUMENTID, equityInstrumentId);
		adapter.setString(EXCHANGE, exchange);
		adapter.setString(FLOATING_RATE_OPTION, floatingRateOption);
		// The currency is written as a labeled enum, and populate reads it back with
		// getLabeledEnum using Currency.class.
		adapter.setLabeledEnum(NOTIONAL_CURRENCY, notionalCurrency);
		// Written last, under the mixed-case key that populate reads.
		adapter.setString(SUPER_ID, superId);
	}	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Spring's ToStringCreator builds the text, and each append call below adds one name and
		// value pair.
		ToStringCreator c = new ToStringCreator(this);
		// Each check skips a null field, so the output shows only the criteria that are set, in
		// the same order as these lines.
		if (dtccTri != null) {c.append("dtccTri", dtccTri);}
	    if (dealRefId != null) {c.append("dealRefId", dealRefId);}
	    // The collections are appended as objects, so their own toString decides how their
	    // elements appear.
	    if (productType != null) {c.append("productType", productType);}
	    if (myIds != null) {c.append("myIds", myIds);}
	    if (counterpartyIds != null) {c.append("counterpartyIds", counterpartyIds);}
	    if (tzeroId != null) {c.append("tzeroId", tzeroId);}
	    if (tzeroTransactions != null) {c.append("tzeroTransactions", tzeroTransactions);}
	    if (latestTransactions != null) {c.append("latestTransactions", latestTransactions);}
	    if (status != null) {c.append("status", status);}
	    if (warehouseStatus != null) {c.append("warehouseStatus", warehouseStatus);}
	    if (myLegalEntities != null) {c.append("myLegalEntities", myLegalEntities);}
	    if (counterpartyLegalEntities != null) {c.append("counterpartyLegalEntities", counterpartyLegalEntities);}
	    if (counterpartyRole != null) {c.append("counterpartyRole", counterpartyRole);}
	    if (startTradeDate != null) {c.append("startTradeDate", startTradeDate);}
	    if (endTradeDate != null) {c.append("endTradeDate", endTradeDate);}
	    if (entityNameMatchMode != null) {c.append("entityNameMatchMode", entityNameMatchMode);}
	    if (entityName != null) {c.append("entityName", entityName);}
	    if (entityId != null) {c.append("entityId", entityId);}
	    if (instrumentId != null) {c.append("instrumentId", instrumentId);}
	    if (transactionType != null) {c.append("transactionType", transactionType);}
	    if (isdaTransactionTypes != null) {c.append("isdaTransactionTypes", isdaTransactionTypes);}
	    // The fields after referenceObligationType, apart from superId, have no append line here:
	    // findCompare, dtccMessageId, and the four instrument fields are left out of the output.
	    if (obligationSector != null) {c.append("obligationSector", obligationSector);}
	    if (referenceObligationType != null) {c.append("referenceObligationType", referenceObligationType);}
	    // superId is printed only when it is not null.
	    if (superId != null) {c.append("superId", superId);}
	    // The parent's toString result is appended as one value at the end, so the inherited paged
	    // and audit state comes after this class's fields.
	    c.append(super.toString());
		return c.toString();
	}

}
