/*
 * Each sendAsync, under this object's lock, cancels the correlation id recorded by the previous
 * call and then records the one the wrapped manager returns. The wrapped manager must be set
 * through setRequestManager before any call, since every method delegates to it. Synchronous
 * sends, clearing and listener installation pass straight through, and the default timeout can be
 * read but not set here.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

import java.io.IOException;

/**
 * Wraps a request manager so that a new asynchronous request cancels the
 * previously pending one.
 */
public class SingleRequestManager implements RequestManager {

    private RequestManager requestManager;
    /**
     * Correlation id returned by the latest sendAsync, or null until the first one.
     */
    private Integer requestId;

    public SingleRequestManager() {
        System.out.println();
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public void setRequestManager(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public Integer sendAsync(AbstractMessage msg, MessageCallback callback) {
        synchronized (this) {
            if (requestId != null) {
                requestManager.cancelPendingResponse(requestId);
            }
            requestId = requestManager.sendAsync(msg, callback);
            return requestId;
        }
    }

    public Integer sendAsync(AbstractMessage msg, int timeout, MessageCallback callback) {
        synchronized (this) {
            if (requestId != null) {
                requestManager.cancelPendingResponse(requestId);
            }
            requestId = requestManager.sendAsync(msg, timeout, callback);
            return requestId;
        }
    }

    /**
     * Cancels the latest recorded request through the wrapped manager; the id is kept afterwards,
     * so a later sendAsync cancels it once more.
     */
    public void cancelPendingResponse() {
        synchronized (this) {
            if (requestId != null) {
                cancelPendingResponse(requestId);
            }
        }
    }

    /**
     * Unlike the no-argument form, this neither reads nor changes the recorded id.
     */
    public void cancelPendingResponse(Integer correlationId) {
        requestManager.cancelPendingResponse(correlationId);
    }

    public int getDefaultRequestTimeout() {
        return requestManager.getDefaultRequestTimeout();
    }

    public AbstractMessage sendSync(AbstractMessage msg) throws IOException {
        return requestManager.sendSync(msg);
    }

    public AbstractMessage sendSync(AbstractMessage msg, int timeout)
            throws IOException {
        return requestManager.sendSync(msg, timeout);
    }

    public void setDefaultRequestTimeout(int defaultRequestTimeout) {
        // Always throws, so the timeout has to be configured on the wrapped manager.
        throw new UnsupportedOperationException("Set the timeout on on the actual request manager instead");
    }

    public void clear() {
        requestManager.clear();
    }

    public void setRequestManagerListener(
            RequestManagerListener requestManagerListener) {
        requestManager.setRequestManagerListener(requestManagerListener);
    }

} // end of class SingleRequestManager
