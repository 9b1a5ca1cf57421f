/*
 * Maps a column's class and value to translated forms, looked up by column name.
 */
package com.velterio.util.dataservice.server.datatranslators;

public interface DataTranslator {

	Class translateColumnClass(String columnName, Class columnClass);

	Object translateColumnValue(String columnName, Object columnValue);
}
