/*
 * Extends the export message with four search-mode flags: transaction id, deal id, trade time and
 * modified time, each under its own key. Each reader turns a missing flag into false. The setters
 * here take no argument and can only switch a flag on, and nothing stops several flags being on at
 * once.
 */
package com.valrivik.server.export;

public class APIExportCetipTransactionMessage extends APIExportMessage
{
	public final String SEARCH_BY_TRAN_ID = "SEARCH_BY_TRAN_ID";
	public final String SEARCH_BY_DEAL_ID = "SEARCH_BY_DEAL_ID";
	public final String SEARCH_BY_TRADE_TIME = "SEARCH_BY_TRADE_TIME";
	public final String SEARCH_BY_MODIFIED_TIME = "SEARCH_BY_MODIFIED_TIME";
	
	public boolean searchByTranId() {
		Boolean searchByTranId = getBoolean(SEARCH_BY_TRAN_ID);
		// An unset key gives null here; checking before unboxing avoids a NullPointerException and
		// lets false be the default.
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
}
