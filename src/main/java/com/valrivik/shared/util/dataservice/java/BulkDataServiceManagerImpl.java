/*
 * Implements the bulk data-service calls by wrapping each caller listener in a new
 * CxDataServiceListenerImpl and forwarding the request, with the caller's username, to a velterio
 * bulk manager. That manager must be injected through setCxBulkDataServiceManager before any
 * request is made. afterPropertiesSet publishes the object through a static reference that destroy
 * clears. createQueryRequest builds the QueryRequestImpl type that requestData later casts to.
 */
package com.valrivik.shared.util.dataservice.java;

import com.velterio.realtime.connection.MessageListener;
import com.valrivik.api.java.AbstractAPIManger;
import com.valrivik.shared.util.dataservice.BulkDataServiceManager;
import com.valrivik.shared.util.dataservice.DataServiceListener;
import com.valrivik.shared.util.dataservice.QueryRequest;
import com.valrivik.shared.util.dataservice.QueryResultSet;

/**
 * Adapts the tzero bulk data-service interface to the velterio bulk manager. Each request wraps
 * the caller's listener so results come back as tzero types.
 */
public class BulkDataServiceManagerImpl extends AbstractAPIManger implements MessageListener, BulkDataServiceManager {

    /**
     * Null until afterPropertiesSet runs, and null again after destroy; each afterPropertiesSet
     * call overwrites it, so the last object to run it is the one returned.
     */
    private static BulkDataServiceManagerImpl instance = null;
    private com.velterio.util.dataservice.BulkDataServiceManagerImpl cxBulkDataServiceManager;

    public static BulkDataServiceManagerImpl getInstance() {
        return instance;
    }

    public void setCxBulkDataServiceManager(com.velterio.util.dataservice.BulkDataServiceManagerImpl cxBulkDataServiceManager) {
        this.cxBulkDataServiceManager = cxBulkDataServiceManager;
    }

    public void afterPropertiesSet() throws Exception {
        instance = this;
    }

    public void destroy() throws Exception {
        instance = null;
    }

    /**
     * Accepts only QueryRequestImpl, as made by createQueryRequest; any other QueryRequest fails
     * with ClassCastException before the request is sent.
     */
    public Integer requestData(String username, QueryRequest req, DataServiceListener listener) {
        CxDataServiceListenerImpl cxListener = new CxDataServiceListenerImpl();
        cxListener.setTzListener(listener);
        return cxBulkDataServiceManager.requestData(username, (QueryRequestImpl) req, cxListener);
    }

    public Integer requestPage(String username, QueryResultSet result, Integer page, DataServiceListener listener) {
        CxDataServiceListenerImpl cxListener = new CxDataServiceListenerImpl();
        cxListener.setTzListener(listener);
        return cxBulkDataServiceManager.requestPage(username, ((QueryResultSetImpl) result).getCxInstance(), page, cxListener);
    }

    public QueryRequest createQueryRequest(String requestName, int pageSize) {
        QueryRequestImpl request = new QueryRequestImpl();
        request.setQueryName(requestName);
        request.setPageSize(new Integer(pageSize));
        return request;
    }
}
