/*
 * Contract for a pluggable authenticator identified by a type string; authentication failures are
 * reported as LoginFailureException.
 */
package com.velterio.authentication.server;

import com.velterio.authentication.MessagingUser;

public interface UserAuthenticator {
  String getType();

  void authenticate(MessagingUser messagingUser) throws LoginFailureException;

  void finalizeUser(MessagingUser messagingUser);

}
