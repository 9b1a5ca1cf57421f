/*
 * Contract for loading all cache entries or one by id from a database, and for inserting, updating
 * or deleting one entry for a session, each write returning a String.
 */
package com.velterio.util.cache;

import com.velterio.realtime.server.RealTimeSession;

import java.util.Vector;

public interface CacheablePersistence {
  Vector getElementsFromDB();

  String insertElementIntoDB(Cacheable element, RealTimeSession session);

  String updateElementInDB(Cacheable element, RealTimeSession session);

  String deleteElementFromDB(Cacheable element, RealTimeSession session);

  Cacheable getElementFromDB(Object id);
}
