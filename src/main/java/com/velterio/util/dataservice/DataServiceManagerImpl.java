/*
 * Connects the bulk manager to a messenger passed to the constructor, instead of through
 * afterPropertiesSet, and forwards the username-free requests with a null target username.
 * processMessage repeats the parent's routing. It first tries the one-shot listener in
 * pendingRequests, then the lasting one in resultsToListenerMap.
 */
package com.velterio.util.dataservice;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.dataservice.message.DataServiceResponseMessage;

import java.util.HashMap;
import java.util.WeakHashMap;

public class DataServiceManagerImpl extends BulkDataServiceManagerImpl implements MessageListener,DataServiceManager {

    private static int currentRequestId = 0;

    private Messenger messenger;

    public DataServiceManagerImpl(Messenger messenger) {

        this.messenger = messenger;

        // Does the work of afterPropertiesSet at construction: it subscribes to responses and
        // creates both maps before any request can be made.
        this.messenger.addMessageListener(new DataServiceResponseMessage(), this);

        pendingRequests = new HashMap();
        resultsToListenerMap = new WeakHashMap();
    }

    public Integer requestData(QueryRequest req, DataServiceListener listener){
        // The null username ends up in setTargetUsername on the outgoing message.
        return super.requestData(null, req, listener);
    }
    public Integer requestPage(QueryResultSet result, Integer page, DataServiceListener listener){
        return super.requestPage(null, result, page, listener);
    }

    @Override
    public void processMessage(DataServiceResponseMessage msg) {
        
        QueryResultSet resultSet = msg.getResultSet();
        DataServiceListener dsl;
        synchronized (this) {
            dsl = (DataServiceListener) pendingRequests.remove(resultSet.getRequestId());
        }
        if (dsl != null) {
            dsl.processDataServiceResponse(resultSet);
        } else {
            //provides an ability to handle dataServiceResponseMesage multiple times by one listener
            synchronized (this) {
                dsl = (DataServiceListener) resultsToListenerMap.get(resultSet.getRequestId());
            }
            if (dsl != null){
                dsl.processDataServiceResponse(resultSet);
            }
        }
    }
}
