/*
 * Contract for messageable objects that expose a cache id and modification time.
 */
package com.velterio.util.cache;

import com.velterio.message.Messageable;

import java.util.Date;

public interface CacheTransportable extends Messageable {
  abstract Object getCacheId();

  abstract Date getModifiedTime();
}
