/*
 * Contract for checking a candidate password against a user's earlier passwords.
 */
package com.velterio.authentication.server;

import com.velterio.authentication.MessagingUser;

public interface PasswordHistoryChecker {

  boolean isPasswordUsedBefore(MessagingUser messagingUser, String password);

}
