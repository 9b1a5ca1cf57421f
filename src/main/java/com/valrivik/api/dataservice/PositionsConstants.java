/*
 * Names the query and the column and parameter keys used to fetch positions. Column constants come
 * either as a bare name or as a select expression with an alias, paired with the bare alias used
 * to read the result back. The PARAM_ keys hold their own names as values. As interface fields all
 * are implicitly public, static and final, and a class implementing both this and
 * TransactionConstants must qualify shared names such as ID.
 */
package com.valrivik.api.dataservice;

/**
 * <p/>
 * Constants for working with the service
 *
 */
public interface PositionsConstants {
	
	/**
	 * QUERY_NAME and SUPERUSER_ALLPOSITIONS hold different strings, so the constant a caller
	 * passes selects a different named query.
	 */
	public static final String QUERY_NAME = "ALLPOSITIONS";
	public static final String SUPERUSER_ALLPOSITIONS = "SUPERUSER_ALLPOSITIONS";

    public static final String ID = "ID";
	/**
	 * Select expression that renames UTRAN to ID, so rows are read back under the ID key. DEALID
	 * below holds the same string, "ID", so both constants address one column.
	 */
	public static final String UTRAN = "UTRAN AS ID";
    public static final String DEALID = "ID";
    public static final String MYID = "MYID";
    public static final String BUYERTRADER = "BUYERTRADER";
    public static final String SELLERTRADER = "SELLERTRADER";
    public static final String BUYERLEGALENTITY = "BUYERLEGALENTITY";
    public static final String SELLERLEGALENTITY = "SELLERLEGALENTITY";
    public static final String BUYERINSTITUTION = "BUYERINSTITUTION";
    /**
     * The same pairing appears for the institution names, the state and the term date: the
     * constant with AS goes into the select list, and the next constant holds the alias to read.
     * For example, STATE selects "STATE AS STATUS" and STATUS reads it.
     */
    public static final String BUYERINSTNAME = "BUYERINSTNAME AS BUYERINSTITUTIONNAME";
    public static final String BUYERINSTITUTIONNAME = "BUYERINSTITUTIONNAME";
    public static final String SELLERINSTITUTION = "SELLERINSTITUTION";
    public static final String SELLERINSTNAME = "SELLERINSTNAME AS SELLERINSTITUTIONNAME";
    public static final String SELLERINSTITUTIONNAME = "SELLERINSTITUTIONNAME";
    public static final String BUYERTRADEID = "BUYERTRADEID";
    public static final String SELLERTRADEID = "SELLERTRADEID";
    public static final String TRADEDTIME = "TRADEDTIME";
    public static final String AMOUNT = "AMOUNT";
    public static final String PRICE = "PRICE";
    public static final String FIXEDRATE = "FIXEDRATE";
    public static final String NAME = "NAME";
    public static final String TICKER = "TICKER";
    public static final String STATE = "STATE AS STATUS";
    public static final String STATUS = "STATUS";
    public static final String STATEDESCRIPTION = "STATEDESCRIPTION";
    public static final String MODIFIEDTIME = "MODIFIEDTIME";
    public static final String PRODUCT = "PRODUCT";
    public static final String ENTITYCLIP = "ENTITYCLIP";
    public static final String PAIRCLIP = "PAIRCLIP";
    public static final String REF = "REF";
    public static final String ISDATRANSACTIONTYPE = "ISDATRANSACTIONTYPE";
    public static final String TRANCHESTART = "TRANCHESTART";
    public static final String TRANCHEEND = "TRANCHEEND";
    public static final String CURRENCY = "CURRENCY";
    public static final String SCHEDTERMDATE = "SCHEDTERMDATE AS SCHEDULEDTERMDATE";
    public static final String SCHEDULEDTERMDATE = "SCHEDULEDTERMDATE";
    
    /**
     * Single-letter values, not column names; they differ from BUYER and SELLER in
     * TransactionConstants, which hold full words.
     */
    public static final String BUYER = "B";
    public static final String SELLER = "S"; 

    //query specific parameters
    public static final String PARAM_FROM_DATE = "PARAM_FROM_DATE";
    /**
     * Several of these keys match TransactionConstants string for string, so code built on either
     * interface produces identical keys for them.
     */
    public static final String PARAM_TO_DATE = "PARAM_TO_DATE";
    public static final String PARAM_MODIFIED_FROM_DATE = "PARAM_MODIFIED_FROM_DATE";
    public static final String PARAM_MODIFIED_TO_DATE = "PARAM_MODIFIED_TO_DATE";
    public static final String PARAM_TZ_DEALIDS = "PARAM_TZ_DEALIDS";
    public static final String PARAM_MY_DEALIDS = "PARAM_MY_DEALIDS";
    public static final String PARAM_COUNTERPARTY_INSTITUTIONS = "PARAM_COUNTERPARTY_INSTITUTIONS";
    public static final String PARAM_COUNTERPARTY_LEGALENTITIES = "PARAM_COUNTERPARTY_LEGALENTITIES";
    public static final String PARAM_PRODUCT = "PARAM_PRODUCT";
    public static final String PARAM_REF = "PARAM_REF";
    public static final String PARAM_PAIRCLIP = "PARAM_PAIRCLIP";
    public static final String PARAM_ENTITYCLIP = "PARAM_ENTITYCLIP";
    public static final String PARAM_SCHEDULEDTERMDATE = "PARAM_SCHEDULEDTERMDATE";
    public static final String PARAM_REFERENCE_NAME = "PARAM_REFERENCE_NAME";
    public static final String PARAM_TICKER = "PARAM_TICKER";
    public static final String PARAM_ISIN = "PARAM_ISIN";
    public static final String PARAM_PRICE = "PARAM_PRICE";
    public static final String PARAM_ATTACHMENT = "PARAM_ATTACHMENT";
    public static final String PARAM_DETACHMENT = "PARAM_DETACHMENT";
    public static final String PARAM_INSTITUTIONS = "PARAM_INSTITUTIONS";
    public static final String PARAM_FROM_NEW_GUI = "PARAM_FROM_NEW_GUI";
	public static final String PARAM_STATEDESCRIPTIONS = "PARAM_STATEDESCRIPTIONS";
	public static final String PARAM_ISDATRANSACTIONTYPES = "PARAM_ISDATRANSACTIONTYPES";
    public static final String PARAM_CURRENCY = "PARAM_CURRENCY";

}
