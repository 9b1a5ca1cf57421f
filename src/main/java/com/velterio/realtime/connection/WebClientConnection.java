/*
 * Keeps a client-side HTTP message link to a server alive using three background threads. The
 * uplink posts queued outgoing messages, the downlink polls for incoming ones and dispatches them,
 * and a checker thread compares activity timestamps to report lost connections or restart a link.
 * Outgoing messages enter through sendMessage into an output room whose observer is the outgoing
 * queue. The uplink reads that queue from the message after the last confirmed id, and
 * ResponseMessage handling moves that id and wakes a waiting uplink through a shared monitor
 * object. Network failures are counted against thresholds that depend on login state before
 * ServerNotAvailableMessage is sent, and a separate test thread samples the time servlet on
 * request.
 */
package com.velterio.realtime.connection;

import com.velterio.authentication.MessagingAuthenticationManager;
import com.velterio.message.AbstractMessage;
import com.velterio.message.ChangeMessagingAuditStatusMessage;
import com.velterio.message.ClassNotAvailableMessage;
import com.velterio.message.ClientAuditTimes;
import com.velterio.message.ClientConfigMessage;
import com.velterio.message.MessageRecorder;
import com.velterio.message.MessagingAuditClientTimesMessage;
import com.velterio.message.PingMessage;
import com.velterio.message.ResponseMessage;
import com.velterio.message.ServerNotAvailableMessage;
import com.velterio.realtime.wireformat.WireFormat;
import com.velterio.util.Helper;
import com.velterio.util.IsoDate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Authenticator;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebClientConnection extends AbstractWebClientConnection implements PermaListener {
    private static final Logger log = LoggerFactory.getLogger(WebClientConnection.class);
    /**
     * Relative path: the JNLP branch resolves it against the code base, while the fallback branch
     * appends it after a "/" to the servlet URL.
     */
    private static final String TIME_SERVLET_URL = "../TimeServlet";
    private static final String HTTPS = "https";
    /**
     * Used only as a monitor: processMessage(ResponseMessage) notifies on it and
     * sendMessagesToServer waits on it. Being static, it is shared by every connection instance.
     */
    private static final Integer sendMessageSema = 0;
    /**
     * isDownLinkDead uses the full value, while the checker restarts a silent uplink or downlink
     * after half of it, three minutes.
     */
    private static int COMMLINKTIMEOUT = 360000; // 6 minutes
    /**
     * Logged in, links are reported on the 6th consecutive network failure. Logged out, the
     * threshold is 6 / 2 = 3 before any successful connection class is recorded, and 6 * 3 = 18
     * after.
     */
    private static int LINKRESTARTTHREDHOLD = 6;
    /**
     * Minimum gap, measured in Messenger server time, between audit batches posted by the uplink.
     */
    private static long CLIENTAUDITFREQUENCY = 300000; // 5 minutes

    /**
     * Static, so shared by all connections. saveLogEvent appends while the size is at most 20, so
     * it holds at most 21 entries, and getSavedExceptionString drains it.
     */
    private static final ArrayList LOGEVENTLIST = new ArrayList(10);
    private URL timeServletURL = null;
    /**
     * Id of the last message in the last posted batch, or -1 before any post. A fetched batch
     * starting below it means the confirmed id was rewound.
     */
    private AtomicInteger lastSentMessageId = new AtomicInteger(-1);
    /**
     * Next incoming id expected. It is sent as NEXTMESSAGE on each poll, incremented once per
     * dispatched message, and reset to 0 by init.
     */
    private AtomicInteger lastReceivedMessageId = new AtomicInteger(0);
    /**
     * Time of the last OK response. The value 0 means none yet: processMessage uses that to
     * register a first success, and isDownLinkDead treats it as never dead.
     */
    private AtomicLong lastMessageConfirmTime = new AtomicLong(0);
    private AtomicLong lastMessageProcessedTime = new AtomicLong(0);
    private AbstractMessageQueue messagesToSend;
    private MessageRoom outputRoom;
    private ConnectionStatsImpl stats;
    private AtomicBoolean running = new AtomicBoolean(true);
    private CommThread uplinkThread = null;
    private CommThread downlinkThread = null;
    /**
     * Both counters only number thread names and grow on every start or restart.
     */
    private int downlinkCount = 0;
    private int uplinkCount = 0;
    private Thread checkConnectionThread = null;

    /**
     * Plain longs, written by the link threads and by the restart methods, and read by the checker
     * thread.
     */
    private long lastUplinkTime = 0;
    private long lastDownlinkTime = 0;
    /**
     * Consecutive network failures. A poll that returns messages resets it to 0.
     */
    private int netExceptionCount = 0;

    /**
     * Confirmed id seen on the previous uplink pass. After a wait it shows whether a response
     * moved the confirmed id.
     */
    private AtomicInteger lastConfirmedMessageIdAtSend = new AtomicInteger(-1);
    /**
     * Counts waits before a rewound batch is reposted. Up to five waits are allowed, and it resets
     * when a wait saw the confirmed id change.
     */
    private int sendWaitRetries = 0;
    private AtomicBoolean serverAvailable = new AtomicBoolean(true);
    private URL jnlpURL = null;
    /**
     * Below 1, informational events go only to the logger, and saveLogEvent stores nothing while
     * there is no session id.
     */
    private int saveLogEventLevel = 0;
    private boolean isInAuditMode = false;
    /**
     * Created by the audit-status handler when audit mode turns on, filled by the downlink, and
     * drained by the uplink.
     */
    private ArrayList clientAuditTimes;
    private long lastClientAuditSentTime = 0;
    private WebClientConnectionFactory webClientConnectionFactory;
    /**
     * Created and started lazily by the first testConnection call.
     */
    protected TestConnectionThread testConnectionThread = null;
    private MessageRecorder messageRecorder;
    private boolean encryptedTransport = false;

    public WebClientConnection(Dispatcher dispatcher, WireFormat wireFormat) {
        super(dispatcher, wireFormat);

        // Queue, stats and output room are built only when a dispatcher is given. The threads
        // started below read stats and messagesToSend, so without a dispatcher the public init
        // must be run by the caller.
        if (this.dispatcher != null)
            init();

        try {
            // Throws when the JNLP API is absent, and the lookup fails when not launched through
            // JNLP. Either failure sends control to the static-URL fallback below.
            Class.forName("javax.jnlp.ServiceManager");
            BasicService basicService = (BasicService) ServiceManager
                    .lookup("javax.jnlp.BasicService");
            URL baseURL = basicService.getCodeBase();
            log.info("JNLP Code Base: " + baseURL);
            log.info("UseNewServlet " + ServletURL.isUseNewServlet());
            jnlpURL = baseURL;
            servletURL = new URL(baseURL, SERVLET_URL);
            timeServletURL = new URL(baseURL, TIME_SERVLET_URL);
            log.info("Server URL " + servletURL.toString());
        } catch (Exception e) {
            try {
                // Both branches build the same two URLs. Only when a server hostname is configured
                // are proxy system properties and a default proxy authenticator also installed.
                if (ConnectionManager.getServerHostname() != null) {
                    servletURL = new URL(ServletURL.getURL());
                    timeServletURL = new URL(new StringBuilder().append(ServletURL.getURL()).append("/").append(TIME_SERVLET_URL).toString());
                    if (ConnectionManager.getProxyHost() != null)
                        System.getProperties().put("http.proxyHost", ConnectionManager.getProxyHost());
                    if (ConnectionManager.getProxyPort() != null)
                        System.getProperties().put("http.proxyPort", ConnectionManager.getProxyPort());
                    // The proxy authenticator is set only when both username and password are
                    // present.
                    if (ConnectionManager.getProxyUsername() != null && ConnectionManager.getProxyPassword() != null)
                        Authenticator.setDefault(new HttpProxyAuthenticator(ConnectionManager.getProxyUsername(), ConnectionManager.getProxyPassword()));
                } else {
                    servletURL = new URL(ServletURL.getURL());
                    timeServletURL = new URL(new StringBuilder().append(ServletURL.getURL()).append("/").append(TIME_SERVLET_URL).toString());
                }
                // Falls back to the servlet URL so that getServerName and getServerURL still have
                // a URL to use.
                jnlpURL = servletURL;
                log.info("Static URL " + servletURL.toString());
                log.info("Time URL " + timeServletURL.toString());

                // Only the exact values "1" or "2", case-insensitively, change the debug level.
                // Any other value leaves it as it is.
                if (System.getProperty("client.debug") != null) {
                    if (System.getProperty("client.debug").equalsIgnoreCase("1"))
                        LogHelper.CLIENT_DEBUG_LEVEL = 1;

                    if (System.getProperty("client.debug").equalsIgnoreCase("2"))
                        LogHelper.CLIENT_DEBUG_LEVEL = 2;
                }
            } catch (Exception ignored) {
                Helper.printTrace(ignored);
            }
        }

        messageRecorder = new MessageRecorder();

        String curProtocol = servletURL.getProtocol();
        // The secure flag follows the URL scheme: https gives true, and any other scheme gives
        // false.
        if (HTTPS.equalsIgnoreCase(curProtocol)) {
            setSecure(true);
        } else {
            setSecure(false);
        }
        saveInformationalLogEvent(this.getClass().getName() + " " + hashCode()
                + " is created");

        // All three threads run from construction on, so start() has nothing left to do. Listeners
        // are registered after the threads, and only when a dispatcher was passed in.
        startUplinkThread();
        startDownlinkThread();
        startCheckConnectionThread();

        if (dispatcher != null)
            initListeners();
    }

    /**
     * Joins the stored events with a newline after each and clears the list under the same lock,
     * so no event added in between is lost. With no events it returns an empty string.
     */
    public static String getSavedExceptionString() {
        StringBuffer sb = new StringBuffer();
        synchronized (LOGEVENTLIST) {
            for (int i = 0; i < LOGEVENTLIST.size(); i++) {
                String s = (String) LOGEVENTLIST.get(i);
                sb.append(s).append("\n");
            }
            LOGEVENTLIST.clear();
        }
        return sb.toString();
    }

    public void setWebClientConnectionFactory(
            WebClientConnectionFactory webClientConnectionFactory) {
        this.webClientConnectionFactory = webClientConnectionFactory;
    }

    public void start() {

    }

    /**
     * Does not post anything itself. It stamps the session id and send time, and the output room
     * passes the message to its observer queue, from which the uplink thread posts it. A null
     * message is ignored.
     */
    public void sendMessage(AbstractMessage message) throws Exception {
        if (message != null) {
            message.setSessionId(sessionId);
            stats.setLastMessageSendTime(System.currentTimeMillis());
            outputRoom.sendMessage(message);
        }
    }

    public void initListeners() {
        getDispatcher().addMessageListener(new ResponseMessage(), this);
        getDispatcher().addMessageListener(new ClassNotAvailableMessage(),
                this);
        getDispatcher().addMessageListener(new ClientConfigMessage(), this);
        getDispatcher().addMessageListener(new ChangeMessagingAuditStatusMessage(), this);
    }

    /**
     * Same path as sendMessage, for a batch sharing one send timestamp. A null or empty array is
     * ignored.
     */
    public void sendMessages(AbstractMessage[] message) throws Exception {
        if (message != null && message.length > 0) {
            for (AbstractMessage abstractMessage : message) {
                abstractMessage.setSessionId(sessionId);
            }
            stats.setLastMessageSendTime(System.currentTimeMillis());
            outputRoom.sendMessages(message);
        }
    }

    /**
     * Each link thread is signalled through its own flag, and clearing running also ends the
     * checker loop. No thread is interrupted, so one blocked in a poll or a sleep exits only once
     * that call returns.
     */
    public void stop() {
        if (downlinkThread != null)
            downlinkThread.stopRunning();

        if (uplinkThread != null)
            uplinkThread.stopRunning();

        if (testConnectionThread != null)
            testConnectionThread.stopRunning();

        running.set(false);
        // After this, getDispatcher falls back to Messenger.getInstance for any message still
        // being handled.
        this.dispatcher = null;
        saveInformationalLogEvent(this.getClass().getName() + " " + hashCode()
                + " is stopped");
    }

    /**
     * On "OK" it records the confirm time. The first OK, while the time is still 0, also registers
     * this class with the factory as a successful connection. Any other status rewinds the
     * confirmed id to the reference id so the uplink resends from the next one: for reference 41,
     * the next fetch starts at 42. A "RECOVERY" whose next id is no longer queued reports a lost
     * connection and returns without rewinding or waking the sender.
     */
    public boolean processMessage(ResponseMessage msg) {

        try {
            if (msg.getStatus().equals("OK")) {
                if (lastMessageConfirmTime.get() <= 0) {
                    webClientConnectionFactory
                            .setSuccessfulConnectionClass(getClass());
                }
                setLastMessageConfirmTime();

            } else {
                log.info(msg.toString());
                log.info(Thread.currentThread().getName() + " current Id "
                        + stats.getLastConfirmedMessageId() + " ref id "
                        + msg.getReferenceMessageId());
                if (msg.getStatus().equals("RECOVERY")
                        && !messagesToSend.hasMessage(msg.getReferenceMessageId() + 1)) {
                    saveLogEvent("Recovering message id not exist "
                            + msg.getReferenceMessageId());
                    getDispatcher().processMessage(
                            new ServerNotAvailableMessage(
                                    "Lost connection to server."));
                    return true;
                }
                stats.setLastConfirmedMessageId(msg.getReferenceMessageId());
            }

            // Every response except the unrecoverable RECOVERY case also reaches the outgoing
            // queue.
            messagesToSend.processMessage(msg);
        } catch (Exception e) {
            saveLogEvent("Recovering message causing exception " + e.toString()
                    + " Recovering ID " + msg.getReferenceMessageId());
        }
        // Wakes an uplink waiting in sendMessagesToServer so it re-reads the confirmed id at once,
        // rather than waiting out its timeout. A caught exception does not skip this step.
        synchronized (sendMessageSema) {
            sendMessageSema.notifyAll();
        }
        return true;
    }

    public boolean processMessage(ClassNotAvailableMessage msg) {
        log.info("Alert! " + msg.getClassNotAvailable()
                + " is not available in this client.");
        return true;
    }

    public boolean processMessage(ClientConfigMessage msg) {
        // Keep-alive changes only when the config carries a value. A null value leaves the current
        // setting.
        Boolean b = msg.getConnectionKeepAlive();
        if (b != null)
            this.setConnectionKeepAlive(b);
        return true;
    }

    public boolean processMessage(ChangeMessagingAuditStatusMessage msg) {
        // Applies only when the message names the logged-in messaging user. When audit mode turns
        // on from off, a fresh list is created and the send timer is reset, so the first batch
        // waits a full CLIENTAUDITFREQUENCY. Turning it off keeps the list.
        if (msg.getClient().equals(MessagingAuthenticationManager.getStaticInstance().getMessagingUser().getUsername())) {
            if (!isInAuditMode() && msg.getIsMessagingAuditEnabled()) {
                clientAuditTimes = new ArrayList();
                lastClientAuditSentTime = Messenger.getServerTime();
            }
            setIsInAuditMode(msg.getIsMessagingAuditEnabled());
        }
        return true;
    }

    public String getServerName() {
        return jnlpURL.getHost();
    }

    public String getServletURL() {
        return servletURL.toExternalForm();
    }

    public URL getServerURL() {
        return jnlpURL;
    }

    public ConnectionStats getConnectionStats() {
        return stats;
    }

    /**
     * Issues a GET with no parameters to the time servlet and returns -1 when the stream is null
     * or any step throws. The test thread counts only positive results as successes.
     */
    protected long getServerTime() {
        long serverTime = -1;
        try {
            Hashtable ht = new Hashtable();
            InputStream in = sendGetMessage(ht, timeServletURL);
            if (in != null)
                serverTime = extractServerTime(in);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return serverTime;
    }

    /**
     * The stats object shares the new queue, and the output room notifies that queue of each sent
     * message. Resetting the received id to 0 makes the next poll ask from message 0. Resetting
     * the confirm time makes the next OK count as a first success.
     */
    public void init() {
        messagesToSend = new ClientMessageQueue("messagesToSend", getWireFormat());
        stats = new ConnectionStatsImpl(messagesToSend);
        outputRoom = new MessageRoom("outputRoom");
        outputRoom.addObserver(messagesToSend);
        lastReceivedMessageId.set(0);
        lastMessageConfirmTime.set(0);
    }

    /**
     * Lazily falls back to the Messenger singleton, which is what runs when no dispatcher was
     * given or after stop cleared it.
     */
    private Dispatcher getDispatcher() {
        if (dispatcher == null) {
            dispatcher = Messenger.getInstance();
        }
        return dispatcher;
    }

    private boolean isServerAvailable() {
        return serverAvailable.get();
    }

    /**
     * The stack trace outside a client serves only as a diagnostic of where the connection was
     * created. The thread name gets the next counter value, for example "Client Connection:
     * ClientConnection:Uplink:0" and then ":1" after a restart.
     */
    private void startUplinkThread() {
        if (!Helper.runningOnClient())
            Helper.printTrace(new Exception());
        else
            log.info("ClientConnection started");
        printJavaMemory();
        uplinkThread = new CommThread("ClientConnection:Uplink:" + uplinkCount++) {
            public void run() {
                saveInformationalLogEvent("upLinkThread " + this.getName()
                        + " Started running");
                while (isRunning()) {
                    try {
                        sendMessagesToServer();
                    } catch (ConnectException e) {
                        processNetworkException(e);
                    } catch (IOException e) {
                        processNetworkException(e);
                    } catch (Exception e) {
                        Helper.printTrace(e);
                        saveLogEvent(e);
                        try {
                            Thread.sleep(1000);
                        } catch (Exception ignored) {
                            Helper.printTrace(ignored);
                        }
                    }
                }
                saveInformationalLogEvent("upLinkThread " + this.getName()
                        + " exiting.");
            }
        };
        uplinkThread.start();
    }

    private void startDownlinkThread() {
        printJavaMemory();
        downlinkThread = new CommThread("ClientConnection:Downlink:"
                + downlinkCount++) {
            public void run() {
                saveInformationalLogEvent("downLinkThread " + this.getName()
                        + " Started running");
                while (isRunning()) {
                    try {
                        // getMessages sets out-of-sequence entries to null. This loop stops at the
                        // first null, and each dispatched message bumps lastReceivedMessageId, so
                        // the next poll asks again from the gap. For example, expecting 10 and
                        // getting ids 10, 11 and 13 dispatches 10 and 11, and the next NEXTMESSAGE
                        // is 12. A stopped thread also ends the loop early, leaving the
                        // undispatched rest to be fetched again.
                        AbstractMessage[] messages = getMessages();
                        // send off the messages received from the server, stopping at the first dropped one
                        for (int i = 0; messages != null && i < messages.length && isRunning()
                                && isRunning() && messages[i] != null; i++) {
                            lastReceivedMessageId.incrementAndGet();
                            stats.receivedMessage(System
                                    .currentTimeMillis());
                            getDispatcher().processMessage(messages[i]);
                            setLastMessageProcessedTime();
                            // Only in audit mode is a timing record appended per dispatched
                            // message.
                            if (isInAuditMode())
                                auditMessage(messages[i]);
                        }
                        try {
                            // Recording walks the whole returned array, not just the dispatched
                            // entries, and passes true, whereas the uplink passes false. A
                            // recorder failure is printed and does not end the loop.
                            if (messageRecorder.isEnabled() && messages != null) {
                                for (AbstractMessage msg : messages) {
                                    messageRecorder.saveMessage(msg, true);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (ConnectException e) {
                        processNetworkException(e);
                    } catch (IOException e) {
                        processNetworkException(e);
                    } catch (Exception e) {
                        Helper.printTrace(e);
                        saveLogEvent(e);
                        try {
                            Thread.sleep(1000);
                        } catch (Exception ie) {
                        }
                    }
                }
                saveInformationalLogEvent("downLinkThread " + this.getName()
                        + " exiting.");
            }
        };
        downlinkThread.start();
    }

    /**
     * This method contacts the server for messages.
     *
     * @return an array of AbstractMessage from the server.
     * @throws Exception if errors.
     */
    private synchronized AbstractMessage[] getMessages() throws Exception {
        AbstractMessage[] messages = null;
        Hashtable ht = new Hashtable();

        // Without session cookies no request is made. An empty array comes back after a 4-second
        // pause, which the downlink loop simply skips.
        if (getCookies() == null || getCookies().equals("")) {
            messages = new AbstractMessage[0];
            // No session cookies yet; wait before polling again.
            Thread.sleep(4000);
            return messages;
        } else {
            ht.remove("JSESSIONID");
            ht.remove("NEXTMESSAGE");

            if (sessionId != null)
                ht.put("JSESSIONID", sessionId);

            // Asks the server to start from the next id this client expects.
            ht.put("NEXTMESSAGE", new Integer(lastReceivedMessageId.get()));

            messages = doGetMessages(ht);

            if (messages != null) {
                // Only a poll that returned messages counts as downlink activity and clears the
                // network failure count. The session id is then taken from the first message.
                setLastDownlinkTime();
                resetNetExceptionCount();
                LogHelper.logClient("Number of message" + messages.length, log);
                sessionId = messages[0].getSessionId();
                // Drop messages whose ids are out of sequence.
                int highestMessageIdSeen = lastReceivedMessageId.get();
                // For example, expecting 10 with ids 10, 11 and 13: the counter goes 10, 11, 12,
                // and 13 does not match 12, so it is nulled. Messages without an id are neither
                // checked nor counted.
                for (int i = 0; i < messages.length; i++) {
                    if (messages[i].getMessageId() != null) {
                        if (messages[i].getMessageId() != highestMessageIdSeen) {
                            log.info("DUPE MESSAGE-hival-"
                                    + highestMessageIdSeen + "-id-"
                                    + messages[i].getMessageId() + "-message-"
                                    + messages[i]);

                            messages[i] = null;

                        } else {
                            highestMessageIdSeen++;
                        }
                    }
                }
            }

            // Reached only when the poll did not throw.
            setServerAvailable(true);
        }
        return messages;
    }

    private void startCheckConnectionThread() {

        // Every 4 seconds it runs three mutually exclusive checks in order: a dead downlink, a
        // silent uplink, then a silent downlink. Only the first that matches acts on each pass.
        checkConnectionThread = new Thread("ClientConnection:checkConnectionThread") {
            public void run() {
                saveInformationalLogEvent("checkConnectionThread "
                        + this.getName() + " Started running");
                while (running.get()) {
                    try {
                        if (isDownLinkDead()) {
                            log.info("loss of connection is detected by CheckConnectionThread");
                            // Logged in, a dead link is reported as lost. Logged out, the text
                            // depends only on the server-available flag.
                            if (MessagingAuthenticationManager.getStaticInstance().isLoggedIn()) {
                                saveLogEvent("loss of connection is detected by CheckConnectionThread.  "
                                        + "Time since last confirmed message "
                                        + (System.currentTimeMillis() - lastMessageConfirmTime
                                        .get())
                                        + " last confirm ID "
                                        + stats
                                        .getLastConfirmedMessageId());
                                getDispatcher().processMessage(
                                        new ServerNotAvailableMessage(
                                                "Lost connection to server."));
                            } else {
                                if (isServerAvailable()) {
                                    getDispatcher().processMessage(
                                            new ServerNotAvailableMessage(
                                                    "Failed to locate server."));
                                } else {
                                    getDispatcher().processMessage(
                                            new ServerNotAvailableMessage(
                                                    "Trying to locate server..."));
                                }
                            }
                        } else if (lastUplinkTime != 0
                                && System.currentTimeMillis() - lastUplinkTime > COMMLINKTIMEOUT / 2) {
                            // lastUplinkTime 0 means nothing was ever posted, so no restart. The
                            // uplink is restarted only when logged in, messages are still active
                            // in the queue, and more than three minutes have passed since the last
                            // post.
                            if (MessagingAuthenticationManager.getStaticInstance().isLoggedIn()
                                    && messagesToSend.getActiveMessageCount() > 0) {
                                saveLogEvent("loss of Uplink is detected by CheckConnectionThread.  "
                                        + "Time since last uplink activity "
                                        + (System.currentTimeMillis() - lastUplinkTime));
                                restartUplink();
                            }
                        } else if (lastDownlinkTime != 0
                                && System.currentTimeMillis() - lastDownlinkTime > COMMLINKTIMEOUT / 2) {
                            // Restarts the downlink after three minutes without a poll that
                            // returned messages, but only while logged in.
                            if (MessagingAuthenticationManager.getStaticInstance().isLoggedIn()) {
                                saveLogEvent("loss of Downlink is detected by CheckConnectionThread.  "
                                        + "Time since last downlink activity "
                                        + (System.currentTimeMillis() - lastDownlinkTime));
                                restartDownlink();
                            }
                        }
                    } catch (Exception ignored) {
                        Helper.printTrace(ignored);
                    }

                    try {
                        // A stop is therefore noticed within about 4 seconds plus the duration of
                        // the current checks.
                        Thread.sleep(4000);
                    } catch (Exception ignored) {
                        Helper.printTrace(ignored);
                    }
                }
                saveInformationalLogEvent("checkConnectionThread "
                        + this.getName() + " exiting.");
            }
        };
        checkConnectionThread.start();
    }

    private void setServerAvailable(boolean bool) {
        serverAvailable.set(bool);
    }

    /**
     * The old thread is only flagged, not joined, so it may finish its current request alongside
     * the new one. Resetting the uplink time keeps the checker from restarting again on its next
     * pass.
     */
    private void restartUplink() {

        LogHelper.logClient("Restarting upLink", log);
        try {
            if (uplinkThread != null) {
                saveLogEvent("Stopping upLinkThread "
                        + uplinkThread.getName());

                uplinkThread.stopRunning();
            }
        } catch (Exception e) {

            Helper.printTrace(e);
        }
        uplinkThread = null;
        startUplinkThread();
        saveLogEvent("Restarting upLinkThread " + uplinkThread.getName());
        setLastUplinkTime();

    }

    /**
     * Same as restartUplink for the polling side. The reset downlink time gives the new thread
     * three minutes before another restart.
     */
    private void restartDownlink() {

        LogHelper.logClient("Restarting downLink", log);
        try {
            if (downlinkThread != null) {
                saveLogEvent("Stopping downLinkThread "
                        + downlinkThread.getName());

                downlinkThread.stopRunning();
            }
        } catch (Exception e) {

            Helper.printTrace(e);
        }
        downlinkThread = null;
        startDownlinkThread();
        saveLogEvent("Restarting downLinkThread " + downlinkThread.getName());
        setLastDownlinkTime();
    }

    private void setLastDownlinkTime() {
        lastDownlinkTime = System.currentTimeMillis();
    }

    /**
     * Both times must be set and both must be older than COMMLINKTIMEOUT. If the last OK came 7
     * minutes ago but a message was processed 2 minutes ago, the link is not dead. Before the
     * first OK or the first dispatched message, it is never dead.
     */
    private boolean isDownLinkDead() {
        return (lastMessageConfirmTime.get() != 0 && System
                .currentTimeMillis()
                - lastMessageConfirmTime.get() > COMMLINKTIMEOUT)
                && (lastMessageProcessedTime.get() != 0 && System
                .currentTimeMillis()
                - lastMessageProcessedTime.get() > COMMLINKTIMEOUT);
    }

    private void setLastUplinkTime() {
        lastUplinkTime = System.currentTimeMillis();
    }

    /**
     * The counter is not reset here, so once the threshold is reached every further failure
     * reports again until a successful poll clears it. For example, logged out with no successful
     * connection class, the third consecutive failure sends the message.
     */
    private void processNetworkException(Exception e) {

        // Socket timeouts bypass Helper.printTrace and go only to the plain stack trace output.
        if (shouldlog(e)) {
            Helper.printTrace(e);
        } else {
            e.printStackTrace();
        }

        try {

            boolean restartLink;
            if (MessagingAuthenticationManager.getStaticInstance().isLoggedIn()) {
                // While logged in, every network exception is also saved to the event list.
                saveLogEvent(e);
                if (++netExceptionCount < LINKRESTARTTHREDHOLD)
                    restartLink = false;
                else {
                    restartLink = true;
                    saveLogEvent("Unable to recover.  Restarting links");
                }
            } else {
                // A lower threshold before any successful connection class exists makes a
                // first-time failure show sooner. A higher one after success tolerates longer
                // outages quietly.
                int restartLinkThreshold = !webClientConnectionFactory
                        .hasSuccesssfulConnectionClass() ? LINKRESTARTTHREDHOLD / 2
                        : LINKRESTARTTHREDHOLD * 3;

                if (++netExceptionCount < restartLinkThreshold)
                    restartLink = false;
                else {
                    restartLink = true;
                    saveLogEvent("Unable to recover.  Restarting links");
                }
                log.info("restartLinkThreshold = " + restartLinkThreshold
                        + " network exceptin count = " + netExceptionCount);
            }

            if (restartLink) {
                if (MessagingAuthenticationManager.getStaticInstance().isLoggedIn()) {
                    getDispatcher().processMessage(
                            new ServerNotAvailableMessage(
                                    "Lost connection to server."));
                } else {
                    if (isServerAvailable()) {
                        getDispatcher().processMessage(
                                new ServerNotAvailableMessage(
                                        "Failed to locate server."));
                    } else {
                        getDispatcher().processMessage(
                                new ServerNotAvailableMessage(
                                        "Trying to locate server..."));
                    }
                }
                saveInformationalLogEvent("Thread count: "
                        + Thread.activeCount());
            } else {
                saveLogEvent("detect network exeption.  retrying:"
                        + netExceptionCount);
            }
        } catch (Exception ignored){
            Helper.printTrace(ignored);
        }
        try {
            // Back off before the next connection attempt.
            Thread
                    .sleep(webClientConnectionFactory
                            .hasSuccesssfulConnectionClass() ? 10000 : 3000);
        } catch (Exception ignored) {
            Helper.printTrace(ignored);
        }
    }

    /**
     * Returns false only for SocketTimeoutException and its subclasses.
     */
    private boolean shouldlog(Exception e) {
        boolean should = true;
        if (e instanceof SocketTimeoutException) {
            e.printStackTrace();
            should = false;
        }
        return should;
    }

    private void resetNetExceptionCount() {
        netExceptionCount = 0;
    }

    /**
     * Always logs with the thread name as prefix. It stores an entry only with a session id or a
     * level of 1 or more, and only while the list has at most 20 entries. An entry is the
     * timestamp, the session id, "-", the thread name and "-", followed by either the text or the
     * full stack trace.
     */
    private void saveLogEvent(Object o) {
        log.info(Thread.currentThread().getName() + o);
        if (sessionId == null && saveLogEventLevel < 1)
            return;
        try {
            synchronized (LOGEVENTLIST) {
                if (LOGEVENTLIST.size() > 20) // cap the number of saved entries
                    return;

                StringBuffer sb = new StringBuffer(LogHelper.getLogTimestamp()
                        + sessionId + "-" + Thread.currentThread().getName()
                        + "-");
                if (o instanceof Exception) {
                    Exception e = (Exception) o;
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    sb.append("Exception: " + sw.toString());
                } else {
                    sb.append(o.toString());
                }

                LOGEVENTLIST.add(sb.toString());
            }
        } catch (Exception ignore) {
            Helper.printTrace(ignore);
        }
    }

    /**
     * Below level 1 the event is only logged. From level 1 it is also stored under the same rules
     * as saveLogEvent.
     */
    private void saveInformationalLogEvent(Object o) {
        if (saveLogEventLevel < 1) {
            log.info(o.toString());
        } else {
            saveLogEvent(o);
        }
    }

    private void printJavaMemory() {
        log.info("Total/Free Memory: " + Runtime.getRuntime().totalMemory()
                + "/" + Runtime.getRuntime().freeMemory() + "; Thread Count "
                + Thread.activeCount());
    }

    private void setLastMessageConfirmTime() {
        lastMessageConfirmTime.set(System.currentTimeMillis());
    }

    private void setLastMessageProcessedTime() {
        lastMessageProcessedTime.set(System.currentTimeMillis());
    }

    private void setLastSentMessageId(int id) {
        lastSentMessageId.set(id);
    }

    private int getLastSentMessageId() {
        return lastSentMessageId.get();
    }

    private void sendMessagesToServer() throws Exception {
        AbstractMessage[] messages;
        // Read before fetching so a response that arrives during the fetch can be detected below.
        int savedLastConfirmedMessageId = stats.getLastConfirmedMessageId();

        // A local reference, so the list locked and cleared here is the one that was checked, even
        // if the audit handler swaps in a new list meanwhile.
        ArrayList auditTimes = clientAuditTimes;
        if (isInAuditMode()
                && lastClientAuditSentTime + CLIENTAUDITFREQUENCY < Messenger
                .getServerTime()
                && auditTimes != null) {
            synchronized (auditTimes) {
                if (!auditTimes.isEmpty()) {
                    sendMessage(new MessagingAuditClientTimesMessage(
                            new ArrayList(auditTimes)));
                    auditTimes.clear();
                    lastClientAuditSentTime = Messenger.getServerTime();
                }
            }
        }

        // Starts after the confirmed id. Because the id is -1 from the start, the first fetch asks
        // from 0.
        messages = messagesToSend.getMessages(stats.getLastConfirmedMessageId() + 1);

        // If a response changed the confirmed id during the fetch, the batch may start at the
        // wrong place. For example, with 41 saved and a rewind to 38 in between, this pass is
        // dropped and the next one fetches from 39.
        if (savedLastConfirmedMessageId != stats.getLastConfirmedMessageId()) {
            log.info(Thread.currentThread().getName()
                    + " lastConfirmedMessageId has been changed before sending "
                    + savedLastConfirmedMessageId + ":"
                    + stats.getLastConfirmedMessageId());
            return;
        }
        if (messages != null) {

            boolean shouldSend = true;
            int firstId = messages[0].getMessageId();

            // A first id below the last sent id means a rewind, for example last sent 50 and
            // RECOVERY 44 give a fetch from 45. The thread then waits up to one second per message
            // for a response, for at most five passes, before reposting.
            if (firstId < getLastSentMessageId()
                    && sendWaitRetries++ < 5) {
                synchronized (sendMessageSema) {
                    try {
                        // wait for all messages up to the max included to be
                        // processed
                        sendMessageSema.wait(messages.length * 1000);
                    } catch (InterruptedException e) {
                    }
                }
                // If the confirmed id moved since the previous pass, the wait counter resets so a
                // later rewind gets a fresh five waits.
                if (lastConfirmedMessageIdAtSend.get() != stats
                        .getLastConfirmedMessageId()) {
                    sendWaitRetries = 0;
                }
                shouldSend = false;
            }

            lastConfirmedMessageIdAtSend.set(stats
                    .getLastConfirmedMessageId());
            if (shouldSend) {
                sendPostMessage(messages);
                // Advances the confirmed id to the last posted id before any reply, so the next
                // pass fetches only newer messages. A later non-OK response can move it back.
                stats.setLastConfirmedMessageId(messages[messages.length - 1]
                        .getMessageId());
                setLastSentMessageId(messages[messages.length - 1]
                        .getMessageId());
                setLastUplinkTime();
                try {
                    if (messageRecorder.isEnabled()) {
                        for (AbstractMessage msg : messages) {
                            messageRecorder.saveMessage(msg, false);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // With nothing queued, a ping is put through sendMessage, so the next pass has
            // something to post.
            sendMessage(new PingMessage());
        }
    }

    public MessageRecorder getMessageRecorder() {
        return messageRecorder;
    }

    /**
     * The first line must hold the time as a decimal long, otherwise parsing throws, and a missing
     * line also fails. The stream is closed whether or not parsing succeeds.
     */
    private long extractServerTime(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        try {
            long serverTime = Long.parseLong(reader.readLine());
            String serverDateTimeStr = reader.readLine();
            if (serverDateTimeStr != null)
                IsoDate.stringToDateTime(serverDateTimeStr);
            return serverTime;
        } finally {
            is.close();
        }
    }

    /**
     * Runs only in audit mode, which is only set on together with creating the list, so the list
     * exists here. Each record holds the message id, its extraction time and the current server
     * time.
     */
    private void auditMessage(AbstractMessage msg) {
        ArrayList auditTimes = clientAuditTimes;
        synchronized (auditTimes) {
            auditTimes.add(new ClientAuditTimes(msg.getMessageId(), new Date(
                    msg.getMessageExtractionTime()), new Date(Messenger
                    .getServerTime())));
        }
    }

    private boolean isInAuditMode() {
        return isInAuditMode;
    }

    private void setIsInAuditMode(boolean isInAuditMode) {
        this.isInAuditMode = isInAuditMode;
    }

    /**
     * A link thread keeps running only while both the connection-wide flag and its own flag are
     * set, so stopRunning ends one link without stopping the others.
     */
    private class CommThread extends Thread {
        private AtomicBoolean localRunning = new AtomicBoolean(true);

        public CommThread(String name) {
            super("Client Connection: " + name);
        }

        public boolean isRunning() {
            return running.get() && localRunning.get();
        }

        public void stopRunning() {
            localRunning.set(false);
            log.info(this.getName() + " is being stopped");
        }
    }

    /**
     * Starts the confirmed id at -1 so the first uplink fetch asks from 0. Sent counts and
     * round-trip figures come from the shared outgoing queue, while received counts are kept here.
     */
    private static class ConnectionStatsImpl implements ConnectionStats {
        private AbstractMessageQueue queue;
        private long lastMessageSendTime;
        private long lastMessageReceivedTime;
        private int numMessagesReceived;
        private AtomicInteger lastConfirmedMessageId = new AtomicInteger(-1);

        public ConnectionStatsImpl(AbstractMessageQueue queue) {
            this.queue = queue;
        }

        public int getLastConfirmedMessageId() {
            return lastConfirmedMessageId.get();
        }

        /**
         * Private, but still callable by the enclosing connection, which is the only code that
         * moves the confirmed id.
         */
        private void setLastConfirmedMessageId(int id) {
            lastConfirmedMessageId.set(id);
        }

        public int getNumMessagesSent() {
            return queue.getMessageCount();
        }

        public double getAverageRoundTripTime() {
            return queue.getTotalRoundTripTime() / queue.getMessageCount();
        }

        public double getLatestAverageRoundTripTime() {
            return queue.getLastXAvgTime();
        }

        public long getLastMessageReceivedTime() {
            return lastMessageReceivedTime;
        }

        public long getLastMessageSendTime() {
            return lastMessageSendTime;
        }

        public void setLastMessageSendTime(long t) {
            lastMessageSendTime = t;
        }

        public int getNumMessagesReceived() {
            return numMessagesReceived;
        }

        /**
         * Called once for each message the downlink dispatches.
         */
        public void receivedMessage(long t) {
            lastMessageReceivedTime = t;
            numMessagesReceived++;
        }
    }

    /**
     * Only the first call creates and starts the thread. Each call sets the request flag and
     * notifies, so several calls made before the thread wakes merge into one round.
     */
    public void testConnection() {
        if (testConnectionThread == null) {
            testConnectionThread = new TestConnectionThread();
            testConnectionThread.start();
        }
        synchronized (testConnectionThread) {
            testConnectionThread.roundRequested = true;
            testConnectionThread.notify();
        }
    }

    /**
     * Shares the lock held during a test round, so during a round it waits until the round's
     * samples are complete.
     */
    public long getConnectionTestTime() {
        synchronized (connectionTestTimes) {
            return connectionTestTimes.getAverage();
        }
    }

    /**
     * Each requested round resets the samples and makes up to 32 attempts, stopping after 4
     * successes. When the last sample is positive, it passes the last sample minus local time,
     * together with the average, to Messenger.setServerTimeDiff.
     */
    class TestConnectionThread extends Thread {
        /**
         * Within this class, this field shadows the connection-wide running flag, so stopping the
         * connection does not end this thread.
         */
        public AtomicBoolean running = new AtomicBoolean(true);
        private boolean roundRequested = false;

        public void stopRunning() {
            synchronized (this) {
                running.set(false);
                notify();
            }
        }

        public void run() {
            while (running.get()) {
                try {
                    synchronized (this) {
                        // Re-checks both flags after each wake-up. stopRunning notifies, so a
                        // waiting thread sees the cleared flag and leaves.
                        while (!roundRequested && running.get()) {
                            wait();
                        }
                        // Cleared while still holding the lock, so a request that arrives during a
                        // round triggers another round afterwards.
                        roundRequested = false;
                    }

                    synchronized (connectionTestTimes) {
                        int successCount = 0;
                        connectionTestTimes.reset();
                        for (int i = 0; i < 32 && successCount < 4; i++) {
                            long serverTime = getServerTime();
                            if (serverTime > 0) {
                                connectionTestTimes.add(serverTime);
                                successCount++;
                            }
                        }
                        long last = connectionTestTimes.getLastElement();
                        if (last > 0) {
                            Messenger.setServerTimeDiff(
                                    last - System.currentTimeMillis(),
                                    getConnectionTestTime());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
