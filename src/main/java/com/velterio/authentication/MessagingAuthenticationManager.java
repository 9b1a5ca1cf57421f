/*
 * Tracks one client session's authentication status as a numeric state machine and tells
 * registered AuthenticationListeners each time the state changes. afterPropertiesSet publishes the
 * static instance and calls init, so setMessenger and setConnectionManager must be called first;
 * init registers for connection events and for the message types handled by the processMessage
 * overloads. A local login sets AUTHENTICATING, saves credentials and sends a LoginMessage; a
 * matching LoginSuccessMessage then fills the counterparty and moves to AUTHENTICATED unless the
 * password has expired. Credentials and auto-login flags are kept per login type through Muffin,
 * encrypted with CryptoManager, by saveUser and loadUser.
 */
package com.velterio.authentication;

import com.velterio.authentication.message.ChangePasswordMessage;
import com.velterio.authentication.message.ClearMuffinMessage;
import com.velterio.authentication.message.ClientApplicationInfoMessage;
import com.velterio.authentication.message.CloseClientMessage;
import com.velterio.authentication.message.DuplicateLoginMessage;
import com.velterio.authentication.message.GetClientApplicationInfoMessage;
import com.velterio.authentication.message.GlobalBusinessDateMessage;
import com.velterio.authentication.message.LoginFailedMessage;
import com.velterio.authentication.message.LoginMessage;
import com.velterio.authentication.message.LoginSuccessMessage;
import com.velterio.authentication.message.LogoutMessage;
import com.velterio.authentication.message.MuffinTestMessage;
import com.velterio.authentication.message.NotAuthenticatedMessage;
import com.velterio.core.util.BooleanUtils;
import com.velterio.crypto.CryptoManager;
import com.velterio.message.ClientStartupCompleteMessage;
import com.velterio.message.ServerNotAvailableMessage;
import com.velterio.realtime.connection.ConnectionListener;
import com.velterio.realtime.connection.ConnectionManager;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.Messenger;
import com.velterio.realtime.connection.WebClientConnection;
import com.velterio.spring.ServiceBean;
import com.velterio.trading.market.Counterparty;
import com.velterio.util.ApplicationInfo;
import com.velterio.util.Helper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Implements MessageListener through the processMessage overloads for the types registered in
 * initListeners, ConnectionListener through connectionStatusChanged, and ServiceBean through
 * afterPropertiesSet and destroy.
 */
public class MessagingAuthenticationManager implements MessageListener, ConnectionListener, ServiceBean {
  protected static final Logger log = LoggerFactory.getLogger(MessagingAuthenticationManager.class);

  /**
   * Indexed directly by the status codes below, so position i must hold the name of code i;
   * statusToString relies on this order.
   */
  public static final String[] STATUS_STRINGS =
          { "NOT_AUTHENTICATED", "AUTHENTICATING",    "AUTHENTICATED",
            "AUTHENTICATION_FAILED",   "LOGIN_CANCELED", "DUPLICATE_LOGIN",
            "CLOSE_CLIENT" };

  public static final int NOT_AUTHENTICATED = 0;
  public static final int AUTHENTICATING = 1;
  public static final int AUTHENTICATED = 2;
  public static final int AUTHENTICATION_FAILED = 3;
  public static final int LOGIN_CANCELED = 4;   // also useful for logout
  public static final int DUPLICATE_LOGIN = 5;
  public static final int CLOSE_CLIENT = 6;

  public static final String ON = "ON";
  public static final String OFF = "OFF";

  /**
   * Login type codes; the current one prefixes the saved credential keys, for example "RT
   * username" and "RT password".
   */
  public static final String LOGIN_OF_TYPE_RT = "RT";
  public static final String LOGIN_TYPE_RT_MARKETER = "RTM";
  public static final String LOGIN_TYPE_RT_TRADER = "RTT";
  public static final String LOGIN_TYPE_PT = "PT";
  public static final String LOGIN_TYPE_OPS = "OPS";
  public static final String LOGIN_TYPE_ADMIN = "ADM";
  public static final String LOGIN_TYPE_CDSCONNECT = "CDS";
  public static final String LOGIN_TYPE_API = "API";
  public static final String LOGIN_TYPE_BBG = "BBG";
  public static final String LOGIN_TYPE_RT_DNA = "DNAC";
  public static final String LOGIN_TYPE_CLEARING_VALUATION = "CRVL";
  public static final String LOGIN_TYPE_CETIP_MARKETER = "CRTM";
  public static final String LOGIN_TYPE_CETIP_TRADER = "CRTT";
  public static final String LOGIN_TYPE_CETIP_OPS = "COPS";


  /**
   * Captured once at class initialization and reported to the server as the JVM startup time.
   */
  private static Date classLoadedTime = new Date();
  /**
   * Set by afterPropertiesSet and cleared by destroy, so getStaticInstance returns null before
   * startup and after shutdown.
   */
  private static MessagingAuthenticationManager instance;

  public static MessagingAuthenticationManager getStaticInstance() {
    return instance;
  }

  /**
   * The instance is published before init runs, and init needs connectionManager and messenger to
   * be injected already.
   */
  public void afterPropertiesSet() throws Exception {
    instance = this;
    init();
  }

  /**
   * Clears the listener list before dropping the static reference.
   */
  public void destroy() throws Exception {
    removeAllClientListeners();
    instance = null;
  }

  /**
   * Change this only through updateStatus; assigning it directly skips listener notification and
   * the auto-login re-arming.
   */
  public int status = NOT_AUTHENTICATED;

  private String closingReason = null;
  private boolean restartApp = false;
  private String message = null;
  private String loginFailedReasonDetail = null;

  /**
   * Replaced by a new Counterparty on each login and filled from the user in
   * extractLoginMessageData, so it is null until login has been called.
   */
  private Counterparty counterparty;
  /**
   * The two represented counterparties below are returned only for marketer users; other users get
   * their own counterparty.
   */
  private Counterparty cdsIndexRepresentedCounterparty;
  private Counterparty prefsRepresentedCounterparty;

  protected MessagingUser user = null;
  private String loginType = LOGIN_OF_TYPE_RT;

  private String todaysDate;
  private String clientResetTime;
  private Boolean clientFastReset;

  protected String username = null;
  private String password = null;

  /**
   * autoLoginState is the runtime flag, while autoLogin is the persisted "ON"/"OFF" setting
   * written by saveUser.
   */
  private boolean autoLoginState = false;
  private String autoLogin = OFF;
  /**
   * While true, setAutoLogin and setAutoLoginState ignore calls, and login keeps credentials that
   * were already set.
   */
  private boolean commandLineLogin;

  protected List authenticationListenerList = new LinkedList();

  /**
   * Credential entries of other login types, already re-encrypted with mode "1" by loadUser,
   * merged back by saveUser so saving one type keeps the others.
   */
  private HashMap buffer = new HashMap();

  /**
   * Set when login succeeds with an expired password; status then stays AUTHENTICATING until a
   * password change succeeds or the dialog is closed.
   */
  private boolean passwordExpired = false;

  private ConnectionManager connectionManager;
  private Messenger messenger;
  private String clientName = "noname";
  private ApplicationInfo applicationInfo;
  private ApplicationInfo externalApplicationInfo;

  /** Set messenger
   *
   * @param messenger The messenger to set.
   */
  public void setMessenger(Messenger messenger) {
    this.messenger = messenger;
  }

  /**
   * Registers for connection events first, then message listeners, then loads application info,
   * which may preload command-line credentials.
   */
  public void init() {
    connectionManager.addConnectionListener(this);
    initListeners();
    loadApplicationInfo();
  }

  /**
   * Each message instance is passed only to identify the type this manager should receive.
   */
  public void initListeners() {
    messenger.addMessageListener(new LoginMessage(), this);
    messenger.addMessageListener(new LoginSuccessMessage(), this);
    messenger.addMessageListener(new LoginFailedMessage(), this);
    messenger.addMessageListener(new LogoutMessage(), this);
    messenger.addMessageListener(new DuplicateLoginMessage(), this);
    messenger.addMessageListener(new CloseClientMessage(), this);
    messenger.addMessageListener(new NotAuthenticatedMessage(), this);
    messenger.addMessageListener(new ChangePasswordMessage(), this);
    messenger.addMessageListener(new GlobalBusinessDateMessage(), this);
    messenger.addMessageListener(new MuffinTestMessage(), this);
    messenger.addMessageListener(new ClearMuffinMessage(), this);
    messenger.addMessageListener(new GetClientApplicationInfoMessage(), this);
  }

  public void processMessage(GlobalBusinessDateMessage msg) {
    todaysDate = msg.getGlobalBusinessDateString();
  }

  /**
   * Drops the user and, when connected, pushes a ServerNotAvailableMessage into the
   * ConnectionManager singleton to shut down the connection.
   */
  public void processMessage(NotAuthenticatedMessage msg) {
    removeUser();
    //shutdown connection here
    if (ConnectionManager.getInstance().isConnected()) ConnectionManager.getInstance().processMessage(new ServerNotAvailableMessage());
  }

  /**
   * A LOGIN_CANCELED status means the client logged out itself, so nothing more is done; otherwise
   * the connection is renewed and status goes to NOT_AUTHENTICATED, which re-arms auto-login if it
   * was AUTHENTICATED.
   */
  public void processMessage(LogoutMessage msg) {
    removeUser();
    //if not logging out from the client - trying to reconnect
    if (status != LOGIN_CANCELED) {
      if (ConnectionManager.getInstance().isConnected()) Messenger.getInstance().newConnection();
      updateStatus(NOT_AUTHENTICATED);
    }
  }

  protected void removeUser() {
    if (user != null) {
      user = null;
    }
  }

  /**
   * A server-side login request replays the stored credentials through reLogin, but only when not
   * already AUTHENTICATED.
   */
  public void processMessage(LoginMessage msg) {
    // only when not authenticated
    if (!isLoggedIn()) {
      reLogin();
    }
  }

  public void processMessage(MuffinTestMessage msg) {
    // check if not already authenticated
    if (!isLoggedIn()) {
      Muffin.runMuffinTest();
    }
  }

  public void processMessage(ClearMuffinMessage msg) {
    Muffin.saveMuffin(msg.getMuffinName(), new HashMap());
  }

  /**
   * The reply is accepted only while AUTHENTICATING and only for the username passed to login, so
   * stale or foreign replies are ignored; username is non-null here because login set it.
   */
  public void processMessage(LoginSuccessMessage msg) {
    // make sure status changed from authenticating
    if (status == AUTHENTICATING && username.equals(msg.getUsername())) {
      removeUser();
      // The user must be assigned before extractLoginMessageData, which reads it through
      // getMessagingUser, and before allowAutoLogin is taken from it; a null flag on the user
      // means auto-login is allowed.
      user = msg.getUser();
      extractLoginMessageData(msg);
      allowAutoLogin = user.getAllowAutoLogin() == null ? true : user.getAllowAutoLogin().booleanValue();
      // We have successfully authenticated, save the username and password in a cookie
      saveUser();
    }
  }

  /**
   * Requires counterparty to exist, which login guarantees, and a user set by the caller.
   */
  protected void extractLoginMessageData(LoginSuccessMessage msg) {
    // build up the counterparty from the logged-in user
    counterparty.setDesk(getMessagingUser().getDesk());
    counterparty.setDeskId(getMessagingUser().getDeskId());
    counterparty.setParticipantId(getMessagingUser().getParticipantId());
    counterparty.setLegalEntity(getMessagingUser().getPrimaryLegalEntity());
    counterparty.setInstitutionId(getMessagingUser().getInstitutionId());
    counterparty.setInstitutionName(getMessagingUser().getInstitution());
    counterparty.setInstitutionShortname(getMessagingUser().getInstitutionShortname());
    counterparty.setFirstName(getMessagingUser().getFirstName());
    counterparty.setLastName(getMessagingUser().getLastName());
    counterparty.setBloombergEmail(getMessagingUser().getBloombergEmail());
    counterparty.setMarketerCoverage(getMessagingUser().getMarketerCoverage());
    counterparty.setEmail(getMessagingUser().getEmail());
    counterparty.setOfficeCoverage(getMessagingUser().getOfficeCoverage());
    counterparty.setRegion(getMessagingUser().getRegionCoverage());
    counterparty.setPhone(getMessagingUser().getWorkPhone());

    todaysDate = msg.getGlobalBusinessDateString();
    clientResetTime = msg.getClientResetTime();
    clientFastReset = msg.getClientFastReset();

    // The server clock offset is set only once. For example, a queued time of 1,000,500 ms and a
    // local time of 1,000,000 ms give a difference of +500 ms.
    if (!Messenger.isServerTimeInitialized()) {
      Messenger.setServerTimeDiff(msg.getMessageQueuedTime() - System.currentTimeMillis(), 0);
    }
    messenger.sendMessage(new ClientStartupCompleteMessage("STARTINGINIT"));
    //we need to send client startup complete message after time diff above is calculated
    if (hasPasswordExpired()) {
      passwordExpired = true;
    }
    else {
      updateStatus(AUTHENTICATED);
    }
  }

  /** Checks for password expired
   *
   */
  public boolean hasPasswordExpired() {
    boolean expired = false;
    long currentTime = Messenger.getServerTime();
    Date expireTime = user.getPasswordExpireTime();
    if (expireTime != null) {
      expired = (currentTime > expireTime.getTime());
    }
    return expired;
  }

  /**
   * If the dialog closes while the password is still expired, meaning no successful change cleared
   * the flag, the login is cancelled.
   */
  public void passwordChangeDialogClosed() {
    if (passwordExpired) {
      cancelLogin();
      passwordExpired = false;
    }
  }

  /**
   * Stores the reason and detail before the status change so listeners can read them through
   * getMessage and getLoginFailedReasonDetail.
   */
  public void processMessage(LoginFailedMessage msg) {
    autoLoginState = false;
    message = msg.getReason();
    loginFailedReasonDetail = msg.getReasonDetail();
    updateStatus(AUTHENTICATION_FAILED);
  }

  public void processMessage(DuplicateLoginMessage msg) {
    try {
      // Blocks the calling thread for 5 seconds before the status is checked and changed.
      Thread.sleep(5000);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    // Prevent status overwrite
    if (status != DUPLICATE_LOGIN) {
      //shutdown connection here
      if (connectionManager.isConnected()) connectionManager.processMessage(new ServerNotAvailableMessage());
      autoLoginState = false;
      removeUser();
      updateStatus(DUPLICATE_LOGIN);
    }

  }

  public void processMessage(CloseClientMessage msg) {
    // Reason and restart flag are stored before the status change so listeners see them. logout
    // then moves the status on to LOGIN_CANCELED, so listeners receive both changes.
    setClosingReason(msg.getReason());
    restartApp = BooleanUtils.isTrue(msg.getRestart());
    updateStatus(CLOSE_CLIENT);
    logout();
    try {
      Thread.sleep(5000);
    } catch (Exception e) {
      Helper.printTrace(e);
      messenger.sendCodeSupportMessage(this.getClass(), e);
    }
    // After a 5-second wait, the JVM exits only on a client running under Web Start with a non-API
    // login type; on the server an email is sent instead of exiting.
    if (Helper.runningOnClient()) {
      if (Helper.runningInWebStart() && loginType != null &&
          !loginType.equals(LOGIN_TYPE_API)) {
        log.info("Calling System.exit");
        System.exit(0);
      }
    }
    else {
      log.info("Calling system.exit on server");
      Helper.sendEmailWithoutServerClassReference("Calling system.exit on server");
    }
  }

  /**
   * On success the new password is stored locally and persisted; if login was held back by an
   * expired password, the pending AUTHENTICATED status is now published.
   */
  public void processMessage(ChangePasswordMessage msg) {
    if (msg.isSuccess()) {
      password = msg.getNewPassword();
      getMessagingUser().setPassword(password);
      saveUser();
      if (passwordExpired) {
        updateStatus(AUTHENTICATED);
        passwordExpired = false;
      }
    }
  }

  public void loginAPI(String username, String password) {
    login(username, password, LOGIN_TYPE_API);
  }

  public void login(String username, String password, String loginType) {
    // AUTHENTICATING is set first so that a fast LoginSuccessMessage passes the status check in
    // its handler.
    updateStatus(AUTHENTICATING);

    // if in command line mode defer to those values
    if (commandLineLogin) {
      if (this.username == null) this.username = username;
      if (this.password == null) this.password = password;
    }
    else {
      this.username = username;
      this.password = password;
    }

    // The counterparty and LoginMessage use the parameters, while saveUser uses the fields, which
    // in command-line mode may keep earlier values.
    this.loginType = loginType;
    counterparty = new Counterparty(username);

    saveUser();

    messenger.sendMessage(new LoginMessage(username, password, loginType));
  }

  /**
   * Sends empty strings when either stored credential is missing, so the server still gets a login
   * attempt with the current type.
   */
  public void reLogin() {
    if (username != null && password != null) {
      login(username, password, loginType);
    }
    else {
      login("", "", loginType);
    }
  }

  /**
   * LOGIN_CANCELED is set before the LogoutMessage is sent, so a LogoutMessage arriving afterwards
   * does not trigger a reconnect.
   */
  public void logout() {
    saveUser();
    updateStatus(LOGIN_CANCELED);
    messenger.sendMessage(new LogoutMessage());
  }

  /**
   * The LogoutMessage is always sent; the connection shutdown, status change, auto-login reset and
   * user removal happen only once per cancel.
   */
  public void cancelLogin() {
    messenger.sendMessage(new LogoutMessage());
    if (status != LOGIN_CANCELED) {
      //shutdown connection here
      if (connectionManager.isConnected()) connectionManager.processMessage(new ServerNotAvailableMessage());
      updateStatus(LOGIN_CANCELED);
      setAutoLoginState(false);
      removeUser();
    }
  }

  /**
   * Asks the server to close this client, then a background thread waits 60 seconds and exits the
   * JVM on a client or sends an email on the server; exceptions in that thread are ignored.
   */
  public void close() {
    messenger.sendMessage(new CloseClientMessage());
    new Thread() {
      public void run() {
        try {
          Thread.sleep(60000);
          if (Helper.runningOnClient()) {
            log.info("Calling System.exit");
            System.exit(0);
          }
          else {
            log.info("Calling system.exit on server");
            Helper.sendEmailWithoutServerClassReference("Calling system.exit on server");
          }
        } catch (Exception e) {//not really worried
        }
      }
    }.start();
  }

  public MessagingUser getMessagingUser() {
    return user;
  }

  public String getUsername() {
    return username;
  }

  /**
   * Uses Helper.isEmpty, so a null or empty password both give false.
   */
  public boolean hasPassword() {
    return !Helper.isEmpty(password);
  }

  public String getPassword() {
    return password;
  }

  public Counterparty getCounterparty() {
    return counterparty;
  }

  public boolean isLoggedIn() {
    return status == AUTHENTICATED;
  }

  /**
   * These checks require loginType to be non-null.
   */
  public boolean isLoginTypePT() {
    return getLoginType().equals(LOGIN_TYPE_PT);
  }

  public boolean isLoginTypeAdmin() {
    return getLoginType().equals(LOGIN_TYPE_ADMIN);
  }

  public boolean isLoginTypeOps() {
    return getLoginType().equals(LOGIN_TYPE_OPS);
  }

  public boolean isLoginTypeCdsConnect() {
    return getLoginType().equals(LOGIN_TYPE_CDSCONNECT);
  }

  public int getStatus() {
    return status;
  }

  public boolean shouldRestart() {
    return restartApp;
  }

  public String getMessage() {
    return message;
  }

  public String getLoginFailedReasonDetail() {
    return loginFailedReasonDetail;
  }

  public String getClosingReason() {
    return closingReason;
  }

  public void setClosingReason(String closingReason) {
    this.closingReason = closingReason;
  }

  public String getLoginType() {
    return loginType;
  }

  public void setLoginType(String loginType) {
    this.loginType = loginType;
    loadUser();
  }

  /**
   * For a marketer this may return null until a represented counterparty is set; for anyone else,
   * including when there is no user, it returns the own counterparty.
   */
  public Counterparty getCdsIndexRepresentedCounterparty() {
    if ( user != null && user.isMarketer() )
      return cdsIndexRepresentedCounterparty;
    else
      return getCounterparty();
  }

  public void setCdsIndexRepresentedCounterparty(Counterparty cdsIndexRepresentedCounterparty) {
    this.cdsIndexRepresentedCounterparty = cdsIndexRepresentedCounterparty;
  }

  /**
   * True for any trader, true for a marketer only after a represented counterparty is set, and
   * false when there is no user.
   */
  public boolean hasCdsIndexRepresentedCounterparty() {
    return getMessagingUser() != null && (getMessagingUser().isTrader() || (getMessagingUser().isMarketer() && cdsIndexRepresentedCounterparty != null));
  }

  public Counterparty getPrefsRepresentedCounterparty() {
    if ( user != null && user.isMarketer() ) {
      return prefsRepresentedCounterparty;
    }
    else {
      return getCounterparty();
    }
  }

  public void setPrefsRepresentedCounterparty(Counterparty prefsRepresentedCounterparty) {
    this.prefsRepresentedCounterparty = prefsRepresentedCounterparty;
  }

  public boolean hasPrefsRepresentedCounterparty() {
    return getMessagingUser() != null && (getMessagingUser().isTrader() || (getMessagingUser().isMarketer() && prefsRepresentedCounterparty != null));
  }

  /**
   * Codes outside 0 to 6 throw ArrayIndexOutOfBoundsException.
   */
  public String statusToString(int status) {
    return STATUS_STRINGS[status];
  }

  /**
   * Listeners fire only on a real change. isLoggedIn is read before the assignment, so leaving
   * AUTHENTICATED for NOT_AUTHENTICATED re-arms the auto-login state.
   */
  private void updateStatus(int status) {
    if (this.status != status) {
      if (status == NOT_AUTHENTICATED && isLoggedIn()) {
        setAutoLoginState(true);
      }
      this.status = status;
      fireAuthenticationStatusChanged();
    }
  }

  protected void fireAuthenticationStatusChanged() {
    // Iterates over a copy so listeners may add or remove listeners during the callback; status is
    // reread for each listener, so a nested status change is what later listeners see.
    ArrayList list = new ArrayList(authenticationListenerList);
    for (int i = 0; i < list.size(); i++) {
      try {
        ((AuthenticationListener) list.get(i)).authenticationStatusChanged(status);
      } catch (Exception e) {
        // A failing listener is logged and does not stop the remaining listeners.
        log.error("fireAuthenticationStatusChanged", e);
      }
    }
  }

  public void addAuthenticationListener(AuthenticationListener l) {
    authenticationListenerList.add(l);
  }

  public void removeAuthenticationListener(AuthenticationListener l) {
    authenticationListenerList.remove(l);
  }

  /**
   * Replaces the list rather than clearing it, so any copy taken by a notification in progress is
   * unaffected.
   */
  public void removeAllClientListeners() {
    authenticationListenerList = new Vector();
  }

  public boolean getAutoLogin() {
    return autoLogin.equals(ON);
  }

  /**
   * Updates the persisted flag and the runtime flag together, unless in command-line mode.
   */
  public void setAutoLogin(boolean on) {
    // do nothing if in command line mode
    if (!commandLineLogin) {
      autoLogin = (on ? ON : OFF);
      setAutoLoginState(on);
    }
  }

  public boolean getAutoLoginState() {
    return autoLoginState;
  }

  public void setAutoLoginState(boolean on) {
    // do nothing if in command line mode
    if (!commandLineLogin) {
      autoLoginState = on;
    }
  }

  /**
   * The "cryptoMode" entry itself is always decrypted with mode "0"; an absent entry or one
   * decrypting to "1" yields "1", and anything else yields "0". loadUser uses the result to
   * decrypt every other entry.
   */
  public String getModeFromMuffinHashMap(HashMap muffinHashMap) throws Exception {
    String cryptoMode = (String) (muffinHashMap).get("cryptoMode"); // encrypted by CryptoManager.getInstance().encrypt(mode, "0");
    if (cryptoMode != null) {
      cryptoMode = CryptoManager.getInstance().decrypt(cryptoMode, "0");
    }
    if (cryptoMode == null || "1".equals(cryptoMode)) {
      return "1";
    }
    else {
      return "0";
    }
  }


  /**
   * Runs only under Web Start and writes nothing while username is null or empty. Each call builds
   * a new map, so the stored data is replaced with the current type's credentials, the auto-login
   * flags, buffered entries and the cryptoMode marker.
   */
  public synchronized void saveUser() {
    if (Helper.runningInWebStart()) {
      try {
        HashMap map = new HashMap();
        if (map != null) {
          if (username == null || username.equals("")) {
            // do nothing
          }
          else {
            // save user/password per loginType
            if (!Helper.isEmpty(username)) map.put(getLoginType() + " " + "username", CryptoManager.getInstance().encrypt(username, "1"));
            if (!Helper.isEmpty(password)) map.put(getLoginType() + " " + "password", CryptoManager.getInstance().encrypt(password, "1"));

            if (!Helper.isEmpty(autoLogin)) map.put("autoLogin", CryptoManager.getInstance().encrypt(autoLogin, "1"));
            map.put("allowAutoLogin", CryptoManager.getInstance().encrypt(Boolean.toString(allowAutoLogin), "1"));

            // Buffered values are already encrypted and are copied unchanged.
            Iterator iter = buffer.keySet().iterator();
            while (iter.hasNext()) {
              String tmp = (String) iter.next();
              map.put(tmp, buffer.get(tmp));
            }
            // The marker is encrypted with mode "0", matching how getModeFromMuffinHashMap reads
            // it, while all other entries use mode "1".
            map.put("cryptoMode", CryptoManager.getInstance().encrypt("1", "0"));
            Muffin.saveMuffin(null, map);
          }
        }
      } catch (Exception e) {
        log.error("saveUser", e);
      }
    }
  }

  /**
   * Synchronized with saveUser so a load and a save never interleave on this instance; exceptions
   * are logged and the fields loaded so far are kept.
   */
  public synchronized void loadUser() {
    if (Helper.runningInWebStart()) {
      try {
        HashMap map = new HashMap();
        boolean isLoaded = Muffin.loadMuffin(map);
        if (isLoaded) {
          String mode = getModeFromMuffinHashMap(map);
          Iterator iter = map.keySet().iterator();
          while (iter.hasNext()) {
            String s = (String) iter.next();
            // load user/password depending login type;
            if (s.equals(getLoginType() + " " + "username")) {
              username = CryptoManager.getInstance().decrypt((String) map.get(getLoginType() + " " + "username"), mode);
              if (username != null) {
                username = username.trim();
              }
            }
            else if (s.equals(getLoginType() + " " + "password")) {
              password = CryptoManager.getInstance().decrypt((String) map.get(getLoginType() + " " + "password"), mode);
              if (password != null) {
                password = password.trim();
              }
            }
            else if (s.equals("autoLogin")) {
              // Auto-login turns on only when the value decrypts to "ON" and allowAutoLogin, if
              // present, does not decrypt to true. setAutoLogin also sets the runtime state.
              String autoLoginString = CryptoManager.getInstance().decrypt((String) map.get("autoLogin"), mode);
              boolean auto = false;
              if (autoLoginString != null && autoLoginString.trim().equals("ON")) {
                auto = true;
              }
              String allowString = map.get("allowAutoLogin") == null ? null : CryptoManager.getInstance().decrypt((String) map.get("allowAutoLogin"), mode);
              if (allowString != null && !Boolean.valueOf(allowString).booleanValue()) {
                auto = false;
              }
              setAutoLogin(auto);
            }
            else if (s.equals("allowAutoLogin")) {
              // Defaults to allowed when the value is absent; Boolean.valueOf gives false for any
              // text other than "true" in any case, which also turns auto-login off.
              String allowAutoLoginString = CryptoManager.getInstance().decrypt((String) map.get("allowAutoLogin"), mode);
              boolean allowed = true;
              if (allowAutoLoginString != null) {
                try {
                  boolean b = Boolean.valueOf(allowAutoLoginString).booleanValue();
                  allowed = b;
                }
                catch (Exception ex) {
                }
              }
              if (!allowed) {
                setAutoLogin(false);
              }
              setAllowAutoLogin(allowed);
            }
            else if (s.indexOf("username") >= 0 || s.indexOf("password") >= 0) {
              String data = CryptoManager.getInstance().decrypt((String) map.get(s), mode);
              if (!StringUtils.isEmpty(data)) buffer.put(s, CryptoManager.getInstance().encrypt(data, "1"));
            }
          }
        }
      } catch (Exception e) {
        log.error("loadUser", e);
      }
    }
  }


  /**
   * On disconnect, NOT_AUTHENTICATED also re-arms auto-login if the session was AUTHENTICATED; on
   * connect, this client's details are sent to the server; any other code is ignored.
   */
  public void connectionStatusChanged(int status) {
    switch (status) {
      case 0: { // not connected
        updateStatus(MessagingAuthenticationManager.NOT_AUTHENTICATED);
        break;
      }
      case 1: { // connected
        sendClientInfoToServer();
        break;
      }
      default: {
      }
    }
  }

  public String getTodaysDate() {
    return todaysDate;
  }

  /**
   * Same payload as sendClientInfoToServer, with the requester copied from the request so the
   * reply can be routed back.
   */
  public void processMessage(GetClientApplicationInfoMessage message) {
    ClientApplicationInfoMessage msg = new ClientApplicationInfoMessage(clientName, applicationInfo);
    populateClientApplicationInfoMessage(msg);
    msg.setRequestedBy(message.getRequestedBy());
    msg.setExternalApplicationIfo(externalApplicationInfo);
    messenger.sendMessage(msg);
  }

  /**
   * Outside Web Start, the system properties client.username and client.password override the
   * credentials. Auto-login defaults to on when client.autoLogin is unset; when set,
   * Boolean.getBoolean turns it on only if the property equals "true" in any case.
   */
  private void loadApplicationInfo() {
    applicationInfo = new ApplicationInfo();

    // check command line if not web start
    if (!Helper.runningInWebStart()) {
      String data = System.getProperty("client.username");
      if (StringUtils.hasText(data)) {
        username = data;
      }
      data = System.getProperty("client.password");
      if (StringUtils.hasText(data)) {
        password = data;
      }
      data = System.getProperty("client.autoLogin");
      if (StringUtils.hasText(data)) {
        setAutoLogin(Boolean.getBoolean("client.autoLogin"));
      }
      else {
        setAutoLogin(true);
      }
    }
    try {
      // Tries a client-specific file first, for example "noname.properties" with the default name,
      // then the default manifest, then fixed values with the current year and time.
      applicationInfo.loadFromManifest(getClientName() + ".properties");
    } catch (Throwable e) {
      try {
        applicationInfo.loadFromManifest();
      } catch (Throwable e2) {
        log.error("Error loading application info from manifest", e2);
        applicationInfo.setVersion("1.0");
        applicationInfo.setInceptionYear(2002);
        applicationInfo.setCopyrightYear(Calendar.getInstance().get(Calendar.YEAR));
        applicationInfo.setBuildTime(new Date());
      }
    }
  }

  /**
   * Reloading also rereads the command-line credential properties when not running under Web
   * Start.
   */
  public void setClientName(String clientName) {
    this.clientName = clientName;
    loadApplicationInfo();
  }

  public String getClientName() {
    return clientName;
  }

  public String getApplicationVersion() {
    return applicationInfo.getVersion();
  }

  public String getApplicationCopyright() {
    return applicationInfo.getCopyright();
  }

  public String getApplicationInfo() {
    return clientName + ", " + applicationInfo.getVersionAndBuildTime();
  }

  public ApplicationInfo getApplicationInfoObject() {
    return applicationInfo;
  }

  public ApplicationInfo getExternalApplicationInfo() {
    return externalApplicationInfo;
  }

  public void setExternalApplicationInfo(ApplicationInfo externalApplicationInfo) {
    this.externalApplicationInfo = externalApplicationInfo;
  }

  /**
   * Sent on each connect; unlike the reply in processMessage(GetClientApplicationInfoMessage), it
   * has no requester.
   */
  private void sendClientInfoToServer() {
    ClientApplicationInfoMessage msg = new ClientApplicationInfoMessage(clientName, applicationInfo);
    populateClientApplicationInfoMessage(msg);
    msg.setExternalApplicationIfo(externalApplicationInfo);
    messenger.sendMessage(msg);
  }

  private void populateClientApplicationInfoMessage(ClientApplicationInfoMessage msg) {
    try {
      // A collection is requested before the memory figures are read. The runtime text looks like
      // "Total/Free Memory: 256000000/128000000; Thread Count 12".
      System.gc();
      msg.setJavaVersion(System.getProperty("java.version"));
      msg.setJavaVendor(System.getProperty("java.vendor"));
      msg.setJavaClassVersion(System.getProperty("java.class.version"));
      msg.setJavaVmVersion(System.getProperty("java.vm.version"));
      msg.setJavaVmVendor(System.getProperty("java.vm.vendor"));
      msg.setJavaVmName(System.getProperty("java.vm.name"));
      msg.setOsName(System.getProperty("os.name"));
      msg.setOsVersion(System.getProperty("os.version"));
      msg.setOsArch(System.getProperty("os.arch"));
      msg.setUsername(getUsername());
      msg.setJavaRuntime("Total/Free Memory: " + Runtime.getRuntime().totalMemory() + "/" + Runtime.getRuntime().freeMemory() +
                         "; Thread Count " + Thread.activeCount());
      msg.setConnectionClassName(messenger.getConnection().getClass().getName());
      msg.setConnectionInfo(messenger.getConnection().toString());
      msg.setConnectionExceptions(WebClientConnection.getSavedExceptionString());
      msg.setJVMStartupTime(classLoadedTime);
    }
    catch (Exception e) {
      log.error("populateClientApplicationInfoMessage", e);
    }
  }


  /**
   * Requires a stored password, because equals is called on the field.
   */
  public boolean isValidPassword(String password) {
    return this.password.equals(password);
  }

  public boolean isCommandLineLogin() {
    return commandLineLogin;
  }

  public void setConnectionManager(ConnectionManager connectionManager) {
    this.connectionManager = connectionManager;
  }

  public String getClientResetTime() {
    return clientResetTime;
  }

  public void setClientResetTime(String clientResetTime) {
    this.clientResetTime = clientResetTime;
  }

  /**
   * A value the server never sent reads as FALSE.
   */
  public Boolean getClientFastReset() {
    return (clientFastReset == null) ? Boolean.FALSE : clientFastReset;
  }

  public boolean isAllowAutoLogin() {
    return allowAutoLogin;
  }

  public void setAllowAutoLogin(boolean allowed) {
    this.allowAutoLogin = allowed;
  }

  /**
   * Defaults to true; set from the user on login success and by loadUser, and written to the store
   * by saveUser.
   */
  protected boolean allowAutoLogin = true;
}
