/*
 * Callback that receives each query result set a data-service manager routes to it.
 */
package com.velterio.util.dataservice;

public interface DataServiceListener {
  public void processDataServiceResponse(QueryResultSet resultSet);
}
