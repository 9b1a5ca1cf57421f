package com.velterio.realtime.connection;

import com.velterio.authentication.message.SessionIsNullMessage;
import com.velterio.message.PingClientMessage;
import com.velterio.message.ResponseMessage;
import com.velterio.message.ServerNotAvailableMessage;
import com.velterio.spring.ServiceBean;
import com.velterio.util.Helper;
import com.velterio.util.Singleton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles messages related to the connection; it registers itself as a listener
 * for them.
 *
 * IT HANDLES
 *  - ResponseMessage for knowing when server is available
 *  - ServerNotAvailableMessage for knowing when server is not available
 *  - SessionIsNullMessage for forcing a reconnect after repeated null session responses
 *  - PingClientMessage for answering server pings
 * look at processMessage() in this class for how it handles it
 */
public class ConnectionManager implements MessageListener, Singleton, ServiceBean {
    private static final Logger log = LoggerFactory.getLogger(ConnectionManager.class);
    /** indicating that the server is not available*/
    public static final int SERVER_NOT_AVAILABLE = 0;
    /** indicating that the server is available*/
    public static final int CONNECTED = 1;

    /**
     * Starts as SERVER_NOT_AVAILABLE and changes only through updateStatus, so each transition
     * fires listeners once.
     */
    protected int status;

    private List listenerList;

    protected static String serverHostname = null;

    protected static String proxyHost = null;

    protected static String proxyPort = null;

    protected static String proxyUsername = null;

    protected static String proxyPassword = null;

    private Messenger messenger;

    private static ConnectionManager instance;

    private WebClientConnectionFactory webClientConnectionFactory;

    /**
     * initializes internal data
     */
    public ConnectionManager() {
        this.status = SERVER_NOT_AVAILABLE;
        listenerList = new ArrayList();
    }

    /* (non-Javadoc)
     * @see com.velterio.spring.ServiceBean#afterPropertiesSet()
     */
    public void afterPropertiesSet() throws Exception {
        // instance is set only here, so getInstance() returns null before this runs and again
        // after destroy().
        instance = this;
        init();
    }

    /* (non-Javadoc)
     * @see com.velterio.spring.ServiceBean#destroy()
     */
    public void destroy() throws Exception {
        this.removeAllClientListeners();
        instance = null;
    }

    public static ConnectionManager getInstance() {
        return instance;
    }

    public void init() {
        initListeners();
    }

    public void setWebClientConnectionFactory(WebClientConnectionFactory connectionFactory) {
        webClientConnectionFactory = connectionFactory;
    }

    public void initListeners() {
        // setMessenger must have been called before init(), since all four listeners are
        // registered on the messenger.
        messenger.addMessageListener(new ResponseMessage(), this);
        messenger.addMessageListener(new SessionIsNullMessage(), this);
        messenger.addMessageListener(new ServerNotAvailableMessage(), this);
        messenger.addMessageListener(new PingClientMessage(), this);
    }

    /**
     * @return Returns the serverHostname.
     */
    public static String getServerHostname() {
        return serverHostname;
    }

    /**
     * @param hostname The serverHostname to set.
     */
    public static void setServerHostname(String hostname) {
        serverHostname = hostname;
    }

    public static String getProxyHost() {
        return proxyHost;
    }

    public static void setProxyHost(String proxyHost) {
        if (proxyHost != null) {
            // Relies on getInstance(), so this works only after afterPropertiesSet. A non-null
            // host makes WebClientConnection the primary connection class; null leaves the class
            // unchanged.
            getInstance().webClientConnectionFactory.setPrimaryConnectionClass(WebClientConnection.class);
        }
        ConnectionManager.proxyHost = proxyHost;
    }

    public static String getProxyPort() {
        return proxyPort;
    }

    public static void setProxyPort(String proxyPort) {
        ConnectionManager.proxyPort = proxyPort;
    }

    public static String getProxyUsername() {
        return proxyUsername;
    }

    public static void setProxyUsername(String proxyUsername) {
        ConnectionManager.proxyUsername = proxyUsername;
    }

    public static String getProxyPassword() {
        return proxyPassword;
    }

    public static void setProxyPassword(String proxyPassword) {
        ConnectionManager.proxyPassword = proxyPassword;
    }

    /**
     * @param msg the message that was received
     */
    public void processMessage(ResponseMessage msg) {
        // Only the first response after a disconnect re-measures server time and marks the status
        // connected. Later responses do nothing.
        if (status != CONNECTED) {
            messenger.getConnection().testConnection();
            updateStatus(CONNECTED);
        }
    }

    /**
     * @param msg the message that was received
     */
    public void processMessage(ServerNotAvailableMessage msg) {
        // Also reconnects while already unavailable if the factory reports that a connection is
        // needed, so repeated notices can keep retrying.
        if (status != SERVER_NOT_AVAILABLE || webClientConnectionFactory.youNeedAConnection()) {
            Messenger.getInstance().newConnection();
            updateStatus(SERVER_NOT_AVAILABLE);
        }

    }

    /**
     * Counts SessionIsNullMessage replies. Every fourth one forces a new connection and the count
     * restarts at zero.
     */
    private int nullSessionResponses = 0;

    public void processMessage(SessionIsNullMessage msg) {
        log.info("ConnectionManager-GET SESSION IS NULL " + nullSessionResponses);
        nullSessionResponses++;
        if (nullSessionResponses == 4) {
            nullSessionResponses = 0;
            Messenger.getInstance().newConnection();
            updateStatus(SERVER_NOT_AVAILABLE);
        }
    }

    /**
     * @param msg The PingClientMessage
     */
    public void processMessage(PingClientMessage msg) {
        // The reply keeps the ping's session id and start time, and adds the arrival time on the
        // server clock.
        PingClientMessage m = new PingClientMessage();
        m.setPingSessionId(msg.getPingSessionId());
        m.setStartTime(msg.getStartTime());
        m.setReachClientTime(Messenger.getServerTime());
        messenger.sendMessage(m);

        // Every ping also re-runs testConnection, which can make up to 32 server-time requests.
        messenger.getConnection().testConnection();

    }

    /**
     * @param status The status to set.
     */
    private void updateStatus(int status) {
        if (this.status != status) {
            this.status = status;
            fireConnectionStatusChanged();
        }
    }

    /**
     * @return Returns the status.
     */
    public int getStatus() {
        return status;
    }

    public boolean isConnected() {
        return status == CONNECTED;
    }

    /**
     * Disconnects from the server
     */
    public void disConnect() {
        // Stops the connection but leaves status unchanged; status moves only in response to
        // messages.
        if (messenger != null) {
            messenger.getConnection().stop();
        }
    }

    /**
     * Resets the connection to the server
     */
    public void resetConnect() {
        if (messenger != null) {
            messenger.closeConnection();
        }
    }

    /**
     * notifies all listeners that the status has changed
     */
    protected void fireConnectionStatusChanged() {
        // Listeners run while the list lock is held, so another thread adding or removing a
        // listener waits. An exception from one listener is printed and the rest still run.
        synchronized (listenerList) {
            Iterator i = listenerList.iterator();
            while (i != null && i.hasNext()) {
                try {
                    ((ConnectionListener) i.next()).connectionStatusChanged(status);
                } catch (Exception ignored) {
                    Helper.printTrace(ignored);
                }
            }
        }
    }

    /**
     * add a connection listener to listen for changes on the server status
     * @param listener the listener
     */
    public void addConnectionListener(ConnectionListener listener) {
        synchronized (listenerList) {
            listenerList.add(listener);
        }
    }

    /**
     * removes a connection listener
     * @param listener the listener
     */
    public void removeConnectionListener(ConnectionListener listener) {
        synchronized (listenerList) {
            listenerList.remove(listener);
        }
    }

    /**
     * removes all connection listeners
     */
    public void removeAllClientListeners() {
        synchronized (listenerList) {
            listenerList.clear();
        }
    }

    public void setMessenger(Messenger messenger) {
        this.messenger = messenger;
    }

}
