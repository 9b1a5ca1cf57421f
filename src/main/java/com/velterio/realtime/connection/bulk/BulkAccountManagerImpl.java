/*
 * Tracks which bulk-account usernames are logged in, based on messages processed rather than on
 * its own requests. login and logout only send a message through the Messenger singleton. The
 * processMessage overloads registered in afterPropertiesSet update loggedInUsers and fire
 * loginStatusChanged events to weakly held BulkLoginListeners. afterPropertiesSet must run after
 * setMessenger and before any listener is added or message processed.
 */
package com.velterio.realtime.connection.bulk;

import com.velterio.authentication.message.BulkAccountLoginFailedMessage;
import com.velterio.realtime.connection.ConnectionListener;
import com.velterio.realtime.connection.ConnectionManager;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.realtime.connection.bulk.message.BulkAccountLoginMessage;
import com.velterio.realtime.connection.bulk.message.BulkAccountLogoutMessage;
import com.velterio.spring.ServiceBean;
import com.velterio.util.WeakReferenceListenerList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BulkAccountManagerImpl implements BulkAccountManager, MessageListener, ServiceBean, ConnectionListener {

    private static final Logger log = LoggerFactory.getLogger(BulkAccountManagerImpl.class);

    /**
     * Every access synchronizes on the set itself; getLoggedInUserList hands out a copy, so
     * callers can iterate without holding the lock.
     */
    Set loggedInUsers = new HashSet();

    private static final String METHOD_LOGIN_STATUS_CHANGED = "loginStatusChanged";
    /**
     * Created in afterPropertiesSet, so calling addBulkLoginListener or receiving a message before
     * that call throws NullPointerException.
     */
    private WeakReferenceListenerList weakList;
    private static volatile BulkAccountManager instance;
    private Messenger messenger;

    public void setMessenger(Messenger messenger) {
        this.messenger = messenger;
    }

    public static void clearInstance() {
        instance = null;
    }

    public BulkAccountManagerImpl() {
    }

    /**
     * Registers this bean for the three bulk message types, passing a new instance of each type,
     * and for connection status changes on the ConnectionManager singleton.
     */
    public void afterPropertiesSet() throws Exception {
        weakList = new WeakReferenceListenerList(BulkLoginListener.class);
        // register message listeners
        messenger.addMessageListener(new BulkAccountLoginMessage(), this);
        messenger.addMessageListener(new BulkAccountLoginFailedMessage(), this);
        messenger.addMessageListener(new BulkAccountLogoutMessage(), this);
        ConnectionManager.getInstance().addConnectionListener(this);
    }

    /**
     * Unregisters from both sources; listeners already in the weak list are left in place.
     */
    public void destroy() throws Exception {
        ConnectionManager.getInstance().removeConnectionListener(this);
        messenger.removeMessageListener(this);
    }

    public List getLoggedInUserList() {
        synchronized (loggedInUsers) {
            return new ArrayList(loggedInUsers);
        }
    }

    public boolean isLoggedIn(String username) {
        synchronized (loggedInUsers) {
            return loggedInUsers.contains(username);
        }
    }

    public void addBulkLoginListener(BulkLoginListener l) {
        weakList.add(l);
    }

    /**
     * Uses Messenger.getInstance() rather than the injected messenger and leaves loggedInUsers
     * alone; the set changes only when a BulkAccountLoginMessage is processed.
     */
    public void login(String username) {
        BulkAccountLoginMessage msg = new BulkAccountLoginMessage(username);
        Messenger.getInstance().sendMessage(msg);
    }

    public void logout(String username) {
        BulkAccountLogoutMessage msg = new BulkAccountLogoutMessage(username);
        Messenger.getInstance().sendMessage(msg);
    }

    /**
     * The user is added before the event fires, so any listener reached by it finds the user
     * already in the set. A repeated login leaves the set unchanged but still fires Success.
     */
    public void processMessage(BulkAccountLoginMessage msg) {
        log.info("processMessage: BulkAccountLoginMessage: {}", msg.getTargetUsername());

        synchronized (loggedInUsers) {
            loggedInUsers.add(msg.getTargetUsername());
        }
        weakList.fireChanged(METHOD_LOGIN_STATUS_CHANGED,
                new BulkLoginStatusEvent(msg.getTargetUsername(), BulkLoginStatusEnum.Success));
    }

    /**
     * A failed login fires Fail but leaves loggedInUsers unchanged, so a user who was already in
     * the set stays there.
     */
    public void processMessage(BulkAccountLoginFailedMessage msg) {
        log.info("-------BulkAccountManagerImpl.processMessage:BulkAccountLoginMessage:49-msg-" + msg + "-");
        weakList.fireChanged(METHOD_LOGIN_STATUS_CHANGED,
                new BulkLoginStatusEvent(msg.getTargetUsername(), BulkLoginStatusEnum.Fail));
    }

    /**
     * Removing a username that is not in the set does nothing to it, and LoggedOut is still fired.
     */
    public void processMessage(BulkAccountLogoutMessage msg) {
        log.info("-------BulkAccountManagerImpl.processMessage:BulkAccountLogoutMessage:53-msg-" + msg + "-");
        synchronized (loggedInUsers) {
            loggedInUsers.remove(msg.getTargetUsername());
        }
        weakList.fireChanged(METHOD_LOGIN_STATUS_CHANGED,
                new BulkLoginStatusEvent(msg.getTargetUsername(), BulkLoginStatusEnum.LoggedOut));
    }

    // called when the connection state changes
    public void connectionStatusChanged(int status) {
        // Every status value, whether connect or disconnect, empties the set without firing any
        // listener event.
        log.info("-------BulkAccountManagerImpl.connectionStatusChanged: Clear logged in user list");
        synchronized (loggedInUsers) {
            loggedInUsers.clear();
        }
    }
}
