package com.valrivik.api;

import com.velterio.api.client.java.AbstractAPIClient;
import com.velterio.authentication.AuthenticationManager;
import com.velterio.spring.SpringRegistry;
import com.velterio.util.ApplicationInfo;
import com.velterio.util.Helper;
import com.valrivik.api.java.ApiRequestManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * A <code>TzeroAPIClient</code> will usually instantiate its managers in the constructor()
 * <p>
 * Use the reference to these managers to send specific transactionTerms (e.g <code>submitTrade</code>,
 * <code>getDeal</code> , <code>allegeNewDealArrangement</code>) or receive callbacks from the Settlement Agent (ICE CMS) denoting a specific event
 * to take place with transactions (e.g dealSubmitted, fundAddressChanged, reconReportChange, tradechanged).
 * <p>
 * The different UPI manager types:
 * <p>
 * <b>ConfigManager -</b> Lets the user set the connection properties such as ortb_port,
 * terms_port, debug, etc
 * <p>
 * <b>TradeManager -</b> Facilitates the submission of new trades, updates to existing
 * trades coming from the user, and the receipt of changes made to a trade by the Settlement Agent (such as dealsubmitted)
 * <p>
 * <b>PositionManager -</b> Facilitates getting the real-time position for a counterparty, symbol and party.
 * This position is updated in real-time based on the response from the Settlement Agent regarding a specific trade UPI.
 * <p>
 * <b>TransactionManager -</b> Facilitates the submission of new transactions of any kind to the
 * BOServer (cleared deals), updates to existing transactions, and the receipt of changes made to a transaction by the BOServer.
 * <p>
 * <b>DirectoryManager -</b> Provides a list of valid symbols that are available for a given user
 * <p>
 */

public abstract class TzeroAPIClient extends AbstractAPIClient
{

    /**
     * Shared by every TzeroAPIClient instance.
     */
    private static final Logger log = LoggerFactory.getLogger(TzeroAPIClient.class);

    /**
     * Passed as the client name to both createConnectionManager overloads of the base class.
     */
    private static final String CLIENT_NAME = "tz-api";

    private String version;
    private String applicationInfo;
    private ApplicationInfo externalToolApplicationInfo;

    /**
     * No connection manager is created here, so getVersion and getApplicationInfo return null
     * until createConnectionManager is called.
     */
    public TzeroAPIClient()
    {
        //Set Java properties and handle the client factory needed by this particular client API
        setUp();
    }

    public TzeroAPIClient(String apiUrl, String apiUser, String apiPassword)
    {
        // setUp runs first so the log directory property and a fresh factory instance exist before
        // the connection manager is created.
        setUp();
        createConnectionManager(apiUrl, apiUser, apiPassword);
    }

    public TzeroAPIClient(String apiUrl, String apiUser, String apiPassword, String proxyHost,
                          String proxyPort, String proxyUser, String proxyPassword)
    {
        setUp();
        createConnectionManager(apiUrl, apiUser, apiPassword, proxyHost, proxyPort, proxyUser, proxyPassword);
    }

    @Override
    public void createConnectionManager(String apiUrl, String apiUser, String apiPassword)
    {
        super.createConnectionManager(CLIENT_NAME, apiUrl, apiUser, apiPassword);

        // Version details are read only after the base class has built the connection manager.
        getVersionInfo();
    }

    @Override
    public void createConnectionManager(String apiUrl, String apiUser, String apiPassword, String proxyHost,
                                        String proxyPort, String proxyUser, String proxyPassword)
    {
        super.createConnectionManager(CLIENT_NAME, apiUrl, apiUser, apiPassword, proxyHost, proxyPort, proxyUser, proxyPassword);

        // Same order as the three-argument overload: connect first, then read the version details.
        getVersionInfo();
    }

    /**
     * We need to set the property below for LanteNix
     * so that LanteNix (log4j) will log to a custom directory.
     * If the unique directory is not set, then LanteNix can
     * be piggybacked and GXI Logs will be mixed in.
     * <p>
     * If running in Web Start mode then we do not change the directory
     * since we do not want to change where the mediaUpdate logs are written to
     */
    private void setUp()
    {
        if (!Helper.runningInWebStart())
        {
            System.setProperty("directory", "lantenix");
        }

        //Clear out any int instance that may exist from a previous run and create a new one
        TZeroAPIFactory.clearInstance();
        TZeroAPIFactory.getInstance();
    }

    public String getVersion()
    {
        return version;
    }

    public String getApplicationInfo()
    {
        return applicationInfo;
    }

    private void getVersionInfo()
    {
        version = AuthenticationManager.getInstance().getApplicationVersion();
        applicationInfo = AuthenticationManager.getInstance().getApplicationInfo();
        log.info("API Version [" + version + "]");
    }

    /**
     * Disconnects from the BOServer & Price Server
     */
    @Override
    public void disconnectAPI()
    {
        // The base class disconnects first; the factory is cleared only after that.
        super.disconnectAPI();

        //Clean up factory related to ApiRequestManager and underlying connection manager(TerminalWorkstationConnectionManager)
        //So a fresh connection can be created next time
        TZeroAPIFactory.clearInstance();

        // Blocks the calling thread for 5 seconds (5000 ms). An interrupt ends the wait early, is
        // printed and the thread's interrupt flag is set again.
        try
        {
            final long SLEEP_TIME = 5000;
            Thread.sleep(SLEEP_TIME);
        }
        catch(InterruptedException interruptedException)
        {
            interruptedException.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Reflects the login state at the moment of the call; it can change right after.
     */
    public boolean readyToSend()
    {
        /*
         * Whether or not the API Client can send messages to ICE CMS,
         * i.e. whether the user is currently logged in.
         */

        return AuthenticationManager.getInstance().isLoggedIn();
    }

    /**
     * Subclasses must supply their own close.
     */
    @Override
    public abstract void close();

    /**
     * This override and the two below only pass through to the base class.
     */
    @Override
    public void connected()
    {
        super.connected();
    }

    @Override
    public void authenticationFailed()
    {
        super.authenticationFailed();
    }

    @Override
    public void notConnected()
    {
        super.notConnected();
    }

    /**
     * Static, so it applies through the AuthenticationManager singleton, not this instance. Each
     * call builds a new ApplicationInfo and replaces the previous one.
     */
    public static final void setExternalToolDescription(String name, String version, String vendor, String description)
    {
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.setTitle(name);
        appInfo.setVersion(version);
        appInfo.setVendor(vendor);
        appInfo.setDescription(description);
        AuthenticationManager.getInstance().setExternalApplicationInfo(appInfo);
    }

    /**
     * Runs the base initialization and then registers for listener events
     * through the ApiRequestManager.
     */
    @Override
    protected void apiInternalInitialize()
    {
        super.apiInternalInitialize();

        // The bean is looked up by the name "apiRequestManager", after the base initialization has
        // run.
        ApiRequestManager apiRequestManager = (ApiRequestManager)SpringRegistry.getInstance().getBean("apiRequestManager");

        //Register for listener-type events coming from the Settlement Agent (ICE CMS)
        apiRequestManager.sendListenerRegistration();
    }

}
