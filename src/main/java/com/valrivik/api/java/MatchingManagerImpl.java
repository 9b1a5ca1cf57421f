/*
 * Sends matching requests to the server asynchronously and delivers matching results to
 * MatchingListener callbacks. matchTransaction, perfectMatchAlleges and matchListAlleges each wrap
 * the given terms in a request message and return the Integer from sendAsync. Replies arrive as
 * APIMatchingResponseMessage, the only type subscribed in afterPropertiesSet. processMessage fires
 * matchingChanged with the result and request id, reports listener exceptions through Messenger,
 * then forwards the message to the request manager. getInstance returns null until
 * afterPropertiesSet runs and again after destroy.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.MatchingListener;
import com.valrivik.api.MatchingManager;
import com.valrivik.api.java.terms.MatchTermsImpl;
import com.valrivik.api.terms.MatchTerms;
import com.valrivik.api.util.MatchResult;
import com.valrivik.shared.message.api.APIMatchListMessage;
import com.valrivik.shared.message.api.APIMatchTransactionMessage;
import com.valrivik.shared.message.api.APIMatchingResponseMessage;
import com.valrivik.shared.message.api.APIPerfectMatchMessage;

import java.util.Iterator;
import java.util.List;

/**
 *  Implementation of the java interface of the Matching Manager.
 */
public class MatchingManagerImpl extends AbstractAPIManger
        implements MatchingManager, MessageListener {

    /**
     * Used by both the registration and the fire call, so the two names cannot drift apart.
     */
    public static final String METHOD_MATCHING_CHANGED = "matchingChanged";
    
    private WeakReferenceListenerList weakList = new WeakReferenceListenerList();

    private static MatchingManagerImpl instance;

    public static synchronized MatchingManagerImpl getInstance() {
        return instance;
    }

    public static synchronized void clearInstance() {
        instance = null;
    }

    public MatchingManagerImpl() {
        // The argument order, result then request id, must match the args array built in
        // processMessage.
        weakList.registerMethod(MatchingListener.class, METHOD_MATCHING_CHANGED, new Class[]{MatchResult.class, Integer.class});
    }

    public void afterPropertiesSet() throws Exception {
        instance = this;
        addMessageListener(new APIMatchingResponseMessage(), this);
    }

    public void destroy() throws Exception {
        removeMessageListener(this);
        clearInstance();
    }

    public void addMatchingListener(MatchingListener l) {
        // Removing first stops a repeated add from creating a duplicate entry. The request manager
        // is told about MatchingListener interest on every call.
        weakList.remove(l);
        weakList.add(l);
        getRequestManager().addListenerRegistrationMessage(MatchingListener.class);
    }

    public Integer matchTransaction(MatchTerms baseTerms, String tzeroTxnId) {
        APIMatchTransactionMessage message = new APIMatchTransactionMessage();
        // The cast accepts only MatchTermsImpl, such as the terms from createMatchTerms; any other
        // MatchTerms implementation throws ClassCastException, as in the two alleges methods.
        message.setMatchTerms((MatchTermsImpl)baseTerms);
        // Only this request carries a transaction id; perfectMatchAlleges and matchListAlleges
        // send terms alone.
        message.setTransactionId(tzeroTxnId);
        return getRequestManager().sendAsync(message);
    }

    public void clearMatchingListeners() {
        weakList.removeAllListeners();
    }

    public MatchTerms createMatchTerms() {
        return new MatchTermsImpl();
    }

    public Integer perfectMatchAlleges(MatchTerms captureTerms) {
        APIPerfectMatchMessage message = new APIPerfectMatchMessage();
        message.setMatchTerms((MatchTermsImpl) captureTerms);
        return getRequestManager().sendAsync(message);
    }

    public Integer matchListAlleges(MatchTerms captureTerms) {
        APIMatchListMessage message = new APIMatchListMessage();
        message.setMatchTerms((MatchTermsImpl) captureTerms);
        return getRequestManager().sendAsync(message);
    }

    public void processMessage(APIMatchingResponseMessage msg) {
        MatchResult result = msg.getMatchResult();
        // args[0] and args[1] must follow the parameter order registered in the constructor.
        Object[] args = new Object[2];
        args[0] = result;
        args[1] = msg.getRequestId();
        List exceptionList = weakList.fireChangedAndReturnExceptions(METHOD_MATCHING_CHANGED, args);
        Iterator iter = exceptionList.iterator();
        while (iter.hasNext()) {
            Exception exception = (Exception) iter.next();
            Messenger.getInstance().sendCodeSupportMessage(MatchingManagerImpl.class, exception);
        }
        // The request manager gets the message only after every listener has been fired and its
        // exceptions reported.
        getRequestManager().onMessage(msg.getTargetUsername(), msg.getRequestId(), msg);
    }

    public void removeMatchingListener(MatchingListener l) {
        weakList.remove(l);
    }
}
