package com.velterio.util.dataservice.server;

import com.velterio.util.dataservice.QueryRequest;

import java.util.Collections;
import java.util.List;

/**
 * A data service query given by its name and one SQL select that takes no values from the
 * request, set in the server's Spring context. Column values go out as read; nothing asks for its
 * columns.
 */
public class SqlDataServiceQuery implements DataServiceQuery {

	private String name;
	private String sql;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public List getColumns() {
		return Collections.EMPTY_LIST;
	}

	public String generateQuerySql(QueryRequest request) {
		return sql;
	}

	public DataServiceQuery getColumnDataTranslator(String columnName, Object currentValue) {
		return null;
	}

	public Object transform(String columnName, Object value) {
		return value;
	}
}
