/*
 * Marker interface that adds nothing to QueryResultSetMetaData.
 */
package com.velterio.util.dataservice;

public interface FastTabularMetaData extends QueryResultSetMetaData {
}
