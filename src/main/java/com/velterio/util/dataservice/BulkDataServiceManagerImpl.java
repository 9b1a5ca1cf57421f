/*
 * Sends data-service query and page requests and routes each DataServiceResponseMessage back to
 * the listener registered for its request id. afterPropertiesSet must run before any request,
 * because it subscribes to responses and creates the two listener maps. pendingRequests holds a
 * listener for one response and loses the entry when that response arrives. resultsToListenerMap
 * keeps the query's listener so later responses for the same id still reach it. Request ids come
 * from a static counter shared by every instance in the class loader.
 */
package com.velterio.util.dataservice;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.spring.ServiceBean;
import com.velterio.util.dataservice.message.DataServicePageRequestMessage;
import com.velterio.util.dataservice.message.DataServiceRequestMessage;
import com.velterio.util.dataservice.message.DataServiceResponseMessage;

import java.util.HashMap;
import java.util.WeakHashMap;

public class BulkDataServiceManagerImpl implements MessageListener, BulkDataServiceManager, ServiceBean {

    private static BulkDataServiceManagerImpl instance;

    private Messenger messenger;
    protected HashMap pendingRequests = new HashMap();
    /**
     * Keys are held weakly, so an entry lasts only while its Integer request id is still strongly
     * reachable somewhere else.
     */
    protected WeakHashMap resultsToListenerMap;

    /**
     * Static, so ids are unique across all manager instances and start at 0.
     */
    private static int currentRequestId = 0;

    public BulkDataServiceManagerImpl() {
    }

    public void setMessenger(Messenger messenger) {
        this.messenger = messenger;
    }

    public void afterPropertiesSet() throws Exception {
        // Subscribes to response messages, then replaces both maps, which discards any listeners
        // registered before this call.
        messenger.addMessageListener(new DataServiceResponseMessage(), this);

        pendingRequests = new HashMap();
        resultsToListenerMap = new WeakHashMap();

    }

    public void destroy() throws Exception {
        messenger.removeMessageListener(this);
    }

    public Integer requestData(String username, QueryRequest req, DataServiceListener listener) {
        QueryRequestImpl request = (QueryRequestImpl) req;
        // The id is assigned and the listener registered before the message is sent, so a quick
        // response always finds its listener.
        prepareAndRegisterRequest(request, listener);

        DataServiceRequestMessage message = new DataServiceRequestMessage(request);
        message.setTargetUsername(username);
        // Sent through Messenger.getInstance(), not through the injected messenger field.
        Messenger.getInstance().sendMessage(message);

        return request.getRequestId();
    }

    public Integer requestPage(String username, QueryResultSet result, Integer page, DataServiceListener listener) {
        QueryResultSetImpl resultSet = (QueryResultSetImpl) result;

        synchronized (this) {
            // Only pendingRequests is updated, so this listener gets one reply. Any later reply
            // for the id falls back to whatever resultsToListenerMap holds.
            pendingRequests.put(resultSet.getRequestId(), listener);
        }
        DataServicePageRequestMessage message = new DataServicePageRequestMessage(resultSet.getRequestId(), page);
        message.setTargetUsername(username);
        Messenger.getInstance().sendMessage(message);

        return resultSet.getRequestId();
    }

    public QueryRequest createQueryRequest(String requestName, int pageSize) {
        QueryRequestImpl request = new QueryRequestImpl();
        request.setQueryName(requestName);
        request.setPageSize(new Integer(pageSize));

        return request;
    }

    public void processMessage(DataServiceResponseMessage msg) {
        QueryResultSet resultSet = msg.getResultSet();
        DataServiceListener dsl;
        synchronized (this) {
            // Removing the entry makes pendingRequests a one-shot route. The first response for id
            // 5 goes to the listener stored by requestData or requestPage; a second response for
            // id 5 is looked up in resultsToListenerMap.
            dsl = (DataServiceListener) pendingRequests.remove(resultSet.getRequestId());
        }
        if (dsl != null) {
            // The listener runs outside the lock, so a slow listener does not hold up lookups for
            // other responses.
            dsl.processDataServiceResponse(resultSet);
        } else {
            //provides an ability to handle dataServiceResponseMesage multiple times by one listener
            synchronized (this) {
                dsl = (DataServiceListener) resultsToListenerMap.get(resultSet.getRequestId());
            }
            if (dsl != null) {
                dsl.processDataServiceResponse(resultSet);
            }
        }
    }

    private synchronized void registerListener(Integer requestId, DataServiceListener listener) {
        pendingRequests.put(requestId, listener);
        resultsToListenerMap.put(requestId, listener);
    }

    /**
     * Generates id in ascending order, based on static variable currentRequestId.
     *
     * @return
     */
    private Integer generateRequestId() {

        synchronized (BulkDataServiceManagerImpl.class) {
            // Post-increment under the class lock: the first call returns 0 and the next returns
            // 1. After Integer.MAX_VALUE the int wraps to negative ids.
            return new Integer(currentRequestId++);
        }
    }

    /**
     * Assign requestId to request, register this request and listener in manager
     *
     * @param request
     * @param listener
     * @return generated requestId
     */
    private Integer prepareAndRegisterRequest(QueryRequestImpl request, DataServiceListener listener) {
        Integer requestId = generateRequestId();
        request.setRequestId(requestId);
        this.registerListener(request.getRequestId(), listener);

        return requestId;
    }
}
