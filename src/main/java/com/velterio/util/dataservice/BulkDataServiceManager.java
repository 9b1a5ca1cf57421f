/*
 * Sends queries and page requests on behalf of a named user and reports results to a listener.
 * Both request methods return the request id used to route the replies.
 */
package com.velterio.util.dataservice;

public interface BulkDataServiceManager {
    Integer requestData(String username, QueryRequest request, DataServiceListener listener);

    Integer requestPage(String username, QueryResultSet result, Integer page, DataServiceListener listener);

    QueryRequest createQueryRequest(String requestName, int pageSize);
}
