/*
 * Carries the parameters of a data export request as keyed entries of an AbstractMessage: filter
 * terms, a column list, several id lists, product, reference name, institution, transaction type,
 * deal state and an institution list. Two flags pick whether transactions or positions are
 * exported, and four more pick the search mode: transaction id, deal id, trade time or modified
 * time. Each reader treats a missing flag as false. Nothing here checks that the flags agree, so
 * more than one can be on at once.
 */
package com.valrivik.server.export;

import com.velterio.message.AbstractMessage;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.server.export.util.TzeroColumnList;

import java.util.Collection;
import java.util.List;

public class APIExportDataMessage extends AbstractMessage
{
	/**
	 * Same key strings as APIExportMessage, but this class extends AbstractMessage directly, so it
	 * is not an APIExportMessage.
	 */
	public final String FILTERTERMS = "FILTERTERMS";
	public final String IDLIST = "IDLIST";
	public final String TZCOLUMNLIST = "TZCOLUMNLIST";
	
	/**
	 * Flags that only the no-argument setters below switch on; no method here turns one off again.
	 */
	public final String EXPORT_POSITIONS = "EXPORT_POSITIONS";
	public final String EXPORT_TRANSACTIONS = "EXPORT_TRANSACTIONS";
	public final String SEARCH_BY_TRAN_ID = "SEARCH_BY_TRAN_ID";
	public final String SEARCH_BY_DEAL_ID = "SEARCH_BY_DEAL_ID";
	public final String SEARCH_BY_TRADE_TIME = "SEARCH_BY_TRADE_TIME";
	public final String SEARCH_BY_MODIFIED_TIME = "SEARCH_BY_MODIFIED_TIME";

	/**
	 * Each getter and setter pair below shares one key, so a value set through one is read back
	 * through the other.
	 */
	public final String TZIDLIST = "TZIDLIST";
	public final String MYIDLIST = "MYIDLIST";
	public final String PRODUCT = "PRODUCT";
	public final String REFERENCENAME = "REFERENCENAME";
	public final String INSTITUTIONID = "INSTITUTIONID";
	public final String TRANSACTIONTYPE = "TRANSACTIONTYPE";
	public final String BLOCKREFIDLIST = "BLOCKREFIDLIST";
	public final String DEALSTATE = "DEALSTATE";
	public final String INSTITUTIONLIST = "INSTITUTIONLIST";
	
	public FilterTerms getFilterTerms() {
		return (FilterTerms) getMessageable(FILTERTERMS);
	}

	public void setFilterTerms(FilterTerms terms) {
		setMessageable(FILTERTERMS, terms);
	}
	
	public boolean exportTransactions() {
		Boolean exportTransactions = getBoolean(EXPORT_TRANSACTIONS);
		// An unset key gives null; returning false instead keeps unboxing from throwing a
		// NullPointerException.
		if(null != exportTransactions)
			return exportTransactions;
		
		return false;
	}
	
	public boolean exportPositions() {
		Boolean exportPositions = getBoolean(EXPORT_POSITIONS);
		if(null != exportPositions)
			return exportPositions;
		
		return false;
	}
	
	public boolean searchByTranId() {
		Boolean searchByTranId = getBoolean(SEARCH_BY_TRAN_ID);
		if(null != searchByTranId)
			return searchByTranId;
		
		return false;
	}
	
	public boolean searchByDealId() {
		Boolean searchByDealId = getBoolean(SEARCH_BY_DEAL_ID);
		if(null != searchByDealId)
			return searchByDealId;
		
		return false;
	}
	
	public boolean searchByTradeTime() {
		Boolean searchByTradeTime = getBoolean(SEARCH_BY_TRADE_TIME);
		if(null != searchByTradeTime)
			return searchByTradeTime;
		
		return false;
	}
	
	public boolean searchByModifiedTime() {
		Boolean searchByModifiedTime = getBoolean(SEARCH_BY_MODIFIED_TIME);
		if(null != searchByModifiedTime)
			return searchByModifiedTime;
		
		return false;
	}
	
	public void setExportTransactions() {
		setBoolean(EXPORT_TRANSACTIONS, true);
	}
	
	public void setExportPositions() {
		setBoolean(EXPORT_POSITIONS, true);
	}
	
	public void setSearchByTranId() {
		setBoolean(SEARCH_BY_TRAN_ID, true);
	}
	
	public void setSearchByDealId() {
		setBoolean(SEARCH_BY_DEAL_ID, true);
	}
	
	public void setSearchByTradeTime() {
		setBoolean(SEARCH_BY_TRADE_TIME, true);
	}
	
	public void setSearchByModifiedTime() {
		setBoolean(SEARCH_BY_MODIFIED_TIME, true);
	}

	/**
	 * Read back with Integer as the element type.
	 */
	public Collection getIDList() {
		return getObjectList(IDLIST, Integer.class);
	}

	public void setIDList(List idList)
	{
		setObjectList(IDLIST, idList);
	}
	
	public TzeroColumnList getTzColumnList() {
		return (TzeroColumnList) getMessageable(TZCOLUMNLIST);
	}
	
	public void setTzColumnList(TzeroColumnList tzColumnList) {
		setMessageable(TZCOLUMNLIST, tzColumnList);
	}

	/**
	 * Read with Integer elements under its own key, separate from IDLIST.
	 */
	public Collection getTzIDList() {
		return getObjectList(TZIDLIST, Integer.class);
	}

	public void setTzIDList(List idList)
	{
		setObjectList(TZIDLIST, idList);
	}
	
	/**
	 * Unlike the two id lists above, read back with String elements.
	 */
	public Collection getMyIDList() {
		return getObjectList(MYIDLIST, String.class);
	}

	public void setMyIDList(List idList)
	{
		setObjectList(MYIDLIST, idList);
	}
	
	public String getProduct() {
		return getString(PRODUCT);
	}

	public void setProduct(String product) {
		setString(PRODUCT, product);
	}
	
	public String getReferenceName() {
		return getString(REFERENCENAME);
	}

	public void setReferenceName(String referenceName) {
		setString(REFERENCENAME, referenceName);
	}
	
	public Integer getInstitutionId() {
		return getInteger(INSTITUTIONID);
	}

	public void setInstitutionId(Integer institutionId) {
		setInteger(INSTITUTIONID, institutionId);
	}
	
	public String getTransactionType() {
		return getString(TRANSACTIONTYPE);
	}

	public void setTransactionType(String transactionType) {
		setString(TRANSACTIONTYPE, transactionType);
	}
	
	/**
	 * Block reference ids are read back as Strings.
	 */
	public Collection getBlockRefIdList() {
		return getObjectList(BLOCKREFIDLIST, String.class);
	}
	
	public void setBlockRefIdList(List blockRefIdList) {
		setObjectList(BLOCKREFIDLIST, blockRefIdList);
	}

	public String getDealState() {
		return getString(DEALSTATE);
	}
	
	public void setDealState(String dealState) {
		setString(DEALSTATE, dealState);
	}
	
	/**
	 * Read back as Strings, while the single institution id above is an Integer.
	 */
	public Collection getInstitutionList() {
		return getObjectList(INSTITUTIONLIST, String.class);
	}
	
	public void setInstitutionList(List institutionList) {
		setObjectList(INSTITUTIONLIST, institutionList);
	}

}
