package com.valrivik.api;

import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.util.PageRequest;

/**
 * Every call returns a request ID and sends its rows to the listener passed with that call.
 * getNext and getPrev take a PageRequest, which receiveData also hands back, to move on from that
 * page.
 */
public interface PagedDataManager {
    /**
     * Request a page of transactions
     * @param filterTerms Filter terms
     * @param listener Listener to receive paged data
     * @return Request ID
     */
    Integer getTransactions(FilterTerms filterTerms, PagedDataListener listener) throws APIException;

    /**
     * Request a page of deals
     * @param filterTerms Filter terms
     * @param listener Listener to receive the paged data
     * @return Request ID
     */
    Integer getDeals(FilterTerms filterTerms, PagedDataListener listener) throws APIException;

    /**
     * Get the next page of data
     * @param pageRequest Page request
     * @param listener Listener to receive the paged data
     * @return Request ID
     */
    Integer getNext(PageRequest pageRequest, PagedDataListener listener) throws APIException;

    /**
     * Get the prev page of data
     * @param pageRequest Page request
     * @param listener Listener to receive the paged data
     * @return Request ID
     */
    Integer getPrev(PageRequest pageRequest, PagedDataListener listener) throws APIException;
}
