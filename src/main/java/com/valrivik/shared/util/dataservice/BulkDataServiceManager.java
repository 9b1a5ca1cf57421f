package com.valrivik.shared.util.dataservice;

/**
 * <p/>
 * Interface implemented by classes that can provide the
 * operations of a BulkDataService. Asynchronous requests made to a BulkDataService
 * will return the processDataServiceResponse when completed.
 */
public interface BulkDataServiceManager {

  /**
   * Main data loading function used to load an entire result set distributed in pages.
   * It is asynchronous so it will return immediately, with the results being filled in upon return.
   * This method is used when no page number is specified, so the first page of data will be returned.
   *
   * @param token unique identifier for this request 
   * @param request query request
   * @param dsListener listener response called when request is done
   * @return result generated from the request
   */
  public Integer requestData(String token, QueryRequest request, DataServiceListener dsListener);

  /**
   * Synchronous loading of a result set page.
   *
   * @param token unique identifier for this request 
   * @param result existing result set to reload
   * @param newPageNumber page number to retrieve
   * @param dsListener Listener to listen for loading of paginated result
   * @return result object to be filled in
   */
  public Integer requestPage(String token, QueryResultSet result, Integer newPageNumber, DataServiceListener dsListener);

  /**
   * Creates a query request used to query data.
   * This prepares a request that will be used to return data when calling requestData.
   *
   * @param queryName name of query to retrieve
   * @param partitionCount the partition count to use for this request
   * @return query request used for retrieving data
   */
  public QueryRequest createQueryRequest(String queryName, int partitionCount);

}
