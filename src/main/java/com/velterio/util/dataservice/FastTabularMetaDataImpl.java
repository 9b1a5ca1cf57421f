/*
 * Gives the QueryResultSetMetaDataImpl column lists the FastTabularMetaData type, unchanged.
 */
package com.velterio.util.dataservice;

public class FastTabularMetaDataImpl extends QueryResultSetMetaDataImpl implements FastTabularMetaData {

}
