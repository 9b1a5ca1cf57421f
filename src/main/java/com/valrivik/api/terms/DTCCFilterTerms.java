/*
 * Declares the criteria for filtering DTCC transaction records as get/set pairs, and extends
 * Messageable and AuditablePagedRequestTerms so the same object also carries what those contracts
 * define. Criteria come in three shapes: single strings and ids, raw Collection or List values
 * whose element type the signatures do not state, and enum, Boolean, Date or Long values. The
 * boxed Boolean and Long types can hold null as well as a value, unlike primitives. Nothing here
 * links one criterion to another, so any combining of criteria happens in implementations.
 */
package com.valrivik.api.terms;

import com.velterio.message.Messageable;
import com.valrivik.shared.enumtype.Currency;
import com.valrivik.shared.enumtype.DtccTransactionTypeEnum;
import com.valrivik.shared.enumtype.StringMatchMode;
import com.valrivik.shared.enumtype.TransactionRoleEnum;
import com.valrivik.shared.enumtype.WarehouseStatusEnum;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface DTCCFilterTerms extends Messageable, AuditablePagedRequestTerms {

	public void setDealRefId(String dealRefId);

	public String getDealRefId();

	/**
	 * The raw Collection leaves the element type unstated, so callers and implementations must
	 * agree on what it holds; the same applies to every other raw Collection and List in this
	 * interface.
	 */
	public void setProductType(Collection productType);

	public Collection getProductType();

	public void setDtccTri(String dtccTri);

	public String getDtccTri();

	public String getSuperId();

	public void setSuperId(String superId);

	public Collection getMyIds();

	public void setMyIds(Collection myIds);

	public Collection getCounterpartyIds();

	public void setCounterpartyIds(Collection counterpartyIds);

	public String getTzeroId();

	public void setTzeroId(String tzeroId);

	/**
	 * Returns a boxed Boolean that may be null, so unboxing it straight into a condition throws
	 * NullPointerException; getLatestTransactions and getFindCompare behave the same way.
	 */
	public Boolean getTzeroTransactions();

	public void setTzeroTransactions(Boolean tzeroTransactions);

	public Boolean getLatestTransactions();

	public void setLatestTransactions(Boolean latestTransactions);

	public List getStatus();

	public void setStatus(List status);

	public WarehouseStatusEnum getWarehouseStatus();

	public void setWarehouseStatus(WarehouseStatusEnum warehouseStatus);

	public Collection getMyLegalEntities();

	public void setMyLegalEntities(Collection myLegalEntities);

	public Collection getCounterpartyLegalEntities();

	public void setCounterpartyLegalEntities(Collection counterpartyLegalEntities);

	public TransactionRoleEnum getCounterpartyRole();

	public void setCounterpartyRole(TransactionRoleEnum counterpartyRole);

	/**
	 * The start date and getEndTradeDate form a trade date range, but the contract does not
	 * require start to be on or before end.
	 */
	public Date getStartTradeDate();

	public void setStartTradeDate(Date startTradeDate);

	public Date getEndTradeDate();

	public void setEndTradeDate(Date endTradeDate);

	/**
	 * The match mode is declared next to getEntityName, but the interface does not tie the two
	 * together.
	 */
	public StringMatchMode getEntityNameMatchMode();

	public void setEntityNameMatchMode(StringMatchMode entityNameMatchMode);

	public String getEntityName();

	public void setEntityName(String entityName);

	public String getEntityId();

	public void setEntityId(String entityId);

	public String getInstrumentId();

	public void setInstrumentId(String instrumentId);

	public DtccTransactionTypeEnum getTransactionType();

	public void setTransactionType(DtccTransactionTypeEnum transactionType);

	public Collection getIsdaTransactionTypes();

	public void setIsdaTransactionTypes(Collection isdaTransactionTypes);

	public void setObligationSector(Collection obligationSector);

	public Collection getObligationSector();

	public Collection getReferenceObligationType();

	public void setReferenceObligationType(Collection referenceObligationType);

	public Long getDtccMessageId();

	public void setDtccMessageId(Long dtccMessageId);

	public Boolean getFindCompare();

	public void setFindCompare(Boolean findCompare);

	public String getEquityInstrumentId();

	public void setEquityInstrumentId(String equityInstrumentId);

	public String getExchange();

	public void setExchange(String exchange);
	
	public Currency getNotionalCurrency();
	
	public void setNotionalCurrency(Currency notionalCurrency);
	
	public String getFloatingRateOption();
	
	public void setFloatingRateOption(String floatingRateOption);

}
