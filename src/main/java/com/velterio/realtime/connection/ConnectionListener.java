package com.velterio.realtime.connection;

/**
 * An interface to note when the status of the connection
 * with a server changes.
 */
public interface ConnectionListener {
    /**
     * Called only when the status actually changes, with ConnectionManager.SERVER_NOT_AVAILABLE or
     * CONNECTED.
     */
    void connectionStatusChanged(int status);
}
