/*
 * Adds requests without a username on top of the bulk manager and sends them to a velterio
 * DataServiceManagerImpl that afterPropertiesSet builds from getMessenger(). Listeners are wrapped
 * the same way as in the bulk methods. Result sets passed to requestPage must be
 * QueryResultSetImpl so that their velterio set can be unwrapped.
 */
package com.valrivik.shared.util.dataservice.java;

import com.velterio.realtime.connection.MessageListener;
import com.valrivik.shared.util.dataservice.DataServiceListener;
import com.valrivik.shared.util.dataservice.DataServiceManager;
import com.valrivik.shared.util.dataservice.QueryRequest;
import com.valrivik.shared.util.dataservice.QueryResultSet;

public class DataServiceManagerImpl extends BulkDataServiceManagerImpl implements MessageListener, DataServiceManager {

    private com.velterio.util.dataservice.DataServiceManagerImpl cxInstance;

    /**
     * Calls the parent first so the static instance is published; cxInstance stays null until this
     * runs, so requests made before it fail.
     */
    public void afterPropertiesSet() throws Exception {
        super.afterPropertiesSet();
        cxInstance = new com.velterio.util.dataservice.DataServiceManagerImpl(getMessenger());
    }

    public Integer requestData(QueryRequest req, DataServiceListener listener) {
        CxDataServiceListenerImpl cxListener = new CxDataServiceListenerImpl();
        cxListener.setTzListener(listener);
        return cxInstance.requestData((QueryRequestImpl) req, cxListener);
    }

    public Integer requestPage(QueryResultSet result, Integer page, DataServiceListener listener) {
        CxDataServiceListenerImpl cxListener = new CxDataServiceListenerImpl();
        cxListener.setTzListener(listener);
        return cxInstance.requestPage(((QueryResultSetImpl) result).getCxInstance(), page, cxListener);
    }

}
