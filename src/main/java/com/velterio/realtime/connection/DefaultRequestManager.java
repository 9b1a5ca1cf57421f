/*
 * Matches replies to outgoing requests through a correlation ID stamped into each request, then
 * either blocks the caller until the reply comes or hands the reply to a callback. Sending
 * registers a PendingRespose in pendingMap and in index, a set ordered by expiry, before the
 * message goes out. receiving runs as the messenger's watcher and removes the entry, then
 * completes it with the reply or an error. A timer task started in afterPropertiesSet runs purge
 * at each poll interval and fails requests whose time has passed. A change to CONNECTED drops
 * every pending request. The pendingMap monitor guards both collections and the ID counter.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;
import com.velterio.message.ProtocolMessage;
import com.velterio.util.Helper;
import com.velterio.util.ScheduleManager;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.SortedSet;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * RequestManager allows you to send request-type messages where you expect a
 * response carrying the same correlation ID within a certain time window.
 *
 * <p>
 * Requests can be sent synchronously, waiting for the response, or
 * asynchronously with a callback which will be notified either of a response
 * message, or of an error or timeout.
 * </p>
 * <p>
 * Pending requests can be canceled; expired requests are purged periodically.
 */
public class DefaultRequestManager extends TimerTask implements MessageWatcher, InitializingBean, DisposableBean,
        RequestManager, ConnectionListener {
    private static final Logger log = LoggerFactory.getLogger(DefaultRequestManager.class);
    /**
     * Fixed when the class loads. It is true only outside Web Start and when the system property
     * requestManager.debug is true.
     */
    private static final boolean TRACE = !Helper.runningInWebStart() && Boolean.getBoolean("requestManager.debug");

    private Messenger messenger;
    private ConnectionManager connectionManager;

    /**
     * pendingMap is keyed by correlation ID for lookup when a reply arrives. index holds the same
     * entries sorted by expiry, so purge can stop at the first entry that has not expired.
     */
    private Map<Integer, PendingRespose> pendingMap = new ConcurrentHashMap<Integer, PendingRespose>();
    private SortedSet<PendingRespose> index = new TreeSet<PendingRespose>();
    private ScheduleManager executor;
    private long purgePollTime;
    /**
     * Last ID handed out. createCorrelationID pre-increments it, so the first request gets 1.
     */
    private int lastCorrelationId = 0;
    private int defaultRequestTimeout = Connection.TIMEOUT;
    private RequestManagerListener requestManagerListener;

    /**
     * Constructor for RequestManager.
     */
    public DefaultRequestManager() {
        // Uses the shared ScheduleManager and a 1000 ms purge interval.
        this(ScheduleManager.getInstance(), 1000);
    }

    /**
     * Constructor for RequestManager.
     * @param executor
     * @param requestMapPollTimeMillis 
     */
    public DefaultRequestManager(ScheduleManager executor, long requestMapPollTimeMillis) {
        this.executor = executor;

        this.purgePollTime = requestMapPollTimeMillis;

    }

    /* (non-Javadoc)
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    public void afterPropertiesSet() throws Exception {
        // Registers for status changes first, then starts the periodic purge.
        connectionManager.addConnectionListener(this);
        scheduleTask();
    }

    /* (non-Javadoc)
     * @see org.springframework.beans.factory.DisposableBean#destroy()
     */
    public void destroy() throws Exception {
        // TimerTask.cancel stops any further scheduled purge runs.
        cancel();
        connectionManager.removeConnectionListener(this);
    }

    public void setRequestManagerListener(RequestManagerListener requestManagerListener) {
        this.requestManagerListener = requestManagerListener;
    }

    /**
     * @return Returns the messenger.
     */
    public Messenger getMessenger() {
        return messenger;
    }

    /**
     * @param messenger The messenger to set.
     */
    public void setMessenger(Messenger messenger) {
        // Only the current messenger feeds receiving. The old messenger's watcher is cleared
        // before the new messenger is given this instance.
        if (this.messenger != null) {
            this.messenger.setMessageWatcher(null);
        }
        this.messenger = messenger;
        if (this.messenger != null) {
            this.messenger.setMessageWatcher(this);
        }
    }

    /**
     * @return Returns the connectionManager.
     */
    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    /**
     * @param connectionManager The connectionManager to set.
     */
    public void setConnectionManager(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    public AbstractMessage sendSync(AbstractMessage msg) throws IOException {
        return sendSync(msg, defaultRequestTimeout);
    }

    public AbstractMessage sendSync(AbstractMessage msg, int timeout) throws IOException {
        PendingRespose pe = null;
        synchronized (pendingMap) {
            // The entry is registered before the message is sent, so a reply that arrives at once
            // on another thread finds it.
            Integer corrId = createCorrelationID();
            pe = new PendingRespose(corrId, timeout, null);
            // The ID is written under two keys. receiving reads _CORR_ID first and falls back to
            // "RequestId".
            msg.setInteger("_CORR_ID", corrId);
            msg.setInteger("REQUESTID", corrId);
            pendingMap.put(corrId, pe);
            index.add(pe);
            if (TRACE) {
                log.trace("SEND[" + corrId + "] " + msg.toLogString());
            }
        }
        // Sent outside the pendingMap lock, so the receiving thread can take that lock in remove
        // while this thread waits.
        messenger.sendMessage(msg);
        try {
            // onResponse and onError call notify while holding this same monitor, so the
            // check-then-wait sequence cannot miss a wakeup.
            synchronized (pe) {
                // A reply that came in before this wait began is taken at once.
                boolean completed = pe.getResponse(timeout) != null || pe.getErrorString() != null;
                while (!completed) {
                    // Each wait lasts at most timeout plus five poll intervals. With the defaults
                    // that is 30000 + 5 × 1000 = 35000 ms, by which time isExpired is true, so a
                    // waiter that is never notified still leaves the loop.
                    pe.wait(timeout + purgePollTime * 5);
                    completed = pe.getResponse(timeout) != null || pe.getErrorString() != null
                            || pe.isExpired(System.currentTimeMillis());
                }
            }
        } catch (InterruptedException e) {
            // Removing the entry keeps a late reply from being delivered to a caller that has
            // already given up. The interrupt is reported as an IOException.
            remove(pe.getCorrelationID());
            throw new IOException("Interrupted");
        }
        AbstractMessage response = pe.getResponse(timeout);
        // A purge timeout sets the error string, so it surfaces as MessageErrorResponseException
        // with the text "Request timed out". The plain IOException arises only when the loop ended
        // by expiry alone, for example after a reconnect cleared the entry without notifying.
        if (response == null) {
            if (pe.getErrorString() == null) {
                throw new IOException("Request timed out");
            }
            throw new MessageErrorResponseException(pe.getErrorString(), pe.getErrorResponse());
        }
        return response;
    }

    public Integer sendAsync(AbstractMessage msg, MessageCallback callback) {
        return sendAsync(msg, defaultRequestTimeout, callback);
    }

    /**
     * The returned ID is the handle for cancelPendingResponse. The callback is invoked later from
     * receiving or from purge, on whichever thread runs those.
     */
    public Integer sendAsync(AbstractMessage msg, int timeout, MessageCallback callback) {
        Integer corrId = null;

        synchronized (pendingMap) {
            //There is a race condition sending and processing a message.  put the correId first then send
            corrId = createCorrelationID();
            PendingRespose entry = new PendingRespose(corrId, timeout, callback);

            msg.setInteger("_CORR_ID", corrId);
            msg.setInteger("REQUESTID", corrId);
            pendingMap.put(corrId, entry);
            index.add(entry);
            if (TRACE) {
                log.trace("SEND[" + corrId + "] " + msg.toLogString());
            }
        }

        messenger.sendMessage(msg);

        return corrId;
    }

    /**
     * Removes the entry from both collections under one lock, so pendingMap and index stay in
     * step.
     */
    private PendingRespose remove(Integer correlationId) {
        if (TRACE) {
            log.trace("remove[" + correlationId + "]");
        }
        PendingRespose entry;
        synchronized (pendingMap) {
            entry = pendingMap.remove(correlationId);
            if (entry != null) {
                index.remove(entry);
            }
        }
        return entry;
    }

    /**
     * The entry leaves pendingMap but stays in index. When purge later reaches it,
     * pendingMap.remove returns null and no timeout error is raised.
     */
    public void cancelPendingResponse(Integer correlationId) {
        synchronized (pendingMap) {
            PendingRespose entry = pendingMap.remove(correlationId);
            if (entry != null) {
                entry.setCanceled(true);
            }
        }
    }

    /**
     * Clears the current set of pending requests
     * 
     */
    public void clear() {
        // Waiters and callbacks are not told. A blocked sendSync caller leaves only through
        // expiry.
        synchronized (pendingMap) {
            pendingMap.clear();
            index.clear();
        }
    }

    // Implementation methods
    //-------------------------------------------------------------------------
    public void sending(AbstractMessage msg) {
    }

    public void receiving(AbstractMessage msg) {
        Integer corrId = msg.getInteger("_CORR_ID");
        if (TRACE && !(msg instanceof ProtocolMessage)) {
            log.trace("RECV[" + corrId + "] " + msg.toLogString());
        }
        if (corrId == null) {
            // Messages that carry neither key are not responses to a tracked request and are
            // ignored.
            corrId = msg.getInteger("RequestId");
            if (corrId == null) {
                return;
            }
        }
        Boolean lastPartBool = msg.getBoolean("_LAST_PART");
        // A message without _LAST_PART counts as the final part.
        boolean lastPart = lastPartBool != null ? lastPartBool.booleanValue() : true;
        if (log.isDebugEnabled() && lastPartBool == null) {
        }
        // The entry is taken out of index before its timeout changes, which keeps the
        // expiry-sorted set consistent when a partial reply re-adds it.
        PendingRespose pe = remove(corrId);
        if (pe != null) { // the mapping is removed before the request is notified
            if (pe.isCanceled()) {
                if (log.isDebugEnabled()) {
                    log.debug("Received response for canceled request. Ignoring. correlation ID: " + corrId
                            + ", lastPart=" + lastPart);
                }
            } else {
                String err = msg.getString("_ERROR_REPLY");
                // An error reply ends the request even if more parts were expected.
                if (err != null) {
                    pe.setErrorResponse(msg);
                    pe.onError(new RuntimeException(err));
                } else if (lastPart) {
                    pe.onResponse(msg);
                } else {
                    // Each partial reply is delivered, then the entry is re-added with a fresh
                    // expiry measured from this part. For example, with a 30000 ms timeout and a
                    // part at 20000 ms, the entry expires at 50000 ms. A sendSync caller wakes on
                    // the first part and returns it.
                    pe.onResponse(msg);
                    synchronized (pendingMap) {
                        pe.resetTimeout();
                        pendingMap.put(corrId, pe);
                        index.add(pe);
                    }
                }
            }
        } else {
            Integer reqId = msg.getInteger("RequestId");
            // Replies that still carry a RequestId are passed over quietly. Only replies with no
            // RequestId and no matching entry are logged as unrequested.
            if (reqId == null) {
                log.warn("Received response message with unrequested or previously timed out correlation ID: " + corrId
                        + "\n\t" + msg.toLogString());
            }
        }
        // The listener sees every message that has a correlation ID, whether or not it matched a
        // pending entry.
        if (requestManagerListener != null) {
            requestManagerListener.onMessage(corrId, msg);
        }

    }

    public void setCorrelationID(int correlationId) {
        synchronized (pendingMap) {
            // The next ID handed out will be this value plus one.
            lastCorrelationId = correlationId;
        }
    }

    /**
     * @return the next correlation ID
     */
    public Integer createCorrelationID() {
        //The correlationId is only created in a syncronized block
        //so we don't need to worry about thread safe here
        return new Integer(++lastCorrelationId);
    }

    /**
     * Purges the expired requests.
     */
    @Override
    public void run() {
        // Runs on the timer thread at each poll interval.
        purge();
    }

    // Implementation methods
    //-------------------------------------------------------------------------   
    private void scheduleTask() {
        if (executor != null) {
            // The first purge runs one interval after scheduling and then repeats at that
            // interval.
            executor.scheduleAtFixedRate(this, purgePollTime, purgePollTime);
        }
    }

    /**
     * This purge should be run periodically due to scheduleTask(), but can also
     * be invoked directly. Hence the synchronizing on the pending map to make it
     * thread safe for both the Timer and explicit access.
     */
    public void purge() {
        // Read once, so every entry in this pass is judged against the same instant.
        long now = System.currentTimeMillis();

        LinkedList<PendingRespose> expired = null;
        synchronized (pendingMap) {
            Iterator<PendingRespose> iter = index.iterator();
            while (iter.hasNext()) {
                PendingRespose entry = iter.next();
                // index is sorted by expiry, so once one entry is still live, every later entry is
                // live too and the scan can stop.
                if (entry == null || !entry.isExpired(now)) {
                    break;
                }
                if (log.isDebugEnabled()) {
                    log.debug("Request timed out for correlationID: " + entry.getCorrelationID());
                }
                iter.remove();
                PendingRespose pe = pendingMap.remove(entry.getCorrelationID());
                // Canceled entries, and entries already removed from pendingMap, are dropped
                // without an error.
                if (pe != null && !pe.isCanceled()) {
                    if (expired == null) {
                        expired = new LinkedList<PendingRespose>();
                    }
                    expired.add(pe);
                }
            }
        }
        // Callbacks run after the lock is released, so a callback that calls back into this
        // manager does not run while holding pendingMap.
        if (expired != null && !expired.isEmpty()) {
            for (PendingRespose pe : expired) {
                pe.onError(new IOException("Request timed out"));
            }
        }
    }

    /**
     * @return Returns the executor.
     */
    public ScheduleManager getExecutor() {
        return executor;
    }

    /**
     * @param executor The executor to set.
     */
    public void setExecutor(ScheduleManager executor) {
        this.executor = executor;
    }

    /**
     * @return Returns the defaultRequestTimeout.
     */
    public int getDefaultRequestTimeout() {
        return defaultRequestTimeout;
    }

    /**
     * @param defaultRequestTimeout The defaultRequestTimeout to set.
     */
    public void setDefaultRequestTimeout(int defaultRequestTimeout) {
        this.defaultRequestTimeout = defaultRequestTimeout;
    }

    /**
     * One outstanding request. With a callback it only forwards results. Without one it stores the
     * reply or error and wakes the sendSync thread waiting on it.
     */
    class PendingRespose implements MessageCallback, Comparable<PendingRespose> {
        private Integer correlationID;
        private long expireTime;
        private MessageCallback callback;
        private AbstractMessage response;
        private boolean canceled = false;
        private long timeout;
        private String errorString;
        private AbstractMessage errorResponse;

        /**
         * Constructor for PendingRespose.
         */
        public PendingRespose(Integer correlationID, long timeout, MessageCallback callback) {
            this.correlationID = correlationID;
            this.timeout = timeout;
            this.callback = callback;
            resetTimeout();
        }

        public void resetTimeout() {
            // Expiry is measured from now, so calling this again extends the deadline by a full
            // timeout.
            expireTime = System.currentTimeMillis() + timeout;
        }

        /**
         * @return Returns the response.
         */
        public AbstractMessage getResponse(int timeout) throws IOException {
            // Returns the stored reply at once; the argument has no effect.
            return response;
        }

        /**
         * @return Returns the correlationID.
         */
        public Integer getCorrelationID() {
            return correlationID;
        }

        /**
         * Sets the correlationID.
         * @param correlationID The correlationID to set
         */
        public void setCorrelationID(Integer correlationID) {
            this.correlationID = correlationID;
        }

        public boolean isExpired(long time) {
            // Expired only strictly after expireTime, so at exactly expireTime the entry is still
            // live.
            return time > expireTime;
        }

        /* (non-Javadoc)
         * @see java.lang.Comparable#compareTo(java.lang.Object)
         */
        public int compareTo(PendingRespose o) {
            if (this == o) {
                return 0;
            } else {
                PendingRespose pe = o;

                // Sorted by expiry first. Ties fall back to the ID's hash, which for an Integer is
                // its value, so IDs 7 and 9 with the same expiry compare as -2.
                long diff = expireTime - pe.expireTime;
                if (diff > 0) {
                    return 1;
                } else if (diff < 0) {
                    return -1;
                } else {
                    // TreeSet does not like compares of zero so
                    // we must try to do something harmless
                    return correlationID.hashCode() - pe.correlationID.hashCode();
                }
            }
        }

        public void onError(Throwable exception) {
            if (callback != null) {
                callback.onError(exception);
            } else {
                // Clearing response makes sendSync take the error path even if a reply had been
                // stored before.
                response = null;
                errorString = exception.getMessage();
                synchronized (this) {
                    notify();
                }
            }
        }

        public void onResponse(AbstractMessage response) {
            if (callback != null) {
                callback.onResponse(response);
            } else {
                this.response = response;
                synchronized (this) {
                    notify();
                }
            }
        }

        /**
         * @param canceled The canceled to set.
         */
        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }

        /**
         * @return Returns the canceled.
         */
        public boolean isCanceled() {
            return canceled;
        }

        public String getErrorString() {
            return errorString;
        }

        public AbstractMessage getErrorResponse() {
            return errorResponse;
        }

        public void setErrorResponse(AbstractMessage errorResponse) {
            this.errorResponse = errorResponse;
        }
    }

    /**
     * ConnectionManager calls this only when its status actually changes, so pending requests are
     * dropped on each transition to CONNECTED.
     */
    public void connectionStatusChanged(int status) {
        switch (status) {
        case ConnectionManager.CONNECTED:
            // Pending requests are dropped and their callbacks get an error. sendSync waiters then
            // end through expiry with "Request timed out".
            LinkedList<PendingRespose> dropped;
            synchronized (pendingMap) {
                dropped = new LinkedList<PendingRespose>(pendingMap.values());
                // The snapshot and the clear happen under one lock, so a request registered
                // meanwhile is either in the snapshot or untouched.
                this.clear();
            }
            for (PendingRespose pe : dropped) {
                if (pe.callback != null && !pe.isCanceled()) {
                    pe.onError(new IOException("Request dropped on reconnect"));
                }
            }
            break;
        default:
            //Doesn't care
            break;
        }
    }
}
