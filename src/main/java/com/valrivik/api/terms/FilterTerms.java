package com.valrivik.api.terms;

import com.velterio.message.Messageable;

import java.util.Collection;
import java.util.Date;

/**
 * Interface FilterTerms provides getters/setters specifically for filtering
 * data.
 */
public interface FilterTerms extends Messageable {

	/**
	 * From Creation Date
	 */
	public Date getStartCreatedDate();

	/**
	 * Each start/end date pair is independent. No ordering between start and end is enforced here.
	 */
	public void setStartCreatedDate(Date startCreatedDate);

	/**
	 * To Creation Date
	 */
	public Date getEndCreatedDate();

	public void setEndCreatedDate(Date endCreatedDate);

	/**
	 * From Modified Date
	 */
	public Date getStartModifiedDate();

	public void setStartModifiedDate(Date startModifiedDate);

	/**
	 * To Modified Date
	 */
	public Date getEndModifiedDate();

	public void setEndModifiedDate(Date endModifiedDate);

	/**
	 * From Trade Date
	 */
	public Date getStartTradeDate();

	public void setStartTradeDate(Date startTradeDate);

	/**
	 * To Trade Date
	 */
	public Date getEndTradeDate();

	public void setEndTradeDate(Date endTradeDate);

	/**
	 * Transaction Status
	 */
	public Collection getTransactionState();

	/**
	 * Raw Collection, so status element types are not checked by the compiler.
	 */
	public void setTransactionState(Collection transactionState);

	/**
	 * Deal State, can be multiple
	 */
	public Collection getDealState();

	public void setDealState(Collection dealState);

	/**
	 * Collection of transaction refids to filter by.
	 * 
	 * @return - Collection of reference ids to filter by.
	 */

	public Collection getRefDataId();

	/**
	 * Reference ids are the transaction ref ids, held as a raw Collection.
	 */
	public void setRefDataId(Collection refDataId);

	/**
	 * CounterParty Legal Entity
	 */
	public Collection getCounterPartyLegalEntity();

	public void setCounterPartyLegalEntity(Collection counterPartyLegalEntity);

	/**
	 * The timeout
	 * 
	 * @return timeout
	 */
	public Integer getTimeout();

	/**
	 * Integer wrapper, so this may be null. Check before unboxing.
	 */
	public void setTimeout(Integer timeout);

	public Integer getMaxNbrTransactions();

	/**
	 * Integer wrapper, so this may be null.
	 */
	public void setMaxNbrTransactions(Integer maxNbrTransactions);

	public Collection getBlockRefIds();

	public void setBlockRefIds(Collection blockRefIds);

	/**
	 * My id(Deal Id)
	 */
	public void setMyId(Collection myId);

	public Collection getMyId();

	/**
	 * Id(Transaction Id)
	 */
	public void setId(Collection id);

	public Collection getId();

	/**
	 * Transaction Type
	 */
	public void setTransactionType(Collection transactionType);

	public Collection getTransactionType();

	/**
	 * Deal Type
	 */
	public void setDealType(Collection dealType);

	public Collection getDealType();

	/**
	 * Reference Name
	 */
	public void setReferenceName(Collection referenceName);

	public Collection getReferenceName();

	/**
	 * Institution Name
	 */
	public void setInstitutionName(Collection institutionName);

	public Collection getInstitutionName();

	/**
	 * ISDA Transaction Type
	 */
	public void setISDATransactionType(Collection isdaTransactionType);

	public Collection getISDATransactionType();

	/**
	 * Currency
	 */
	public void setCurrency(Collection currency);

	public Collection getCurrency();

	/**
	 * Ticker
	 */
	public void setTicker(Collection ticker);

	public Collection getTicker();

	/**
	 * Confirmation Status
	 */
	public void setConfirmationStatus(Collection confirmationStatus);

	public Collection getConfirmationStatus();

	/**
	 * Book
	 */
	public Collection getBook();
	
	public void setBook(Collection book);

	/**
	 *  to let the query count number of rows or not
	 *  
	 * @param rowCount
	 */
	public void setRowCount(Boolean rowCount);
	
	/**
	 * Boolean wrapper, so asking for a row count can be left unset (null).
	 */
	public Boolean getRowCount();
	
	/**
	 * Counterparty Id
	 */
	void setCounterpartyId(Collection counterpartyId);
	
	/**
	 * No modifier, but this is implicitly public as an interface member.
	 */
	Collection getCounterpartyId();
	/**
	 * Desk ID
	 */
	public void setDeskId(Collection deskId);
	public Collection getDeskId();
	
	/**
	 * Block ID
	 */
	public void setBlockId(Collection blockId);
	public Collection getBlockId();
	
	/**
	 * Status in the clearing house
	 */
	public void setClearingHouseStatus(Collection clearingHouseStatus);
	/**
	 * No modifier, but this is implicitly public as an interface member.
	 */
	Collection getClearingHouseStatus();
	
	/**
	 * Clearing cycle information
	 */
	public void setStartClearingCycleDate(Date startClearingCycleDate);
	public Date getStartClearingCycleDate();
	
	public void setEndClearingCycleDate(Date endClearingCycleDate);
	public Date getEndClearingCycleDate();
	
	public Boolean getIncludeClearTrades();
	/**
	 * Sets the same flag that getIncludeClearTrades() reads. The parameter name is just b.
	 */
	public void setIncludeClearTrades(Boolean b);
	
	/**
	 * Entity id and obligation id have getters only here. No setter is declared in this interface.
	 */
	String getEntityId();
	
	public String getObligationId();
	
	public void setDealSource(Collection<String> source);
	
	public Collection<String> getDealSource();
	
	/**
	 * Source filters are typed as Collection<String>, unlike the raw collections above.
	 */
	public Collection<String> getSourceDealIds();

	public void setSourceDealIds(Collection<String> sourceDealIds);
}
