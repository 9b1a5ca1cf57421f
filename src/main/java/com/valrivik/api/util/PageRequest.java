package com.valrivik.api.util;

import com.velterio.message.Messageable;
import com.valrivik.api.java.terms.FilterTermsImpl;

/**
 * Wrapper for user request for a page
 * data.  
 */
public interface PageRequest extends Messageable
{
    /**
     * Boxed, so the query id may be null, unlike the primitive page number.
     */
    public Integer getQueryId();
    
    /**
     * @return position of page to be returned.
     */
    public int getPageNumber();
    
    /**
     * @return data type of paged results.
     */
    public String getQueryDataType();

    /**
     * @return Hints for getting requested page.
     */
    public FilterTermsImpl getFilterTerms();
    
    /**
     * The known data types supported.
     */
    public static final String TRANSACTION_DATATYPE = "Transaction";
    /**
     * Plain String constants, not an enum, so nothing here checks getQueryDataType against them.
     */
    public static final String DEAL_DATATYPE = "Deal";
}
