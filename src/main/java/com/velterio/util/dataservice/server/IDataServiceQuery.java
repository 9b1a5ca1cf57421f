/*
 * Exposes a query's name; the generic handler's canHandle accepts any such query.
 */
package com.velterio.util.dataservice.server;

public interface IDataServiceQuery {
	public String getName();
}
