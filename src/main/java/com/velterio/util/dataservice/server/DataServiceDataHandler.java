/*
 * Handler contract used by DataServiceServer. The first getQueryData runs a named query, and the
 * second serves a later page by request id; the matching canHandle checks decide which handler
 * gets each case.
 */
package com.velterio.util.dataservice.server;

import com.velterio.realtime.server.RealTimeSession;
import com.velterio.util.dataservice.QueryRequest;
import com.velterio.util.dataservice.QueryResultSetImpl;

public interface DataServiceDataHandler<T extends IDataServiceQuery> {

	boolean canHandle(IDataServiceQuery dsq);

	boolean canHandle(RealTimeSession rts, Integer requestId);

	QueryResultSetImpl getQueryData(T dsq, QueryRequest request, RealTimeSession rts);

	QueryResultSetImpl getQueryData(Integer requestId, Integer page, RealTimeSession rts);

	void cleanupQueryCache();	
}
