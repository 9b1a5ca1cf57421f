/*
 * Holds a set of optional query criteria (created, modified, trade and clearing-cycle date bounds;
 * collections of ids, names and enum values; paging and limit settings; several Boolean flags) and
 * moves them to and from a keyed message. Setters fill the fields. toMessageAdapter writes each
 * criterion under its string key with a type-specific writer call, skipping some collections when
 * null or empty. populate reads every key back through the matching setter. The key constants are
 * the contract between those two methods, so a key and its writer and reader calls must change
 * together, and toString renders only the criteria that are set.
 */
package com.valrivik.api.java.terms;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.DealState;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.transactions.TransactionState;
import com.valrivik.shared.enumtype.ClearingStatusEnum;
import com.valrivik.shared.enumtype.ConfirmationStatusEnum;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.DealTypeEnum;
import com.valrivik.shared.enumtype.TransactionTypeEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.springframework.core.enums.LabeledEnum;
import org.springframework.core.enums.StringCodedLabeledEnum;
import org.springframework.core.style.ToStringCreator;
import org.springframework.util.CollectionUtils;

/**
 * Every field may hold null, and no setter checks ranges or order, so an end date before its start
 * date or a negative page is stored as given. amountGreaterThanZero is the only field given a
 * default value.
 */
public class FilterTermsImpl implements FilterTerms, Messageable {

	public static final String NULL = "<null>";

	/**
	 * Passed as an extra argument to five of the seven labeled-enum reads in populate; its code
	 * and label are both the same text that EXCLUDE_FILTER_STR holds.
	 */
	public static final LabeledEnum EXCLUDE_FILTER_ENUM = new StringCodedLabeledEnum("EXCLUDE_FILTER", "EXCLUDE_FILTER");
	public static final String EXCLUDE_FILTER_STR = "EXCLUDE_FILTER";

	/**
	 * Message keys: toMessageAdapter writes and populate reads each criterion under one of these
	 * names, so changing a value means a message written under the old text is no longer read into
	 * that field.
	 */
	public static final String STARTCREATEDDATE = "STARTCREATEDDATE";
	public static final String ENDCREATEDDATE = "ENDCREATEDDATE";
	public static final String STARTMODIFIEDDATE = "STARTMODIFIEDDATE";
	public static final String ENDMODIFIEDDATE = "ENDMODIFIEDDATE";
	public static final String STARTTRADEDATE = "STARTTRADEDATE";
	public static final String ENDTRADEDATE = "ENDTRADEDATE";
	public static final String TRANSACTIONSTATE = "TRANSACTIONSTATE";
	public static final String DEALSTATE = "DEALSTATE";
	public static final String REFDATAIDS = "REFDATAIDS";
	public static final String LEGALENTITIES = "LEGALENTITIES";
	public static final String TIMEOUT = "TIMEOUT";
	public static final String MAXNBRTRANSACTIONS = "MAXNBRTRANSACTIONS";
	public static final String PAGE = "PAGE";
	public static final String BLOCKREFERENCEIDS = "BLOCKREFERENCEIDS";
	public static final String MYID = "MYID";
	public static final String ID = "ID";
	public static final String COUNTERPARTYID = "COUNTERPARTYID";
	public static final String TRANSACTIONTYPE = "TRANSACTIONTYPE";
	public static final String DEALTYPE = "DEALTYPE";
	public static final String REFERENCENAME = "REFERENCENAME";
	public static final String INSTITUTIONNAME = "INSTITUTIONNAME";
	public static final String ISDATRANSACTIONTYPE = "ISDATRANSACTIONTYPE";
	public static final String CURRENCY = "CURRENCY";
	public static final String TICKER = "TICKER";
	public static final String BOOK = "BOOK";
	public static final String DEALSOURCE = "DEALSOURCE";
	public static final String AMOUNTGREATERTHANZERO = "AMOUNTGREATERTHANZERO";
	public static final String CONFIRMATIONSTATUS = "CONFIRMATIONSTATUS";
	public static final String ROWCOUNT = "ROWCOUNT";
	/**
	 * The keys from here on are camelCase, unlike the upper-case ones above; the exact text is
	 * what goes into the message and must match between the writer and reader calls.
	 */
	public static final String SOURCEDEALIDS = "sourceDealIds";
	public static final String DESK_ID = "deskId";
	public static final String BLOCK_ID = "blockId";
	public static final String CLEARING_STATUS = "clearingStatus";
	public static final String START_CLEARING_CYCLE_DATE = "startClearingCycleDate";
	public static final String END_CLEARING_CYCLE_DATE = "endClearingCycleDate";
	public static final String INCLUDE_CLEAR_TRADE = "includeClearTrades";
	public static final String ENTITYID = "entityId";
	public static final String OBLIGATIONID = "obligationId";

	/**
	 * Package-visible fields, so code in the same package can read or assign them without going
	 * through the accessors.
	 */
	Date startCreatedDate;
	Date endCreatedDate;
	Date startModifiedDate;
	Date endModifiedDate;
	Date startTradeDate;
	Date endTradeDate;
	/**
	 * Raw collections, so element types are not checked here; toMessageAdapter sends the state,
	 * type, currency, confirmation and clearing collections as labeled-enum lists and the others
	 * as serializable lists.
	 */
	Collection transactionState;
	Collection dealState;
	Collection refDataIds;
	Collection legalEntities;
	Integer timeout;
	Integer maxNbrTransactions;
	Integer page;
	Collection blockRefIds;
	Collection myId;
	Collection id;
	Collection counterpartyId;
	Collection transactionType;
	Collection dealType;
	Collection referenceName;
	Collection institutionName;
	Collection ISDATransactionType;
	Collection currency;
	Collection ticker;
	/**
	 * dealSource and sourceDealIds are the only collections typed as String collections; the rest
	 * are raw.
	 */
	Collection<String> dealSource;
	Collection confirmationStatus;
	Collection book;
	Boolean rowCount;
	Collection deskId;
	Collection blockId;
	Collection clearingStatus;
	Date startClearingCycleDate;
	Date endClearingCycleDate;
	Boolean includeClearTrades;
	/**
	 * The two single-string criteria, written with setString rather than as lists.
	 */
	private String entityId;
	private String obligationId;
	Collection<String> sourceDealIds;
	/**
	 * Defaults to FALSE, so a fresh instance writes and prints this flag even when nothing was
	 * set; populate replaces the default with whatever the reader returns for its key.
	 */
	private Boolean amountGreaterThanZero = Boolean.FALSE;

	/**
	 * @return the startCreatedDate
	 */
	public Date getStartCreatedDate() {
		return startCreatedDate;
	}

	/**
	 * @param startCreatedDate
	 *            the startCreatedDate to set
	 */
	public void setStartCreatedDate(Date startCreatedDate) {
		this.startCreatedDate = startCreatedDate;
	}

	/**
	 * @return the endCreatedDate
	 */
	public Date getEndCreatedDate() {
		return endCreatedDate;
	}

	/**
	 * @param endCreatedDate
	 *            the endCreatedDate to set
	 */
	public void setEndCreatedDate(Date endCreatedDate) {
		this.endCreatedDate = endCreatedDate;
	}

	/**
	 * @return the startModifiedDate
	 */
	public Date getStartModifiedDate() {
		return startModifiedDate;
	}

	/**
	 * @param startModifiedDate
	 *            the startModifiedDate to set
	 */
	public void setStartModifiedDate(Date startModifiedDate) {
		this.startModifiedDate = startModifiedDate;
	}

	/**
	 * @return the endModifiedDate
	 */
	public Date getEndModifiedDate() {
		return endModifiedDate;
	}

	/**
	 * @param endModifiedDate
	 *            the endModifiedDate to set
	 */
	public void setEndModifiedDate(Date endModifiedDate) {
		this.endModifiedDate = endModifiedDate;
	}

	/**
	 * @return the startTradeDate
	 */
	public Date getStartTradeDate() {
		return startTradeDate;
	}

	/**
	 * @param startTradeDate
	 *            the startTradeDate to set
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
	 * @param endTradeDate
	 *            the endTradeDate to set
	 */
	public void setEndTradeDate(Date endTradeDate) {
		this.endTradeDate = endTradeDate;
	}

	/**
	 * @return the transactionState
	 */
	public Collection getTransactionState() {
		return transactionState;
	}

	/**
	 * @param transactionState
	 *            the transactionState to set
	 */
	public void setTransactionState(Collection transactionState) {
		this.transactionState = transactionState;
	}

	/**
	 * @return the dealState
	 */
	public Collection getDealState() {
		return dealState;
	}

	/**
	 * @param dealState
	 *            the dealState to set
	 */
	public void setDealState(Collection dealState) {
		this.dealState = dealState;
	}

	/**
	 * @return the refDataId
	 */
	public Collection getRefDataId() {
		// getRefDataId/setRefDataId and getRefDataIds/setRefDataIds share the refDataIds field, so
		// a change through either pair is seen by the other; populate fills it through
		// setRefDataId.
		return refDataIds;
	}

	/**
	 * @param refDataIds
	 *            the refDataId to set
	 */
	public void setRefDataId(Collection refDataIds) {
		this.refDataIds = refDataIds;
	}

	/**
	 * @return the Legal Entities
	 */
	public Collection getCounterPartyLegalEntity() {
		// getCounterPartyLegalEntity and getLegalEntities both expose the same legalEntities
		// field, and likewise for their setters.
		return legalEntities;
	}

	/**
	 * @param legalEntities
	 *            the legalEntities to set
	 */
	public void setCounterPartyLegalEntity(Collection legalEntities) {
		this.legalEntities = legalEntities;
	}

	/**
	 * @return the timeout
	 */
	public Integer getTimeout() {
		return timeout;
	}

	/**
	 * @param timeout
	 *            the timeout to set
	 */
	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}

	/**
	 * @return the maxNbrTransactions
	 */
	public Integer getMaxNbrTransactions() {
		return maxNbrTransactions;
	}

	/**
	 * @param maxNbrTransactions
	 *            the maxNbrTransactions to set
	 */
	public void setMaxNbrTransactions(Integer maxNbrTransactions) {
		this.maxNbrTransactions = maxNbrTransactions;
	}

	/**
	 * @return the page
	 */
	public Integer getPage() {
		return page;
	}

	/**
	 * @param page
	 *            the page to set
	 */
	public void setPage(Integer page) {
		this.page = page;
	}

	/**
	 * @return the blockRefIds
	 */
	public Collection getBlockRefIds() {
		return blockRefIds;
	}

	/**
	 * @param blockRefIds
	 *            the blockRefIds to set
	 */
	public void setBlockRefIds(Collection blockRefIds) {
		this.blockRefIds = blockRefIds;
	}

	/**
	 * @return the refDataIds
	 */
	public Collection getRefDataIds() {
		return refDataIds;
	}

	/**
	 * @param refDataIds
	 *            the refDataIds to set
	 */
	public void setRefDataIds(Collection refDataIds) {
		this.refDataIds = refDataIds;
	}

	/**
	 * @return the legalEntity
	 */
	public Collection getLegalEntities() {
		return legalEntities;
	}

	/**
	 * @param legalEntity
	 *            the legalEntity to set
	 */
	public void setLegalEntities(Collection legalEntity) {
		this.legalEntities = legalEntity;
	}

	/**
	 * @return the MyId
	 */
	public Collection getMyId() {
		return myId;
	}

	/**
	 * @param myId
	 *            the myId to set
	 */
	public void setMyId(Collection myId) {
		this.myId = myId;
	}

	/**
	 * @return the id
	 */
	public Collection getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Collection id) {
		this.id = id;
	}

	/**
	 * @param counterpartyId
	 *            the counterpartyId to set
	 */
	public void setCounterpartyId(Collection counterpartyId) {
		this.counterpartyId = counterpartyId;
	}

	public Collection getCounterpartyId() {
		return counterpartyId;
	}

	/**
	 * @return the transactionType
	 */
	public Collection getTransactionType() {
		return transactionType;
	}

	/**
	 * @param transactionType
	 *            the transactionType to set
	 */
	public void setTransactionType(Collection transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * @return the dealType
	 */
	public Collection getDealType() {
		return dealType;
	}

	/**
	 * @param dealType
	 *            the dealType to set
	 */
	public void setDealType(Collection dealType) {
		this.dealType = dealType;
	}

	/**
	 * @return the referenceName
	 */
	public Collection getReferenceName() {
		return referenceName;
	}

	/**
	 * @param referenceName
	 *            the referenceName to set
	 */
	public void setReferenceName(Collection referenceName) {
		this.referenceName = referenceName;
	}

	/**
	 * @return the institutionName
	 */
	public Collection getInstitutionName() {
		return institutionName;
	}

	/**
	 * @param institutionName
	 *            the institutionName to set
	 */
	public void setInstitutionName(Collection institutionName) {
		this.institutionName = institutionName;
	}

	/**
	 * @return the ISDATransactionType
	 */
	public Collection getISDATransactionType() {
		return ISDATransactionType;
	}

	/**
	 * @param iSDATransactionType
	 *            the iSDATransactionType to set
	 */
	public void setISDATransactionType(Collection iSDATransactionType) {
		// No this. prefix is needed because the parameter starts with a lower-case i and so does
		// not shadow the field.
		ISDATransactionType = iSDATransactionType;
	}

	/**
	 * @return the currency
	 */
	public Collection getCurrency() {
		return currency;
	}

	/**
	 * @param currency
	 *            the currency to set
	 */
	public void setCurrency(Collection currency) {
		this.currency = currency;
	}

	/**
	 * @return the ticker
	 */
	public Collection getTicker() {
		return ticker;
	}

	/**
	 * @param ticker
	 *            the ticker to set
	 */
	public void setTicker(Collection ticker) {
		this.ticker = ticker;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getObligationId() {
		return obligationId;
	}

	public void setObligationId(String obligationId) {
		this.obligationId = obligationId;
	}

	/**
	 * @see Messageable#toMessageAdapter
	 */
	public void toMessageAdapter(MessageableWriter writer) {

		// Created and modified dates go through setDate and are read back with getDate, while the
		// trade dates below use the string form, so each write call must stay paired with its read
		// counterpart in populate.
		writer.setDate(STARTCREATEDDATE, startCreatedDate);
		writer.setDate(ENDCREATEDDATE, endCreatedDate);
		writer.setDate(STARTMODIFIEDDATE, startModifiedDate);
		writer.setDate(ENDMODIFIEDDATE, endModifiedDate);
		writer.setDateAsString(STARTTRADEDATE, startTradeDate);
		writer.setDateAsString(ENDTRADEDATE, endTradeDate);
		// Enum collections are handed to the writer as they are, null included, while most other
		// collections are copied into a new ArrayList first.
		writer.setLabeledEnumList(TRANSACTIONSTATE, transactionState);
		writer.setLabeledEnumList(DEALSTATE, dealState);

		// Only null is skipped here; an empty collection passes this check and is written as an
		// empty list, unlike the CollectionUtils.isEmpty checks further down, which skip empty
		// ones too. Example: refDataIds set to an empty list still writes REFDATAIDS, whereas
		// dealSource set to an empty list writes no DEALSOURCE entry.
		if (refDataIds != null) {
			// new ArrayList makes a shallow copy, so the writer receives a List holding the same
			// elements rather than the field's own collection, whatever concrete type that is.
			writer.setSerializableList(REFDATAIDS, new ArrayList<>(refDataIds));
		}
		if (legalEntities != null) {
			writer.setSerializableList(LEGALENTITIES, new ArrayList<>(legalEntities));
		}
		// The integer calls are made even when the value is null, and nothing here checks timeout,
		// maxNbrTransactions or page for range.
		writer.setInteger(TIMEOUT, timeout);
		writer.setInteger(MAXNBRTRANSACTIONS, maxNbrTransactions);
		writer.setInteger(PAGE, page);
		if (blockRefIds != null) {
			writer.setSerializableList(BLOCKREFERENCEIDS, new ArrayList<>(blockRefIds));
		}
		if (myId != null) {
			writer.setSerializableList(MYID, new ArrayList<>(myId));
		}
		if (id != null) {
			writer.setSerializableList(ID, new ArrayList<>(id));
		}
		if (counterpartyId != null) {
			writer.setSerializableList(COUNTERPARTYID, new ArrayList<>(counterpartyId));
		}
		// Transaction and deal types go out as labeled-enum lists, unlike the id and name
		// collections written around them.
		writer.setLabeledEnumList(TRANSACTIONTYPE, transactionType);
		writer.setLabeledEnumList(DEALTYPE, dealType);
		if (referenceName != null) {
			writer.setSerializableList(REFERENCENAME, new ArrayList<>(referenceName));
		}
		if (institutionName != null) {
			writer.setSerializableList(INSTITUTIONNAME, new ArrayList<>(institutionName));
		}
		if (ticker != null) {
			writer.setSerializableList(TICKER, new ArrayList<>(ticker));
		}
		// ISDATransactionType is written as a serializable list, not a labeled-enum list, and
		// populate reads it back with getSerializableList to match.
		if (ISDATransactionType != null) {
			writer.setSerializableList(ISDATRANSACTIONTYPE, new ArrayList<>(ISDATransactionType));
		}
		writer.setLabeledEnumList(CURRENCY, currency);
		// From here on, dealSource, book, deskId, blockId, clearingStatus and sourceDealIds are
		// written only when they are non-null and non-empty.
		if (!CollectionUtils.isEmpty(dealSource)) {
			writer.setSerializableList(DEALSOURCE, new ArrayList<>(dealSource));
		}
		if (!CollectionUtils.isEmpty(book)) {
			writer.setSerializableList(BOOK, new ArrayList<>(book));
		}
		// The three Boolean flags are passed straight through, null included.
		writer.setBoolean(AMOUNTGREATERTHANZERO, amountGreaterThanZero);
		writer.setBoolean(ROWCOUNT, rowCount);
		writer.setBoolean(INCLUDE_CLEAR_TRADE, includeClearTrades);
		writer.setLabeledEnumList(CONFIRMATIONSTATUS, confirmationStatus);
		if (!CollectionUtils.isEmpty(deskId)) {
			writer.setSerializableList(DESK_ID, new ArrayList<>(deskId));
		}
		if (!CollectionUtils.isEmpty(blockId)) {
			writer.setSerializableList(BLOCK_ID, new ArrayList<>(blockId));
		}
		if (!CollectionUtils.isEmpty(clearingStatus)) {
			// clearingStatus is the only labeled-enum list that is copied into a new ArrayList and
			// the only one skipped when empty.
			writer.setLabeledEnumList(CLEARING_STATUS, new ArrayList<>(clearingStatus));
		}
		// Clearing-cycle dates use setDate like the created and modified dates, not the string
		// form used for the trade dates.
		writer.setDate(START_CLEARING_CYCLE_DATE, startClearingCycleDate);
		writer.setDate(END_CLEARING_CYCLE_DATE, endClearingCycleDate);
		// entityId and obligationId are passed as plain strings, null included.
		writer.setString(ENTITYID, entityId);
		writer.setString(OBLIGATIONID, obligationId);
		if (!CollectionUtils.isEmpty(sourceDealIds)) {
			writer.setSerializableList(SOURCEDEALIDS, new ArrayList<>(sourceDealIds));
		}
	}

	/**
	 * @see Messageable#populate
	 */
	public void populate(MessageableReader reader) {
		// Every one of the fields is assigned from the reader through its setter, so populate
		// overwrites all earlier state on this instance rather than merging with it, including the
		// FALSE default of amountGreaterThanZero.
		setStartCreatedDate(reader.getDate(STARTCREATEDDATE));
		setEndCreatedDate(reader.getDate(ENDCREATEDDATE));
		setStartModifiedDate(reader.getDate(STARTMODIFIEDDATE));
		setEndModifiedDate(reader.getDate(ENDMODIFIEDDATE));
		// Trade dates are read from their string form, matching the setDateAsString calls in
		// toMessageAdapter.
		setStartTradeDate(reader.getDateFromString(STARTTRADEDATE));
		setEndTradeDate(reader.getDateFromString(ENDTRADEDATE));
		// Each labeled-enum read names an enum class for its key, here TransactionState for
		// TRANSACTIONSTATE, and passes EXCLUDE_FILTER_ENUM as an extra argument.
		setTransactionState(reader.getLabeledEnumList(TRANSACTIONSTATE, TransactionState.class, EXCLUDE_FILTER_ENUM));
		setDealState(reader.getLabeledEnumList(DEALSTATE, DealState.class, EXCLUDE_FILTER_ENUM));
		// Read as a serializable list, matching how toMessageAdapter writes ISDATRANSACTIONTYPE.
		setISDATransactionType(reader.getSerializableList(ISDATRANSACTIONTYPE));
		setCurrency(reader.getLabeledEnumList(CURRENCY, Currency.class, EXCLUDE_FILTER_ENUM));
		setRefDataId(reader.getSerializableList(REFDATAIDS));
		setCounterPartyLegalEntity(reader.getSerializableList(LEGALENTITIES));
		setTimeout(reader.getInteger(TIMEOUT));
		setMaxNbrTransactions(reader.getInteger(MAXNBRTRANSACTIONS));
		setPage(reader.getInteger(PAGE));
		setBlockRefIds(reader.getSerializableList(BLOCKREFERENCEIDS));
		setMyId(reader.getSerializableList(MYID));
		setId(reader.getSerializableList(ID));
		setCounterpartyId(reader.getSerializableList(COUNTERPARTYID));
		setReferenceName(reader.getSerializableList(REFERENCENAME));
		setInstitutionName(reader.getSerializableList(INSTITUTIONNAME));
		setTicker(reader.getSerializableList(TICKER));
		setTransactionType(
				reader.getLabeledEnumList(FilterTermsImpl.TRANSACTIONTYPE, TransactionTypeEnum.class, EXCLUDE_FILTER_ENUM));
		setDealType(reader.getLabeledEnumList(FilterTermsImpl.DEALTYPE, DealTypeEnum.class, EXCLUDE_FILTER_ENUM));
		setDealSource(reader.getSerializableList(DEALSOURCE));
		setBook(reader.getSerializableList(BOOK));
		setAmountGreaterThanZero(reader.getBoolean(AMOUNTGREATERTHANZERO));
		setRowCount(reader.getBoolean(ROWCOUNT));
		setIncludeClearTrades(reader.getBoolean(INCLUDE_CLEAR_TRADE));
		// Confirmation status and clearing status use the two-argument read without
		// EXCLUDE_FILTER_ENUM.
		setConfirmationStatus(reader.getLabeledEnumList(CONFIRMATIONSTATUS, ConfirmationStatusEnum.class));
		setDeskId(reader.getSerializableList(FilterTermsImpl.DESK_ID));
		setBlockId(reader.getSerializableList(FilterTermsImpl.BLOCK_ID));
		// The clearingStatus key fills the field that is exposed as getClearingHouseStatus.
		setClearingHouseStatus(reader.getLabeledEnumList(FilterTermsImpl.CLEARING_STATUS, ClearingStatusEnum.class));
		setStartClearingCycleDate(reader.getDate(FilterTermsImpl.START_CLEARING_CYCLE_DATE));
		setEndClearingCycleDate(reader.getDate(FilterTermsImpl.END_CLEARING_CYCLE_DATE));
		setEntityId(reader.getString(ENTITYID));
		setObligationId(reader.getString(OBLIGATIONID));
		// The last of the reads; every key written by toMessageAdapter has a matching read in this
		// method.
		setSourceDealIds(reader.getSerializableList(SOURCEDEALIDS));
	}

	public Collection<String> getDealSource() {
		return dealSource;
	}

	public Collection<String> getSourceDealIds() {
		return sourceDealIds;
	}

	public void setSourceDealIds(Collection<String> sourceDealIds) {
		this.sourceDealIds = sourceDealIds;
	}

	public void setDealSource(Collection<String> dealSource) {
		this.dealSource = dealSource;
	}

	public Boolean getAmountGreaterThanZero() {
		return amountGreaterThanZero;
	}

	public void setAmountGreaterThanZero(Boolean amountGreaterThanZero) {
		// Accepts null, which replaces the FALSE default; toString then leaves this flag out.
		this.amountGreaterThanZero = amountGreaterThanZero;
	}

	public Collection getConfirmationStatus() {
		return confirmationStatus;
	}

	public void setConfirmationStatus(Collection confirmationStatus) {
		this.confirmationStatus = confirmationStatus;
	}

	public Collection getBook() {
		return book;
	}

	public void setBook(Collection book) {
		this.book = book;
	}

	public Boolean getRowCount() {
		return rowCount;
	}

	public void setRowCount(Boolean rowcount) {
		this.rowCount = rowcount;
	}

	public Boolean getIncludeClearTrades() {
		return includeClearTrades;
	}

	public void setIncludeClearTrades(Boolean includeClearTrades) {
		this.includeClearTrades = includeClearTrades;
	}

	public Collection getDeskId() {
		return deskId;
	}

	public void setDeskId(Collection deskId) {
		this.deskId = deskId;
	}

	public Collection getBlockId() {
		return blockId;
	}

	public void setBlockId(Collection blockId) {
		this.blockId = blockId;
	}

	public Collection getClearingHouseStatus() {
		// Accessor pair for the clearingStatus field under a different name; populate and
		// toMessageAdapter reach the same field.
		return clearingStatus;
	}

	public void setClearingHouseStatus(Collection clearingStatus) {
		this.clearingStatus = clearingStatus;
	}

	public Date getStartClearingCycleDate() {
		return startClearingCycleDate;
	}

	public void setStartClearingCycleDate(Date startClearingCycleTime) {
		this.startClearingCycleDate = startClearingCycleTime;
	}

	public Date getEndClearingCycleDate() {
		return endClearingCycleDate;
	}

	public void setEndClearingCycleDate(Date endClearingCycleTime) {
		this.endClearingCycleDate = endClearingCycleTime;
	}

	@Override
	public String toString() {
		// Lists only the criteria that are set. Scalars and most collections appear when non-null,
		// while dealSource, book, confirmationStatus, deskId, blockId, clearingStatus and
		// sourceDealIds appear only when non-empty. Example: a new instance with only setPage(2)
		// called lists page and amountGreaterThanZero, the latter because it defaults to FALSE
		// rather than null.
		ToStringCreator t = new ToStringCreator(this);
		if (this.getStartCreatedDate() != null)
			t.append("startCreatedDate", this.getStartCreatedDate());
		if (this.getEndCreatedDate() != null)
			t.append("endCreatedDate", this.getEndCreatedDate());
		if (this.getStartModifiedDate() != null)
			t.append("startModifiedDate", this.getStartModifiedDate());
		if (this.getEndModifiedDate() != null)
			t.append("endModifiedDate", this.getEndModifiedDate());
		if (this.getStartTradeDate() != null)
			t.append("startTradeDate", this.getStartTradeDate());
		if (this.getEndTradeDate() != null)
			t.append("endTradeDate", this.getEndTradeDate());
		if (this.getTransactionState() != null)
			t.append("transactionState", this.getTransactionState());
		if (this.getDealState() != null)
			t.append("dealState", this.getDealState());
		if (this.getRefDataId() != null)
			t.append("refDataIds", this.getRefDataId());
		if (this.getCounterPartyLegalEntity() != null)
			t.append("legalEntities", this.getCounterPartyLegalEntity());
		if (this.getTimeout() != null)
			t.append("timeout", this.getTimeout());
		if (this.getMaxNbrTransactions() != null)
			t.append("maxNbrTransactions", this.getMaxNbrTransactions());
		if (this.getPage() != null)
			t.append("page", this.getPage());
		if (this.getBlockRefIds() != null)
			t.append("blockRefIds", this.getBlockRefIds());
		if (this.getMyId() != null)
			t.append("myId", this.getMyId());
		if (this.getId() != null)
			t.append("id", this.getId());
		if (this.getCounterpartyId() != null)
			t.append("counterpartyId", this.getCounterpartyId());
		if (this.getReferenceName() != null)
			t.append("referenceName", this.getReferenceName());
		if (this.getInstitutionName() != null)
			t.append("institutionName", this.getInstitutionName());
		if (this.getISDATransactionType() != null)
			t.append("ISDATransactionType", this.getISDATransactionType());
		if (this.getCurrency() != null)
			t.append("currency", this.getCurrency());
		if (this.getTicker() != null)
			t.append("ticker", this.getTicker());
		if (this.getTransactionType() != null)
			t.append("transactionType", this.getTransactionType());
		if (this.getDealType() != null)
			t.append("dealType", this.getDealType());
		if (this.getRowCount() != null)
			t.append("rowCount: ", this.getRowCount());
		// An empty dealSource or book is left out here, matching toMessageAdapter, which also
		// skips them when empty.
		if (!CollectionUtils.isEmpty(this.getDealSource()))
			t.append("dealSource", this.getDealSource());
		if (!CollectionUtils.isEmpty(this.getBook()))
			t.append("book", this.getBook());
		if (this.getAmountGreaterThanZero() != null)
			t.append("amountGreaterThanZero", this.getAmountGreaterThanZero());
		if (!CollectionUtils.isEmpty(this.getConfirmationStatus()))
			t.append("confirmationStatus", this.getConfirmationStatus());
		if (this.getIncludeClearTrades() != null)
			t.append("includeClearTrades: ", this.getIncludeClearTrades());
		// These entries read the fields directly and use the key constants as labels, so their
		// labels match the message key text.
		if (!CollectionUtils.isEmpty(deskId))
			t.append(DESK_ID, deskId);
		if (!CollectionUtils.isEmpty(blockId))
			t.append(BLOCK_ID, blockId);
		if (!CollectionUtils.isEmpty(clearingStatus))
			t.append(CLEARING_STATUS, clearingStatus);
		if (startClearingCycleDate != null)
			t.append("startClearingCycleTime", startClearingCycleDate);
		if (endClearingCycleDate != null)
			t.append("endClearingCycleTime", endClearingCycleDate);
		if (this.getEntityId() != null)
			t.append(ENTITYID, this.getEntityId());
		if (this.getObligationId() != null)
			t.append("ObligationId", this.getObligationId());
		if (!CollectionUtils.isEmpty(sourceDealIds))
			t.append(SOURCEDEALIDS, this.getSourceDealIds());
		return t.toString();
	}

}
