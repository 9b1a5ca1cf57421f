package com.velterio.util.dataservice;

import com.velterio.message.MessageableMap;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of a query result: the column values by column name. It travels as a MessageableMap.
 */
public class QueryResultRowImpl extends MessageableMap implements QueryResultRow {

	private static final long serialVersionUID = 1L;

	public QueryResultRowImpl() {
		this(new HashMap());
	}

	/**
	 * @param columns the map holding the values; null for subclasses that keep them elsewhere
	 */
	public QueryResultRowImpl(Map columns) {
		super(columns);
	}

	public Object get(String columnName) {
		return map.get(columnName);
	}

	public void put(String columnName, Object value) {
		map.put(columnName, value);
	}
}
