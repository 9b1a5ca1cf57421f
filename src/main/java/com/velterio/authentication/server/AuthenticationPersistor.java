/*
 * Declares storage operations used during authentication: loading a user by trader name, recording
 * failed logins, login time and password changes, and reading business dates.
 */
package com.velterio.authentication.server;

import com.velterio.authentication.MessagingUser;

import java.util.Date;

public interface AuthenticationPersistor {

    Date[] getGlobalBusinessDate();

    boolean updateFailedLoginAttempts(MessagingUser user, String password);

    boolean updateLoginTime(MessagingUser user);

    boolean updatePassword(MessagingUser user, String password);

    MessagingUser getUser(String trader, boolean loadDeps);
    
}
