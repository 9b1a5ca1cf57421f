/*
 * Column description for a result: count, names, types and string converters per column, plus a
 * lookup from name to index.
 */
package com.velterio.util.dataservice;

import com.velterio.message.Messageable;
import com.velterio.message.converter.StringConverter;

public interface QueryResultSetMetaData extends Messageable {
	int getColumnCount();

	String getColumnName(int column);

	int getColumnIndex(String columnName);

	Class getColumnType(int column);

	StringConverter getColumnConverter(int column);

}
