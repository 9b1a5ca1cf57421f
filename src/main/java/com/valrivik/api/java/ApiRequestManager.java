/*
 * Wraps a delegate RequestManager and adds per-user targeting, default timeouts, conversion of
 * error responses into APIException, and replay of listener registrations. Every send funnels into
 * the delegate's sendAsync or sendSync, so setRequestManager must be called before any send or
 * listener call. Registration messages live in a static map shared by all instances, while the
 * flag saying whether they have been sent is per instance: additions before
 * sendListenerRegistration are held and sent in a batch, additions after it are sent at once.
 * Events received through ApiEventListener are forwarded to one optional listener with the
 * username dropped.
 */
package com.valrivik.api.java;

import com.velterio.authentication.MessagingAuthenticationManager;
import com.velterio.message.AbstractMessage;
import com.velterio.realtime.connection.MessageCallback;
import com.velterio.realtime.connection.MessageErrorResponseException;
import com.velterio.realtime.connection.RequestManager;
import com.velterio.realtime.connection.RequestManagerListener;
import com.valrivik.api.ApiErrorEnum;
import com.valrivik.api.exception.APIException;
import com.valrivik.shared.message.api.APIErrorMessage;
import com.valrivik.shared.message.api.APIListenerRegistrationMessage;
import com.valrivik.shared.message.api.APIRequestMessage;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class ApiRequestManager implements RequestManager, ApiEventListener {
    private static final Logger log = LoggerFactory.getLogger(ApiRequestManager.class);

    /**
     * sendMessage compares the current thread's name to this text ignoring case and refuses to
     * block when it matches.
     */
    public static final String CallingThreadName = "Client Connection: Downlink";

    /**
     * Static and keyed by listener class, so all instances share one set of registrations and
     * adding the same class twice keeps only the newest message.
     */
    private static Map listenerRegisterMap = new HashMap();
    /**
     * Flipped to true by sendListenerRegistration and never reset, after which
     * addListenerRegistrationMessage sends each new registration immediately.
     */
    private boolean initialRegistrationSent = false;

    private RequestManager requestManager;
    /**
     * Defaults passed to the delegate by the overloads that take no timeout: 120000 for
     * synchronous sends and 600000 for asynchronous ones, in whatever unit the delegate uses.
     */
    private int syncTimeout = 120000;
    private int asyncTimeout = 600000;
    private ApiEventListener apiEventListener;

    public void setApiEventListener(ApiEventListener apiEventListener) {
        this.apiEventListener = apiEventListener;
    }

    // Callback that ignores responses and logs errors at debug level
    private MessageCallback noOpMessageCallback = new MessageCallback() {
        public void onResponse(AbstractMessage response) {
            // No Operation
        }

        public void onError(Throwable exception) {
            log.debug("Error", exception);
        }
    };

    public void setAsyncTimeout(int asyncTimeout) {
        this.asyncTimeout = asyncTimeout;
    }

    public void setSyncTimeout(int syncTimeout) {
        this.syncTimeout = syncTimeout;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    protected String getDefaultUsername() {
        return MessagingAuthenticationManager.getStaticInstance().getUsername();
    }

    /**
     * A null username or the default one passes; any other name must be logged in through
     * BulkAccountManagerImpl, otherwise a RuntimeException naming the user is thrown before
     * anything is sent.
     */
    protected void checkUsername(String username) {
        if (username != null) {
            if (!username.equals(getDefaultUsername())) {
                if (!BulkAccountManagerImpl.getInstance().isLoggedIn(username)) {
                    throw new RuntimeException("User currently not logged in. " + username);
                }
            }
        }
    }

    /**
     * Sends a message on behalf of the given user
     *
     * @param username target user
     * @param msg APIRequestMessage containing modified data
     * @return _CORR_ID
     */
    public Integer sendAsync(String username, APIRequestMessage msg) {
        // The check runs first, so a rejected user leaves the message's target unchanged and
        // nothing goes out.
        checkUsername(username);
        msg.setTargetUsername(username);
        return sendAsync(msg, noOpMessageCallback);
    }

    public Integer sendAsync(AbstractMessage msg) {
        return sendAsync(msg, noOpMessageCallback);
    }

    /**
     * The async overloads chain down: no callback adds the no-op callback, no timeout adds
     * asyncTimeout, and the last overload hands off to the delegate, whose correlation id is
     * returned.
     */
    public Integer sendAsync(AbstractMessage msg, MessageCallback callback) {
        return sendAsync(msg, asyncTimeout, callback);
    }

    public Integer sendAsync(AbstractMessage msg, int timeout, MessageCallback callback) {
        return requestManager.sendAsync(msg, timeout, callback);
    }

    public void cancelPendingResponse(Integer correlationId) {
        requestManager.cancelPendingResponse(correlationId);
    }

    /**
     * Sends a message and returns the response
     *
     * @param msg
     * @return Message response from server
     * @throws com.valrivik.api.exception.APIException
     */
    public AbstractMessage sendMessage(AbstractMessage msg) throws APIException {
        // A synchronous send from the callback thread would block it, so refuse it
        if (Thread.currentThread().getName().compareToIgnoreCase(CallingThreadName) == 0) {
            ApiErrorImpl serverError = new ApiErrorImpl(ApiErrorEnum.ErrorProcessingRequest, null, null,
                    "Message calling back thread will be blocked");
            LinkedList errors = new LinkedList();
            errors.add(serverError);
            APIException apiException = new APIException(errors,
                    this.getRequestId(msg));
            throw apiException;
        }

        AbstractMessage responseMessage = null;
        try {
            // sendSync with no username skips the user check and uses syncTimeout.
            responseMessage = sendSync(msg);
        } catch (MessageErrorResponseException re) {
            // The error payload from the delegate is cast to APIErrorMessage so its error list can
            // be copied into the exception.
            APIErrorMessage errorMessage = (APIErrorMessage) re.getErrorMessage();

            APIException apiException = null;
            if (errorMessage != null) {
                apiException = new APIException(errorMessage.getErrors(),
                        this.getRequestId(msg));

            } else {
                // No error details in the response; build an error from the exception message
                ApiErrorImpl error = new ApiErrorImpl();
                error.setErrorType(ApiErrorEnum.ErrorProcessingSynchronizedRequest);
                error.setInfo(re.getMessage());
                apiException = new APIException(error,
                        this.getRequestId(msg));
            }
            throw apiException;

        } catch (IOException e) {
            ApiErrorImpl serverError = new ApiErrorImpl(ApiErrorEnum.ErrorProcessingRequest, null, null,
                    "REQUEST TIME OUT for requestId= " + this.getRequestId(msg));
            LinkedList errors = new LinkedList();
            errors.add(serverError);
            APIException errorMessage = new APIException(errors,
                    this.getRequestId(msg));
            throw errorMessage;

        }

        // A reply that arrives normally can still be an APIErrorMessage; it is turned into an
        // exception so callers only get non-error replies back.
        if (responseMessage instanceof APIErrorMessage) {
            APIErrorMessage errorMessage = (APIErrorMessage) responseMessage;
            APIException apiException = new APIException(errorMessage.getErrors(),
                    this.getRequestId(msg));
            throw apiException;
        }

        return responseMessage;
    }

    public AbstractMessage sendSync(AbstractMessage msg) throws IOException {
        return sendSync(null, msg, syncTimeout);
    }

    public AbstractMessage sendSync(String username, AbstractMessage msg) throws IOException {
        return sendSync(username, msg, syncTimeout);
    }

    public AbstractMessage sendSync(AbstractMessage msg, int timeout) throws IOException {
        return sendSync(null, msg, timeout);
    }

    public AbstractMessage sendSync(String username, AbstractMessage msg, int timeout) throws IOException {
        // hasText treats null, empty and whitespace-only names alike, so for example a name of a
        // single space neither is checked nor sets a target, unlike sendAsync(username, msg),
        // which checks anything non-null.
        if (StringUtils.hasText(username)) {
            checkUsername(username);
            msg.setTargetUsername(username);
        }
        return requestManager.sendSync(msg, timeout);
    }

    /**
     * {@inheritDoc com.velterio.realtime.connection.RequestManager#setDefaultRequestTimeout(int)
     */
    public void setDefaultRequestTimeout(int defaultRequestTimeout) {
        // Always throws, so callers must set the timeout on the delegate or through setSyncTimeout
        // and setAsyncTimeout.
        throw new UnsupportedOperationException("Set the timeout on on the actual request manager instead");
    }

    /**
     * {@inheritDoc com.velterio.realtime.connection.RequestManager#clear()
     */
    public void clear() {
        requestManager.clear();
    }

    /**
     * Return the correlationId
     *
     * @param requestMessage
     * @return Integer
     */
    private Integer getRequestId(AbstractMessage requestMessage) {
        // The correlation id is read from the message's _CORR_ID field and is used only to label
        // thrown exceptions.
        return requestMessage.getInteger("_CORR_ID");
    }

    /**
     * {@inheritDoc com.velterio.realtime.connection.RequestManager#getDefaultRequestTimeout()
     */
    public int getDefaultRequestTimeout() {
        return requestManager.getDefaultRequestTimeout();
    }

    /**
     * Add a listener registration message for a listener class
     *
     * @param theClass
     */
    public void addListenerRegistrationMessage(Class theClass) {
        // Locks the static map, so registrations from all instances are serialized with each other
        // and with sendListenerRegistration.
        synchronized (listenerRegisterMap) {
            APIListenerRegistrationMessage msg = new APIListenerRegistrationMessage();
            msg.setListenerClassName(theClass.getName());
            listenerRegisterMap.put(theClass, msg);
            // Before the initial batch has gone out the message is only stored;
            // sendListenerRegistration will send it later.
            if (initialRegistrationSent) {
                log.info("Register listener: " + msg.getListenerClassName());
                sendAsync(msg);
            }
        }
    }

    /**
     * Sends every stored registration asynchronously with the no-op callback, then sets the flag
     * while still holding the lock, so a concurrent addListenerRegistrationMessage either lands in
     * this batch or is sent by itself, never neither.
     */
    public void sendListenerRegistration() {
        synchronized (listenerRegisterMap) {
            Iterator iter = listenerRegisterMap.values().iterator();
            while (iter.hasNext()) {
                APIListenerRegistrationMessage msg = (APIListenerRegistrationMessage) iter.next();
                log.info("Register listener: " + msg.getListenerClassName());
                sendAsync(msg);
            }
            initialRegistrationSent = true;
        }
    }

    /**
     * {@inheritDoc ApiEventListener
     */
    public void onMessage(String username, Integer requestId, AbstractMessage msg) {
        // The incoming username is discarded and null is passed on; with no listener set the event
        // is dropped.
        if (apiEventListener != null) {
            apiEventListener.onMessage(null, requestId, msg);
        }
    }

    /**
     * {@inheritDoc ApiEventListener
     */
    public void onError(String username, Integer requestId, AbstractMessage msg) {
        // Errors follow the same path as messages: username replaced by null, dropped when no
        // listener is set.
        if (apiEventListener != null) {
            apiEventListener.onError(null, requestId, msg);
        }
    }

    public void setRequestManagerListener(RequestManagerListener requestManagerListener) {
        // The listener is installed on the delegate, not kept here.
        requestManager.setRequestManagerListener(requestManagerListener);
    }
}
