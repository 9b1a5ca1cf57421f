/*
 * Turns a login message into an authenticated user. It loads the user by trader name from the
 * injected persistor, then runs a fixed chain of checks: the user exists, the client version, the
 * client IP address, a login-deny message, then the lock. Each failing check throws a
 * LoginFailureException subtype. The persistor must be set before authenticate is called; the IP
 * validator is optional. authenticate itself never compares the password.
 */
package com.velterio.authentication.server;

import com.velterio.authentication.MessagingUser;
import com.velterio.authentication.message.LoginMessage;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.configuration.ServerConfiguration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractAuthenticator implements Authenticator {

    private static final Logger logger = LoggerFactory.getLogger(AbstractAuthenticator.class);

    private AuthenticationPersistor authenticationPersistor;
    private ClientIPAddressValidator clientIPAddressValidator;
    
    public AbstractAuthenticator() {
    }

    public MessagingUser authenticate(LoginMessage message, RealTimeSession rts) throws LoginFailureException {
        String username = message.getTrader();
        String password = message.getPassword();
        // Passing true asks the persistor to load dependencies; a null result is left for
        // veritfyUser to reject.
        MessagingUser user = authenticationPersistor.getUser(username, true);

        // veritfyUser must run first because every later check except the version check
        // dereferences user; the first check that throws ends the login.
        veritfyUser(user);
        verifyClientVersion(message, rts, username);
        verifyClientIPAddress(user, rts, username);
        verifyNoLoginDeny(user);
        verifyNotLocked(user);
        // Reached only when every check passed, so the password is stored on the user only for a
        // successful login.
        user.setPassword(password);

        return user;
    }


    private void verifyNotLocked(MessagingUser user) throws LoginFailureException {
        if (user.isLocked()) {
            throw new LoginFailureUserLockedException("Account Locked. Please contact Example Markets.");
        }
    }


    private void verifyNoLoginDeny(MessagingUser user) throws LoginFailureException {
        if (user.hasLoginDenyMessage()) {
            throw new LoginFailureLoginDenyException(user.getLoginDenyMessage());
        }
    }


    private void verifyClientVersion(LoginMessage message, RealTimeSession rts, String username) throws LoginFailureException {
        if (!ServerConfiguration.getInstance().getSessionManagerConfigurator().validateClientVersion(message.getLoginType(), rts.getApplicationVersion())) {
            logger.warn("invalid version from " + username + " from client " + rts.getApplicationVersion() + " required " + ServerConfiguration.getInstance().getSessionManagerConfigurator().getClientVersionString(message.getLoginType()));
            String failureMessage = null;
            // The failure text depends on configuration: jar-timestamp versioning gets a message
            // pointing to support, otherwise a generic denial.
            if (ServerConfiguration.getInstance().getSessionManagerConfigurator().isUseJarTimestampVersions()) {
                failureMessage = "Non current version. Contact support@examplemarkets.example";
            } else {
                failureMessage = "Access Denied. Please contact Example Markets.";
            }
            throw new LoginFailureBadClientVersionException(failureMessage);
        }
    }
    
    private void verifyClientIPAddress(MessagingUser user, RealTimeSession rts, String username) throws LoginFailureException {
    	// A null validator skips this check; any non-null error string denies the login, and that
    	// error text is not passed on in the exception.
    	if(clientIPAddressValidator != null) {
	    	String error = clientIPAddressValidator.validateClientAddress(user, rts);
	    	if(error != null) {
	            logger.warn("invalid IP address from " + username + " is invalid ");
	            throw new LoginFailureBadClientVersionException("Access Denied. Please contact Example Markets.");
	        }
    	}
    }


    private void veritfyUser(MessagingUser user) throws LoginFailureException {
        if (user == null) {
            throw new LoginFailureNullUserException("Login Failed.");
        }
    }


    public void setAuthenticationPersistor(AuthenticationPersistor authenticationPersistor) {
        this.authenticationPersistor = authenticationPersistor;
    }
	

    public void setClientIPAddressValidator(ClientIPAddressValidator clientIPAddressValidator) {
        this.clientIPAddressValidator = clientIPAddressValidator;
    }
}
