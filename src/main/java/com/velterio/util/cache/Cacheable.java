/*
 * Contract for messageable cache entries: an id and value, a modification time, copying state from
 * another entry, and producing a censored entry for a username, level and messaging user.
 */
package com.velterio.util.cache;

import com.velterio.authentication.MessagingUser;
import com.velterio.message.Messageable;

import java.util.Date;

public interface Cacheable extends Messageable {
  final String CACHEABLEID = "ID";
  final String MODIFIEDTIME = "MODIFIEDTIME";

  public abstract void copy(Cacheable obj);

  public abstract Object getCacheValue();

  public abstract Object getCacheId();

  public abstract Date getModifiedTime();

  public abstract void setModifiedTime(Date date);

  public abstract Cacheable censor( String username, Integer lvl, MessagingUser messagingUser);
}
