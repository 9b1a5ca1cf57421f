/*
 * Provides paged retrieval of transactions and deals per client. getTransactions or getDeals
 * starts with filter terms, while getNext and getPrev take a PageRequest instead. Each call is
 * given a PagedDataListener and returns an Integer.
 */
package com.valrivik.api;

import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.FilterTerms;
import com.valrivik.api.util.PageRequest;

public interface BulkPagedDataManager {

	public Integer getTransactions(String clientId, FilterTerms filterTerms, PagedDataListener pagedDataListener) throws APIException;

	public Integer getDeals(String clientId, FilterTerms filterTerms, PagedDataListener pagedDataListener) throws APIException;

	public Integer getNext(String clientId, PageRequest pageRequest, PagedDataListener pagedDataListener) throws APIException;

	public Integer getPrev(String clientId, PageRequest pageRequest, PagedDataListener pagedDataListener) throws APIException;

}
