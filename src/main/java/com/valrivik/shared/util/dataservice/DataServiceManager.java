package com.valrivik.shared.util.dataservice;

/**
 * <p/>
 * Interface implemented by classes that can provide the
 * operations of a DataService. Asynchronous requests made to a DataService
 * will return the processDataServiceResponse of the Delegate when completed.
 */
public interface DataServiceManager {

  /**
   * Main data loading function used to load an entire result set distributed in pages.
   * It is asynchronous so it will return immediately, with the results being filled in upon return.
   * This method is used when no page number is specified, so the first page of data will be returned.
   */
  public Integer requestData(QueryRequest request, DataServiceListener dsListener);

  /**
   * Synchronous loading of a result set page.
   */
  public Integer requestPage(QueryResultSet result, Integer newPageNumber, DataServiceListener dsListener);

  /**
   * Creates a query request used to query data.
   * This prepares a request that will be used to return data when calling requestData.
   */
  public QueryRequest createQueryRequest(String queryName, int pageSize);

}
