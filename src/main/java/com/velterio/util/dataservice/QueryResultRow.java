/*
 * Read-only view of one result row, looked up by column name.
 */
package com.velterio.util.dataservice;

public interface QueryResultRow {
    Object get(String columnName);
}
