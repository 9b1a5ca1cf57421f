package com.valrivik.shared.util.dataservice;

/**
 * <p/>
 * Interface implemented by classes that require the
 * operations of a DataService. Asynchronous requests made to a DataService
 * will return the processDataServiceResponse when completed.
 */
public interface DataServiceListener {

  /**
   * This is the datasource callback method used to return results from requestData.
   * The result set will contain up to PageSize results from the first page of data.
   */
  public void processDataServiceResponse(QueryResultSet result);

}
