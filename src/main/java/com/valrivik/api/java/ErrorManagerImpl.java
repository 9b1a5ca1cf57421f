/*
 * Forwards server error messages to registered ErrorListener callbacks. After afterPropertiesSet
 * publishes the instance and subscribes to APIErrorMessage, processMessage copies the errors,
 * fires handleApiErrors with the request id and that copy, and reports each returned exception
 * through Messenger. It then passes the message to the request manager's onError. destroy reverses
 * both setup steps.
 */
package com.valrivik.api.java;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.util.WeakReferenceListenerList;
import com.valrivik.api.ErrorListener;
import com.valrivik.api.ErrorManager;
import com.valrivik.shared.message.api.APIErrorMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Manager for api errors.
 */
public class ErrorManagerImpl
        extends AbstractAPIManger
        implements ErrorManager, MessageListener {

    private static ErrorManagerImpl instance = null;


    private WeakReferenceListenerList weakList = new WeakReferenceListenerList();


    public static synchronized ErrorManagerImpl getInstance() {
        return instance;
    }

    public static synchronized void clearInstance() {
        instance = null;
    }


    /**
     * Creates an instance of <code>ErrorManagerImpl</code>.
     */
    public ErrorManagerImpl() {
        // The parameter order, request id then collection, must match the Object[] built in
        // processMessage.
        weakList.registerMethod(ErrorListener.class, "handleApiErrors", new Class[]{Integer.class, Collection.class});
    }

    public void afterPropertiesSet() throws Exception {
        instance = this;
        addMessageListener(new APIErrorMessage(), this);
    }


    /**
     * Cleanup error manager.
     */
    public void destroy() throws Exception {
        removeMessageListener(this);
        clearInstance();
    }


    public void addErrorListener(ErrorListener l) {
        // Remove-then-add keeps a repeated registration from adding the listener twice. The
        // request manager is still told about ErrorListener interest on every call.
        weakList.remove(l);
        weakList.add(l);
        getRequestManager().addListenerRegistrationMessage(ErrorListener.class);
    }

    public void removeErrorListener(ErrorListener l) {
        weakList.remove(l);
    }

    public void clearErrorListeners() {
        weakList.removeAllListeners();
    }

    /**
     * Process <code>APIErrorMessage</code> message from the server.
     *
     * @param msg incoming error message
     */
    public void processMessage(APIErrorMessage msg) {
        // Listeners get a new ArrayList rather than the message's own collection, so changes a
        // listener makes to the list do not reach the message.
        ArrayList e = new ArrayList<>(msg.getErrors());
        List<Exception> exceptionList = weakList.fireChangedAndReturnExceptions("handleApiErrors", new Object[] {msg.getRequestId(),e});
        Iterator<Exception> iter = exceptionList.iterator();
        while (iter.hasNext()) {
            Exception exception = iter.next();
            Messenger.getInstance().sendCodeSupportMessage(ErrorManagerImpl.class, exception);
        }
        // Errors go to onError rather than onMessage, and only after all listeners have been
        // fired.
        getRequestManager().onError(msg.getTargetUsername(), msg.getRequestId(), msg);
    }
}
