/*
 * Contract for in-memory queries served by CachedDataServiceDataHandler. getData returns every row
 * at once, and populateRow writes one item's columns into the result set to match
 * getQueryMetadata.
 */
package com.velterio.util.dataservice.server;

import com.velterio.util.dataservice.FastQueryResultSetImpl;
import com.velterio.util.dataservice.QueryRequest;
import com.velterio.util.dataservice.QueryResultSetMetaData;

import java.util.List;

public interface CachedDataServiceQuery<T> extends IDataServiceQuery {

    String getName();

    QueryResultSetMetaData getQueryMetadata();

    void populateRow(T item, FastQueryResultSetImpl resultSet);

    List<T> getData(QueryRequest request);
}
