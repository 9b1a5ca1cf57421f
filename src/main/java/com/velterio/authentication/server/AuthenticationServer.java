/*
 * Receives login, logout, license agreement, password change and MuffinTestMessage messages from
 * the server messenger and answers them on the client's RealTimeSession. A login runs on the
 * authentication thread pool when one exists, otherwise on the caller's thread. Either way it
 * passes through the Authenticator, a Java version check and a password check against the Spring
 * AuthenticationManager or the user itself. It then takes either the success path, which registers
 * the session, or the failure path, which records the attempt. initialize must run before messages
 * arrive, because it creates the pool and registers the listeners; collaborators are injected
 * through setters before that.
 */
package com.velterio.authentication.server;

import com.velterio.authentication.MessagingUser;
import com.velterio.authentication.message.ChangePasswordMessage;
import com.velterio.authentication.message.ClearMuffinMessage;
import com.velterio.authentication.message.DuplicateLoginMessage;
import com.velterio.authentication.message.LoginFailedMessage;
import com.velterio.authentication.message.LoginMessage;
import com.velterio.authentication.message.LoginSuccessMessage;
import com.velterio.authentication.message.LogoutMessage;
import com.velterio.authentication.message.MuffinTestMessage;
import com.velterio.email.server.MessageSender;
import com.velterio.logging.BasicStatsData;
import com.velterio.logging.SystemStatisticsManager;
import com.velterio.message.LicenseAgreementMessage;
import com.velterio.realtime.connection.MessageListener;
import com.velterio.realtime.connection.bulk.message.BulkAccountLogoutMessage;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerInitializable;
import com.velterio.realtime.server.ServerMessenger;
import com.velterio.realtime.server.SessionManager;
import com.velterio.realtime.server.configuration.ServerConfiguration;
import com.velterio.spring.SpringRegistry;
import com.velterio.util.Helper;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.CredentialsExpiredException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.authentication.encoding.PasswordEncoder;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Server-side handler for login, logout, license agreement
 * and password change messages.
 */
public class AuthenticationServer implements MessageListener, ServerInitializable {
	/**
	 * Uses the runtime class, so a subclass logs under its own name.
	 */
	protected final Logger log = LoggerFactory.getLogger(this.getClass());

	private Authenticator authenticator;
	private AuthenticationMessageHandler authenticationMessageHandler;
	private AuthenticationPersistor authenticationPersistor;
	/**
	 * Null when the configured maximum of concurrent authentications is zero or less; login
	 * requests then run on the calling thread.
	 */
	private ExecutorService authenticationThreadPool;
	/**
	 * Optional; when null, authenticate falls back to MessagingUser.login.
	 */
	private AuthenticationManager authenticationManager;
	/**
	 * Optional; when set, the new password is encoded with the username as salt before the history
	 * check and before it is stored.
	 */
	private PasswordEncoder passwordEncoder;
	/**
	 * Optional; when null, no password history check is made.
	 */
	private PasswordHistoryChecker passwordHistoryChecker;
	
	
	
	/**
	 * @return the passwordHistoryChecker
	 */
	public PasswordHistoryChecker getPasswordHistoryChecker() {
		return passwordHistoryChecker;
	}

	/**
	 * @param passwordHistoryChecker the passwordHistoryChecker to set
	 */
	public void setPasswordHistoryChecker(
			PasswordHistoryChecker passwordHistoryChecker) {
		this.passwordHistoryChecker = passwordHistoryChecker;
	}

	/**
	 * Looks the bean up by the name authenticationServer in the Spring registry rather than
	 * holding a static instance.
	 */
	public static AuthenticationServer getInstance() {
		return (AuthenticationServer)SpringRegistry.getInstance().getBean("authenticationServer");
	}
	
	public void setPasswordEncoder(PasswordEncoder passwordEncoder) {
		this.passwordEncoder = passwordEncoder;
	}
	
	public void setAuthenticationManager(AuthenticationManager authenticationManager) {
		this.authenticationManager = authenticationManager;
	}

	public void setAuthenticator(final Authenticator authenticator) {
		this.authenticator = authenticator;
	}

	protected Authenticator getAuthenticator() {
		return this.authenticator;
	}
	
	/**
	 * The pool size is read only here, so a later configuration change to a positive value creates
	 * no pool, and processMessage then runs logins inline.
	 */
	public void initialize() {
		int maxAuthAllowed = ServerConfiguration.getInstance().getSessionManagerConfigurator().getMaxConcurrentAuthencationAllowed();
		if (maxAuthAllowed > 0) {
    		authenticationThreadPool = Executors.newFixedThreadPool(maxAuthAllowed);
    		log.info("Created authenticationThreadPool of size " + maxAuthAllowed);
		} else {
			log.info("authenticationThreadPool is not created");
		}
		// Registers this object as listener once per message type, passing a fresh instance of
		// each type.
		ServerMessenger.getInstance().addMessageListener(new LoginMessage(), this);
		ServerMessenger.getInstance().addMessageListener(new LogoutMessage(), this);
		ServerMessenger.getInstance().addMessageListener(new LicenseAgreementMessage(), this);
		ServerMessenger.getInstance().addMessageListener(new ChangePasswordMessage(), this);
		ServerMessenger.getInstance().addMessageListener(new MuffinTestMessage(), this);
		ServerMessenger.getInstance().addMessageListener(new ClearMuffinMessage(), this);
	}
	
	public void uninitialize() {
		ServerMessenger.getInstance().removeMessageListener(this);
	}
	/**<p>
	 * Handles an incoming login request. If a maximum number of concurrent
	 * authentications is configured, the request is processed on the
	 * authentication thread pool, otherwise it is processed directly. */
	public boolean processMessage(LoginMessage message, RealTimeSession rts) {
		// Stamps the client's queue time and the server's receive time onto the user's logon
		// statistics before any authentication work, so the stamps are taken before the request
		// may wait in the pool.
		BasicStatsData usd = SystemStatisticsManager.getSpringInstance().getUserLogonData(message.getTrader());
		usd.setMsgClientSentTimestamp(message.getMessageQueuedTime());
		usd.setMsgReceivedTimestamp(message.getMessageReceivedTime());
		int maxAuthAllowed = ServerConfiguration.getInstance().getSessionManagerConfigurator().getMaxConcurrentAuthencationAllowed();
		// Both conditions are needed: the limit is reread on each call, but the pool exists only
		// if the limit was positive at initialize.
		if (maxAuthAllowed > 0 && authenticationThreadPool != null) {
			try {
				AuthenticationRequestHandler hdl = new AuthenticationRequestHandler(message, rts);
				authenticationThreadPool.execute(hdl);
			} catch (Exception e) {
				log.error("login error", e);
			}
		} else {
			processAuthenticationRequest(message, rts);
		}
		
		// Always true, whichever path ran and even when queuing failed.
		return true;
	}
	
	/**
	 * @param message
	 * @param rts
	 * @return true
	 */
	public boolean processAuthenticationRequest(LoginMessage message, RealTimeSession rts) {
		MessagingUser user = null;
		try {
			// The Authenticator resolves the user and may reject it; its exception text and
			// optional detail go to the client, and processing stops without reaching the message
			// handler.
			user = getAuthenticator().authenticate(message, rts);
		} catch (LoginFailureException ex) {
			LoginFailedMessage msg = new LoginFailedMessage(ex.getMessage());
			if (ex.getReasonDetail() != null) {
				msg.setReasonDetail(ex.getReasonDetail());
			}
			rts.sendMessage(msg);
			return true;
		}
		
		String username = message.getTrader();
		String password = message.getPassword();
		// Support address passed to the alert emails on both the success and failure paths.
		String codeSupportEmailAddress = ServerConfiguration.getInstance().getSupportConfigurator().getCodeEmailAddress();
		//Handle a bad java version request
		if (!checkJavaVersionCompatibility(rts, user)) {
			LoginFailedMessage msg = new LoginFailedMessage("Access Denied. Please contact Acme.");
			msg.setReasonDetail("You are trying to access the Acme RealTime " +
					"platform with an incompatible Java Version. Please contact " +
					"your institution's technical support for assistance.");
			rts.sendMessage(msg);
			return true;
		}
		// The password check runs only after the version check, so an incompatible client is
		// refused even with a valid password.
		if (authenticate(user, password)) {
			try {
				// finalizeUser and the excessive duplicate test share one catch: either failure
				// sends LoginFailedMessage and returns before handleLoginSuccess, so the session
				// is never registered.
				getAuthenticator().finalizeUser(message, rts, user);
				if (SessionManager.getInstance().denyLoginUponExcessiveDuplicateLogin(username)) {
                    log.warn("Excessive duplicate login " + rts.getUsername());
				    throw new LoginFailureException("Excessive duplicate login, please wait");
                }
			} catch (LoginFailureException ex) {
				LoginFailedMessage msg = new LoginFailedMessage(ex.getMessage());
				if (ex.getReasonDetail() != null) {
					msg.setReasonDetail(ex.getReasonDetail());
				}
				rts.sendMessage(msg);
				return true;
			}
			handleLoginSuccess(message, rts, user, username, codeSupportEmailAddress);
		} else {
			handleLoginFailure(rts, user, codeSupportEmailAddress);
		}

		// Reached after both success and failure, but not after any of the early returns above.
		if (getAuthenticationMessageHandler() != null) {
			getAuthenticationMessageHandler().processMessage(message, rts);
		} 
		return true;
	}
	
	/**
	 * Returns true when the AuthenticationManager accepts the username and password, or, without a
	 * manager, when MessagingUser.login does; a null result and any AuthenticationException other
	 * than expired credentials count as failure.
	 */
	private boolean authenticate(MessagingUser user, String password) {
		boolean authenticated = false;
		if(authenticationManager != null) {
			try {
				// The token carries the resolved user's username, not the name from the login
				// message.
				Authentication auth = authenticationManager.authenticate(new UsernamePasswordAuthenticationToken(user.getUsername(), password));
				if(auth == null) {
					return false;
				}
				return auth.isAuthenticated();
			} catch(CredentialsExpiredException e) {
				// Credentials are correct but expired; only operations and API GUI users are let through
				if(user.isOperations() || user.isApiGuiUser())
					return true;
				else {
					return false;
				}
			} catch(AuthenticationException e) {
				return false;
			}
		} else {
			return user.login(password);
		}
	}

	/**
	 * Function which occurs after a login success for logging and disconnecting the older connected users
	 * @param message
	 * @param rts
	 * @param user
	 * @param username
	 * @param codeSupportEmailAddress
	 */
	private void handleLoginSuccess(LoginMessage message,
			RealTimeSession rts, MessagingUser user, String username,
			String codeSupportEmailAddress) {
		// Every exception in here is only logged, so the client then gets neither a success nor a
		// failure message.
		try {
			// Locks on the class so that, across pool threads, the duplicate check and
			// SessionManager.login for the same username cannot interleave; otherwise two logins
			// for one user could both find no existing session.
			synchronized(AuthenticationServer.class) {
				if(SessionManager.getInstance().isLoggedIn(username)) {
					RealTimeSession dupeUser = SessionManager.getInstance().getSession(username);
					// A different session id means a second connection: the old one is told why,
					// flagged, reported and removed. The same id means the same session sent
					// LoginMessage twice, so it is only logged and flagged.
					if(dupeUser.getSessionId() != null && !(dupeUser.getSessionId().equals(rts.getSessionId()))) {
						// Bulk account sessions get their own logout message type; for the others
						// a send failure is ignored, so the old session is still removed.
						if(dupeUser.isBulkAccountSession()) {
				    		BulkAccountLogoutMessage bulkAccountLogoutMessage = new BulkAccountLogoutMessage(username);
				    		bulkAccountLogoutMessage.setLogOutReason("The session has terminated because you signed on with this account at another location.");
				    		dupeUser.sendMessage(bulkAccountLogoutMessage);
						} else {
							try {
								dupeUser.sendMessage(new DuplicateLoginMessage("<html>The&nbsp;session&nbsp;has&nbsp;terminated&nbsp;because&nbsp;you&nbsp;signed<p>on&nbsp;with&nbsp;this&nbsp;account&nbsp;at&nbsp;another&nbsp;location.</html>"));
							} catch (Exception e) {}
						}
						SessionManager.getInstance().flagDuplicateLogin(dupeUser.getId());
						//Inform the support group about the duplicate login
						try {
							// Avoiding the duplicate login alert if Remote Host address starts with the same network address as the current conntection
                            if (SessionManager.getInstance().getSession(username).getRemoteHost().startsWith(Helper.getSubNetClassC(rts.getRemoteHost()))) {
                                // It's safe to ignore the duplicate login
                            } else {
                                // The alert is sent only when the old session's remote host does
                                // not start with the prefix Helper.getSubNetClassC returns for the
                                // new host; a NullPointerException anywhere in this block skips
                                // the alert and is logged at info.
                                MessageSender.sendEmail(ServerConfiguration.getInstance().getSupportConfigurator().getGeneralEmailAddress(),
			                            getServerName() + ": Duplicate login alert",
                                        "Duplicate login for: " + user.getFirstName() + " "
                                        + user.getLastName() + "\nUsername: " + user.getUsername() + "\n" + "Remote Host 1:"
                                        + SessionManager.getInstance().getSession(username).getRemoteHost() + "\n" + "Remote Host 2:" + rts.getRemoteHost() + "\n\n"
			                            + "Institution: " + user.getInstitution() + "\n"
                                        + "Email: " + user.getEmail() + "\n"
			                            + "Bloomberg email: " + user.getBloombergEmail() + "\n"
                                        + "Work phone: " + user.getWorkPhone(), codeSupportEmailAddress, codeSupportEmailAddress);
                            }
						} catch (NullPointerException e) {
                            log.info("error handleLoginSuccess", e);
						}
						// Removed only after the email, which still reads the old session's host
						// through getSession(username).
						SessionManager.getInstance().removeSession(dupeUser, true);
					} else {
						StringBuffer body = new StringBuffer("Duplicate LoginMessage Found! Multiple Login request on same session");
						body.append("\nUser: ").append(user.getFirstName()).append(" ").append(user.getLastName());
						body.append("\nUsername: ").append(user.getUsername());
						body.append("\nRemote Host: ").append(rts.getRemoteHost());
						body.append("\n\nInstitution: ").append(user.getInstitution());
						body.append("\nEmail: ").append(user.getEmail());
						body.append("\nBloomberg email: ").append(user.getBloombergEmail());
						body.append("\nWork phone: ").append(user.getWorkPhone());
						body.append("\nSession ID: ").append(dupeUser.getSessionId());
						log.warn(body.toString());
						SessionManager.getInstance().flagDuplicateLogin(dupeUser.getId());
					}
				}
				//log in the request
				rts.setName(user.getUsername());
				rts.setLoginType(message.getLoginType());
				rts.setUser(user);
				// Sessions whose user has module access BLKC are configured as bulk connections
				// before being registered.
				if (rts.getUser().getBooleanModuleAccess("BLKC")) {
					rts.configureThisSessionAsBulkConnection();
				}
				SessionManager.getInstance().login(rts);
				
			}
			rts.setIsMarketer(user.isEmployee());
			rts.setDesk(user.getDesk());

			LoginSuccessMessage lsm = new LoginSuccessMessage(user.getUsername(), message.getLoginType(), rts.getId(), user);
			// Element 0 is the global business date and element 1 the time it started; nothing is
			// set on the message if the persistor returns null.
			Date[] dates = authenticationPersistor.getGlobalBusinessDate();
			if (dates != null) {
				lsm.setGlobalBusinessDate(dates[0]);
				lsm.setGlobalBusinessDateStarted(dates[1]);  
			}
			String clientResetTime = ServerConfiguration.getInstance().getSessionManagerConfigurator().getRandomizedClientResetTime();
			// A reset time is sent only if one is configured and the session can auto restart; the
			// fast reset flag is set only together with it.
			if (clientResetTime != null && rts.canAutoRestart()) {
				log.info("client reset time set to " + clientResetTime + " for " + user.getUsername());
				lsm.setClientResetTime(clientResetTime);
				lsm.setClientFastReset(ServerConfiguration.getInstance().getSessionManagerConfigurator().getClientFastResetEnabled());
			}
			// The count is cleared and persisted only when it is nonzero, which saves a write on
			// normal logins.
			if (user.getFailedLoginAttempts() > 0) {
				user.resetFailedLoginAttempts();
				authenticationPersistor.updateFailedLoginAttempts(user, user.getUsername());
			}
			authenticationPersistor.updateLoginTime(rts.getUser());

			// Queued through SessionManager rather than sent directly on rts.
			SessionManager.getInstance().queueLoginMessage(lsm, rts);
			// An expired password is only logged here, plus a support email for API sessions; the
			// success message has already been queued.
			if (user.getPasswordExpireTime() != null
					&& user.getPasswordExpireTime().getTime() < System.currentTimeMillis()) {
				log.info("Password expired for " + user.getUsername());
				if (rts.isAPISession()) {
					MessageSender.sendCodeSupportEmail("Password Expiration", "Password expired for API client " + user.getUsername());
				}
			}

		} catch (Exception e) {
			log.error("", e);
		}		
	}

	/**
	 * Function which occurs after a login failure for alerting support and recording the failed attempt
	 * @param rts
	 * @param user
	 * @param codeSupportEmailAddress
	 */
	private void handleLoginFailure(RealTimeSession rts, MessagingUser user, String codeSupportEmailAddress) {
		// Thresholds use the count from before this failure is recorded: a stored count of 2 to 9
		// gives the three-or-more alert, since this is at least the third failure, and 10 or more
		// gives the locked alert. Counts 0 and 1 send no email.
		if (user.getFailedLoginAttempts() >= 2 && user.getFailedLoginAttempts() < 10) {
			MessageSender.sendEmail(ServerConfiguration.getInstance().getSupportConfigurator().getGeneralEmailAddress(),
                    getServerName() + ": Three or more failed logins alert",
                    "Three or more failed logins for: " + user.getFirstName() + " "
                    + user.getLastName() + "\nUsername: " + user.getUsername() + "\nRemote Host: "
                    + rts.getRemoteHost() + "\n\nInstitution: " + user.getInstitution() + "\n"
                    + "Email: " + user.getEmail() + "\n"
                    + "Bloomberg email: " + user.getBloombergEmail() + "\n"
                    + "Work phone: " + user.getWorkPhone(), codeSupportEmailAddress, codeSupportEmailAddress);
		} else if (user.getFailedLoginAttempts() >= 10) {
			MessageSender.sendEmail(ServerConfiguration.getInstance().getSupportConfigurator().getGeneralEmailAddress(),
                    getServerName() + ": Ten or more failed logins alert - ACCOUNT LOCKED",
                    "Ten or more failed logins for: " + user.getFirstName() + " "
                    + user.getLastName() + "\nUsername: " + user.getUsername() + "\nRemote Host: "
                    + rts.getRemoteHost() + "\n\nInstitution: " + user.getInstitution() + "\n"
                    + "Email: " + user.getEmail() + "\n"
                    + "Bloomberg email: " + user.getBloombergEmail() + "\n"
                    + "Work phone: " + user.getWorkPhone(), codeSupportEmailAddress, codeSupportEmailAddress);
		}

		// The client sees only a generic text, whatever the reason for the failure.
		rts.sendMessage(new LoginFailedMessage("Login Failed."));
		// The attempt is recorded after the reply is sent and is persisted under the user's
		// username.
		user.updateFailedLoginAttempts();
		authenticationPersistor.updateFailedLoginAttempts(user, user.getUsername());
	}

	/**
	 * The handler sees the logout first; then the same message is echoed to the client before
	 * clientLoggedOff is called.
	 */
	public boolean processMessage(LogoutMessage message, RealTimeSession rts) {
		if (getAuthenticationMessageHandler() != null) {
			getAuthenticationMessageHandler().processMessage(message, rts);
		} 
		rts.sendMessage(message);
		SessionManager.getInstance().clientLoggedOff(rts);
		return true;
	}

	//If the client is not the current version then they cannot login
	private boolean checkJavaVersionCompatibility(RealTimeSession rts, MessagingUser user) {	 
		//Compatibility is only checked when the user has a required Java version
		boolean compatible = true;
		// Users without a required version always pass, and so does a session that reports no
		// version. Otherwise the running version is cut to the length of the required one and
		// compared as text, ignoring case: required 1.6 with running 1.6.0_20 compares 1.6 to 1.6
		// and passes, running 1.5.0 compares 1.5 and fails, and a running string shorter than the
		// required one fails.
		if  (user.getCompatibleJavaVersion() != null)
		{
			log.info("required " + user.getCompatibleJavaVersion() + " running " + rts.getJavaVersion());
			if  (rts.getJavaVersion() != null)
			{
				if  (rts.getJavaVersion().length() < user.getCompatibleJavaVersion().length())
				{
					compatible = false;
				} else
				{
					String compareString = rts.getJavaVersion().substring(0, user.getCompatibleJavaVersion().length());
					compatible = compareString.compareToIgnoreCase(user.getCompatibleJavaVersion())>=0;
				}
			}
			if  (!compatible) {
				StringBuffer body = new StringBuffer("Incompatible Java Version alert");
				body.append("\nUser: ").append(user.getFirstName()).append(" ").append(user.getLastName());
				body.append("\nUsername: ").append(user.getUsername());
				body.append("\nRemote Host: ").append(rts.getRemoteHost());
				body.append("\n\nInstitution: ").append(user.getInstitution());
				body.append("\nEmail: ").append(user.getEmail());
				body.append("\nBloomberg email: ").append(user.getBloombergEmail());
				body.append("\nWork phone: ").append(user.getWorkPhone());
				body.append("\n\nVersion Required: ").append(user.getCompatibleJavaVersion());
				body.append("\nVersion running: ").append(rts.getJavaVersion());
				// A failure emails support with the user's contact details and both versions; the
				// caller sends the refusal to the client.
				MessageSender.sendCodeSupportEmail(body.toString());
			}
		} 
		return compatible;
	}

	/**
	 * Only records that the license agreement was seen; no reply is sent.
	 */
	public boolean processMessage(LicenseAgreementMessage message, RealTimeSession rts) {
		rts.setSeenLicAgreement(true);
		return true;
	}

	/**
	 * Runs in a transaction, joining an existing one if present. The checks run in order, and each
	 * later failure overwrites the earlier message, so the reply shows the last failed check. The
	 * handler is asked only if no check failed, and the password is stored only if the handler
	 * also succeeds. The reply is the same message, dispatched back with or without an error.
	 */
	@Transactional(propagation = Propagation.REQUIRED)	
	public void processMessage(ChangePasswordMessage message, RealTimeSession rts) {
		String errorMessage = null;
		String username = rts.getUsername();
		String password = message.getPassword();
		String newPassword = message.getNewPassword();
		// The user is reloaded from the persistor by the session's username, not by any name in
		// the message.
		MessagingUser user = authenticationPersistor.getUser(username, true);
		user.setPassword(password);

		// The old password is checked on the same path as a login, including the allowance for
		// expired credentials.
		if (!authenticate(user, password)) {
			errorMessage = "The old password is incorrect";
		}
		//Checks if old and new password are the same. If same, returns an error Message
		if (authenticate(user, newPassword)) {
			errorMessage = "New password must be different from the old password.";
		}
		
		//Check old and new passwords against a stringent Password Policy
		if (errorMessage == null) {
			// A null result means the new password meets the policy; anything else is the error
			// text.
			errorMessage = user.isAValidPassword(newPassword);
		}
		// Block re-use of recently used passwords
		if(passwordEncoder != null) {
			// From here newPassword holds the encoded form, which is what the history check and
			// updatePassword receive.
			newPassword = passwordEncoder.encodePassword(newPassword, user.getUsername());
		}
		// The history check runs even if an earlier check failed, and it then replaces that
		// message.
		if (this.passwordHistoryChecker != null && this.passwordHistoryChecker.isPasswordUsedBefore(user, newPassword)) {
			errorMessage = "New password must be different from previous 5 used passwords.";
		}
		
		// A false result from the handler is reported as a failure and prevents the update.
		if (errorMessage == null && 
				!authenticationMessageHandler.processMessage(message, rts)) {
			errorMessage = "Failed to change password for " + user.getUsername() + 
			". Please check log.";
		}
		
		if (errorMessage == null) {
			authenticationPersistor.updatePassword(user, newPassword);
		} else {
			message.setErrorMessage(errorMessage);
		}
		rts.getMessageDispatcher().dispatch(message);
	}
	
	/**
	 * Only logs the reported result.
	 */
	public boolean processMessage(MuffinTestMessage message, RealTimeSession rts) {
		log.info(message.getResult());
		return true;
	}
	
	public boolean isLoggedIn(String username) {
		return SessionManager.getInstance().isLoggedIn(username);
	}
	
	public void setAuthenticationPersistor(AuthenticationPersistor ap) {
		authenticationPersistor = ap;
	}

	public AuthenticationMessageHandler getAuthenticationMessageHandler() {
		return authenticationMessageHandler;
	}

	public void setAuthenticationMessageHandler(
			AuthenticationMessageHandler authenticationMessageHandler) {
		this.authenticationMessageHandler = authenticationMessageHandler;
	}

	/**
	 * Local host name used in alert subjects, or ? when it cannot be resolved.
	 */
	private String getServerName() {
        try {
        	return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
        	return "?";
        }
	}

	/**
	 * Runnable queued on the authentication pool for one login request.
	 */
	protected class AuthenticationRequestHandler implements Runnable {
		private LoginMessage loginMessage;
		private RealTimeSession rts;
		
		public AuthenticationRequestHandler(LoginMessage message, RealTimeSession rts){
			loginMessage = message;
			this.rts = rts;
			log.info("creating auth handler " + rts.getSessionId());
		}
		public void run(){
			try{
				log.info("processing " + rts.getSessionId());
				// The client may have gone while the task waited in the pool; the request is
				// dropped unless SessionManager still knows the session id.
				if (isSessionValid(rts.getSessionId())) {
				    AuthenticationServer.this.processAuthenticationRequest(loginMessage, rts);
				}
				log.info("complete " + rts.getSessionId());
			}catch(Exception e){
				log.error("error processAuthenticationRequest", e);
			}
			// Fields are cleared after the run, so the finished task no longer holds the session
			// or the message.
			loginMessage = null;
			rts = null;
		}
		
		private boolean isSessionValid(String sessionId) {
			RealTimeSession rts = SessionManager.getInstance().getSessionById(sessionId);
			if (rts != null) return true;
			
			return false;
		}
	}
}
