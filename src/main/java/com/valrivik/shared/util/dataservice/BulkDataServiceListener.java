package com.valrivik.shared.util.dataservice;

/**
 * <p/>
 * Interface implemented by classes that require the
 * operations of a BulkDataService. Asynchronous requests made to a BulkDataService
 * will return the processDataServiceResponse when completed.
 */
public interface BulkDataServiceListener {

  /**
   * This is the datasource callback method used to return results from requestData.
   * The result set will contain up to PageSize results from the first page of data.
   * 
   * @param token unique identifier that can be used to match request/response
   * @param result in bulk of results
   */
  public void processDataServiceResponse(String token, QueryResultSet result);

}
