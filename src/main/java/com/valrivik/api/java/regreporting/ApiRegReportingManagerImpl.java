/*
 * Connects reg reporting calls to the request manager. It sends details queries and export
 * requests as asynchronous messages, and turns each incoming RegReportingEventMessage into calls
 * on registered listeners. afterPropertiesSet adds this manager as the listener for
 * RegReportingEventMessage, and destroy removes it. Two listener lists are kept: plain listeners
 * get the request id and details, while bulk listeners also get the target username. After
 * listeners are notified, the event message is passed on to the request manager with its username
 * and request id.
 */
package com.valrivik.api.java.regreporting;

import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.EDTMessageCallback;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.BulkRegReportingManager;
import com.valrivik.api.java.APIMessageCallback;
import com.valrivik.api.java.AbstractAPIManger;
import com.valrivik.api.java.terms.regreporting.RegReportingFilterTermsImpl;
import com.valrivik.api.java.terms.regreporting.RegReportingTermsImpl;
import com.valrivik.api.regreporting.BulkRegReportingListener;
import com.valrivik.api.regreporting.RegReportingDetails;
import com.valrivik.api.regreporting.RegReportingDetailsCallback;
import com.valrivik.api.regreporting.RegReportingListener;
import com.valrivik.api.regreporting.RegReportingManager;
import com.valrivik.api.terms.regreporting.RegReportingFilterTerms;
import com.valrivik.api.terms.regreporting.RegReportingTerms;
import com.valrivik.api.util.PagedResults;
import com.valrivik.shared.message.regreporting.APIExportRegReportingMessage;
import com.valrivik.shared.message.regreporting.GetRegReportingDetailsRequestMessage;
import com.valrivik.shared.message.regreporting.GetRegReportingDetailsResponseMessage;
import com.valrivik.shared.message.regreporting.RegReportingEventMessage;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApiRegReportingManagerImpl extends AbstractAPIManger implements BulkRegReportingManager,
        RegReportingManager, MessageListener {

    private static final Logger log = LoggerFactory.getLogger(ApiRegReportingManagerImpl.class);

    /**
     * The value 360 * 1000 = 360000 is passed to sendAsync as the timeout for export requests
     * only; details queries use the sendAsync overload without a timeout.
     */
    public final static int EXPORT_TIMEOUT = 360 * 1000;
    /**
     * Passed by name to fireChangedAndReturnExceptions for both lists as the method to call on
     * each listener.
     */
    public final static String METHOD_REG_REPORTING_DETAILS_CHANGED = "regReportingDetailsChanged";

    private WeakReferenceListenerList listeners = new WeakReferenceListenerList(RegReportingListener.class);
    private WeakReferenceListenerList bulkListeners = new WeakReferenceListenerList(BulkRegReportingListener.class);


    @Override
    public void afterPropertiesSet() throws Exception {
        addMessageListener(new RegReportingEventMessage(), this);
    }

    @Override
    public void destroy() throws Exception {
        removeMessageListener(this);
    }

    @Override
    public RegReportingFilterTerms createRegReportingFilterTerms() {
        return new RegReportingFilterTermsImpl();
    }

    @Override
    public RegReportingTerms createRegReportingTerms() {
        return new RegReportingTermsImpl();
    }

    @Override
    public void addRegReportingListener(RegReportingListener listener) {
        // Removing before adding keeps a listener that is added twice from appearing twice in the
        // list. addListenerRegistrationMessage is still called on every add, including repeats.
        listeners.remove(listener);
        listeners.add(listener);
        getRequestManager().addListenerRegistrationMessage(RegReportingListener.class);
    }

    @Override
    public void removeRegReportingListener(RegReportingListener listener) {
        // Removal only changes the local list; unlike add, nothing is sent to the request manager.
        listeners.remove(listener);
    }

    @Override
    public void clearRegReportingListeners() {
        listeners.removeAllListeners();
    }

    @Override
    public void addBulkRegReportingListener(BulkRegReportingListener listener) {
        bulkListeners.remove(listener);
        bulkListeners.add(listener);
        getRequestManager().addListenerRegistrationMessage(BulkRegReportingListener.class);
    }

    @Override
    public void removeBulkRegReportingListener(BulkRegReportingListener listener) {
        bulkListeners.remove(listener);
    }

    @Override
    public void clearBulkRegReportingListeners() {
        bulkListeners.removeAllListeners();
    }


    @Override
    public Integer getRegReportingDetails(RegReportingFilterTerms filterTerms, RegReportingDetailsCallback callback) {
        // Delegates with a null username, so the request goes out with no target username.
        return this.getRegReportingDetails(null, filterTerms, callback);
    }

    public Integer doRegReportingExport(RegReportingFilterTerms filterTerms, EDTMessageCallback callback) {


        APIExportRegReportingMessage request = new APIExportRegReportingMessage();
        request.setRegReportingFilterTerms(filterTerms);

        // The raw response goes to the caller's callback without casting or unpacking, unlike the
        // details query. The returned Integer is whatever sendAsync returns.
        return getRequestManager().sendAsync(request, EXPORT_TIMEOUT, new APIMessageCallback(request) {
            @Override
            public void onResponse(AbstractMessage response) {
                callback.onResponse(response);
            }
        });
    }

    @Override
    public Integer getRegReportingDetails(String username, RegReportingFilterTerms filterTerms, RegReportingDetailsCallback callback) {
        GetRegReportingDetailsRequestMessage request = new GetRegReportingDetailsRequestMessage();
        request.setTargetUsername(username);
        request.setRegReportingFilterTerms(filterTerms);

        return getRequestManager().sendAsync(request, new APIMessageCallback(request) {
            @Override
            public void onResponse(AbstractMessage response) {
                // The response is cast to GetRegReportingDetailsResponseMessage, so any other
                // response type throws ClassCastException inside this callback. The caller's
                // callback receives both the result list and the PagedResults that holds it.
                GetRegReportingDetailsResponseMessage responseMessage = (GetRegReportingDetailsResponseMessage) response;
                PagedResults pagedResults = responseMessage.getPagedResults();
                callback.callbackReceived(pagedResults.getResults(), responseMessage.getPagedResults());
            }
        });
    }

    public void processMessage(RegReportingEventMessage msg) {
        RegReportingDetails regReportingDetails = msg.getRegReportingDetails();
        // Listeners are fired first; after that, the message goes to the request manager's
        // onMessage with the same username and request id.
        fireClearingEvent(msg.getTargetUsername(), msg.getRequestId(), regReportingDetails);

        getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
    }

    protected void fireClearingEvent(String username, Integer requestId, RegReportingDetails regReportingDetails) {
        if (listeners.hasListeners()) {
            // Plain listeners receive (requestId, details), and bulk listeners receive (username,
            // requestId, details). The exceptions come back as a list and each is logged with an
            // empty message rather than rethrown, so processMessage still goes on to onMessage.
            List exceptionList = listeners.fireChangedAndReturnExceptions(METHOD_REG_REPORTING_DETAILS_CHANGED,
                    new Object[]{requestId, regReportingDetails});
            Iterator iter = exceptionList.iterator();
            while (iter.hasNext()) {
                Exception exception = (Exception) iter.next();
                log.error("", exception);
            }
        }

        if (bulkListeners.hasListeners()) {
            List bulkExceptionList = bulkListeners.fireChangedAndReturnExceptions(METHOD_REG_REPORTING_DETAILS_CHANGED,
                    new Object[]{username, requestId, regReportingDetails});
            Iterator iter = bulkExceptionList.iterator();
            while (iter.hasNext()) {
                Exception exception = (Exception) iter.next();
                log.error("", exception);
            }
        }
    }
}
