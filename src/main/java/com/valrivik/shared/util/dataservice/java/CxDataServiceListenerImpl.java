/*
 * Receives each velterio query result and hands it, wrapped in a new QueryResultSetImpl, to the
 * tzero listener set through setTzListener; that listener must be set before any response arrives,
 * as both managers do right after construction.
 */
package com.valrivik.shared.util.dataservice.java;

import com.velterio.util.dataservice.DataServiceListener;
import com.velterio.util.dataservice.QueryResultSet;

/**
 * Bridges velterio result callbacks to a tzero listener by wrapping each result set.
 */
public class CxDataServiceListenerImpl implements DataServiceListener{
    private com.valrivik.shared.util.dataservice.DataServiceListener tzListener;

    public CxDataServiceListenerImpl() {
    }

    public void setTzListener(com.valrivik.shared.util.dataservice.DataServiceListener tzListener) {
        this.tzListener = tzListener;
    }

    public void processDataServiceResponse(QueryResultSet queryResultSet) {
        tzListener.processDataServiceResponse(new QueryResultSetImpl(queryResultSet));
    }
}
