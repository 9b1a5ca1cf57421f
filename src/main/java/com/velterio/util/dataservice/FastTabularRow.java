/*
 * A row that is read by column name but written by column position.
 */
package com.velterio.util.dataservice;

public interface FastTabularRow {

	Object get(String columnName);

	void put(int columnIndex, final Object value);

}
