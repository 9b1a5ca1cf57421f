/*
 * Contract for loading messaging users by user name, directly or from a cache, recording their
 * login time, and checking or listing bulk user names per institution.
 */
package com.velterio.authentication.server;

import com.velterio.authentication.MessagingUser;

import java.util.List;

public interface MessagingUserPersistence {

  MessagingUser getMessagingUser(String userName);

  MessagingUser getMessagingUserFromCache(String userName);

  boolean updateLoginTime(MessagingUser messagingUser);

  boolean isBulkInstitutionAuthorized(Integer institutionId, String bulkUserName);

  List getBulkUserNames(Integer institutionId);

}
