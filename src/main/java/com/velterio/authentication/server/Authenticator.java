/*
 * Contract that AuthenticationServer uses in two steps: authenticate resolves the MessagingUser
 * for a login request, and finalizeUser runs after the password check; either step may reject with
 * LoginFailureException.
 */
package com.velterio.authentication.server;

import com.velterio.authentication.MessagingUser;
import com.velterio.authentication.message.LoginMessage;
import com.velterio.realtime.server.RealTimeSession;

public interface Authenticator {
    public MessagingUser authenticate(LoginMessage msg, RealTimeSession connection) throws LoginFailureException;
    public void finalizeUser(LoginMessage message, RealTimeSession rts, MessagingUser user) throws LoginFailureException;
}
