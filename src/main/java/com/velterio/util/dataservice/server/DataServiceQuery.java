package com.velterio.util.dataservice.server;

import com.velterio.util.dataservice.QueryRequest;

import java.util.List;

/**
 * Generates its own SQL per request; it is registered and looked up by name alongside the cached
 * queries.
 */
public interface DataServiceQuery extends IDataServiceQuery {

	/**
	 * @return List
	 */
	List getColumns();

	/**
	 * @return SQL select statement for the given query/page
	 */
	String generateQuerySql(QueryRequest request);

	DataServiceQuery getColumnDataTranslator(String columnName, Object currentValue);

	Object transform(String columnName, Object value);

}
