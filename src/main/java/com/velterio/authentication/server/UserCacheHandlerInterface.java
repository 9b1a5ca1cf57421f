/*
 * Contract for a cache of messaging users keyed by user name: reading users, refreshing single
 * entries, loading elements from the database as Cacheable values, and writing user changes made
 * within a realtime session back out.
 */
package com.velterio.authentication.server;

import com.velterio.authentication.MessagingUser;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.util.cache.Cacheable;

public interface UserCacheHandlerInterface {
  MessagingUser getUser(Object userName);

  void refreshUser(String username);

  String updateUser(MessagingUser messagingUser, RealTimeSession rtSession);

  Cacheable getElementFromDB(Object userName);

  void updateUserAgreementStatusInDB(MessagingUser messagingUser, RealTimeSession rtSession);

  Cacheable refreshElementFromDB(Object userName);

  void updateContactCache(String user, boolean isRep); // true - rep, false -contact

}
