/*
 * Offers the same operations as BulkDataServiceManager without a username; DataServiceManagerImpl
 * sends them with a null target username.
 */
package com.velterio.util.dataservice;

public interface DataServiceManager {
  public Integer requestData(QueryRequest request, DataServiceListener listener);
  public Integer requestPage(QueryResultSet result, Integer page, DataServiceListener listener);
  public QueryRequest createQueryRequest(String requestName, int pageSize);
}
