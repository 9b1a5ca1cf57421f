/*
 * Names the transactions query together with its column and parameter keys. Every column constant
 * here is a bare name whose value equals the constant's own name, with no AS aliases. Most PARAM_
 * keys repeat the strings used in PositionsConstants. QUERY_NAME, BUYER and SELLER share names
 * with PositionsConstants but hold different values.
 */
package com.valrivik.api.dataservice;

/**
 * <p/>
 * Constants for working with the service
 *
 */
public interface TransactionConstants {

    /**
     * A plain column name, unlike the "UTRAN AS ID" expression that PositionsConstants selects.
     */
    public static final String ID = "ID";
    public static final String TRANSACTIONSTATUS = "TRANSACTIONSTATUS";
    public static final String TRANSTYPE = "TRANSTYPE";
    public static final String BUYERLEGALENTITY = "BUYERLEGALENTITY";
    public static final String BUYERTRADEID = "BUYERTRADEID";
    public static final String SELLERLEGALENTITY = "SELLERLEGALENTITY";
    public static final String SELLERTRADEID = "SELLERTRADEID";
    public static final String TRADEDTIME = "TRADEDTIME";
    public static final String MODIFIEDTIME = "MODIFIEDTIME";
    public static final String AMOUNT = "AMOUNT";
    public static final String PRICE = "PRICE";
    public static final String PRODUCT = "PRODUCT";
    public static final String TICKER = "TICKER";
    public static final String REFNAME = "REFNAME";
    public static final String SCHEDULEDTERMDATE = "SCHEDULEDTERMDATE";
	public static final String PRIMEBROKER = "PRIMEBROKER";
	public static final String TRANSFEREE = "TRANSFEREE";
	public static final String CONFIRMATIONSTATUS = "CONFIRMATIONSTATUS";
    /**
     * Full-word values, not the single letters in PositionsConstants, so the two BUYER constants
     * cannot be swapped.
     */
    public static final String BUYER = "BUYER";
    public static final String SELLER = "SELLER";
	public static final String BLOCKREFID = "BLOCKREFID";
	public static final String ISDATRANSACTIONTYPE = "ISDATRANSACTIONTYPE";
	public static final String CURRENCY = "CURRENCY";
	
    /**
     * Same constant name as PositionsConstants.QUERY_NAME but a different query; an unqualified
     * QUERY_NAME in a class implementing both interfaces will not compile.
     */
    public static final String QUERY_NAME = "ALLTRANSACTIONS";
    
    //query specific parameters
    public static final String PARAM_FROM_DATE = "PARAM_FROM_DATE";
    public static final String PARAM_TO_DATE = "PARAM_TO_DATE";
    public static final String PARAM_TZ_DEALIDS = "PARAM_TZ_DEALIDS";
    public static final String PARAM_MY_DEALIDS = "PARAM_MY_DEALIDS";
    public static final String PARAM_COUNTERPARTY_INSTITUTIONS = "PARAM_COUNTERPARTY_INSTITUTIONS";
    public static final String PARAM_COUNTERPARTY_LEGALENTITIES = "PARAM_COUNTERPARTY_LEGALENTITIES";
    public static final String PARAM_PRODUCT = "PARAM_PRODUCT";
    public static final String PARAM_PAIRCLIP = "PARAM_PAIRCLIP";
    public static final String PARAM_ENTITYCLIP = "PARAM_ENTITYCLIP";
    public static final String PARAM_SCHEDULEDTERMDATE = "PARAM_SCHEDULEDTERMDATE";
    public static final String PARAM_REFERENCE_NAME = "PARAM_REFERENCE_NAME";
    public static final String PARAM_TICKER = "PARAM_TICKER";
    public static final String PARAM_ISIN = "PARAM_ISIN";
    public static final String PARAM_PRICE = "PARAM_PRICE";
    public static final String PARAM_ATTACHMENT = "PARAM_ATTACHMENT";
    public static final String PARAM_DETACHMENT = "PARAM_DETACHMENT";

    /**
     * PARAM_PRIMEBROKER through PARAM_TRANSACTIONSTATUSES appear only in this interface; the last
     * two keys match PositionsConstants.
     */
    public static final String PARAM_PRIMEBROKER = "PARAM_PRIMEBROKER";
	public static final String PARAM_TRANSFEREE = "PARAM_TRANSFEREE";
    public static final String PARAM_CONFIRMATIONSTATUS = "PARAM_CONFIRMATIONSTATUS";
	public static final String PARAM_BLOCKREFID = "PARAM_BLOCKREFID";
	public static final String PARAM_TRANSTYPES ="PARAM_TRANSTYPES";
	public static final String PARAM_DATE_TYPE = "PARAM_DATE_TYPE";
	public static final String PARAM_SEARCH_BY_DEAL_TRAN = "PARAM_SEARCH_BY_DEAL_TRAN";
	public static final String PARAM_TRANSACTIONSTATUSES = "PARAM_TRANSACTIONSTATUSES";
	public static final String PARAM_ISDATRANSACTIONTYPES = "PARAM_ISDATRANSACTIONTYPES";
    public static final String PARAM_CURRENCY = "PARAM_CURRENCY";

	/**
	 * Mixed-case values, unlike the upper-case column names above. MODIFIED_TIME ("Modified") is a
	 * different string from MODIFIEDTIME, and the two cannot stand in for each other.
	 */
	public static final String DEAL = "Deal";
    public static final String MODIFIED_TIME="Modified";

}
