/*
 * On each run, walks a configured list of cache names, reloads each cache on the server through
 * its handler, and then pushes it to client sessions. For each name, refreshServerCache finds the
 * handler, refreshes it from the database, posts a refresh request on the cache's topic when this
 * server is the coordinator and an observer is set, and re-registers the handler's cache with
 * CacheManager if the sizes differ. Only after that succeeds, and only when refreshClients is set,
 * does refreshCacheForAllClient send the cache to sessions. When a cache fails and stopOnError is
 * set, the rest of the list is skipped.
 */
package com.velterio.util.cache;

import com.velterio.realtime.connection.MessageRoom;
import com.velterio.realtime.server.RealTimeSession;
import com.velterio.realtime.server.ServerGroupAdapter;
import com.velterio.realtime.server.ServerMessenger;
import com.velterio.realtime.server.SessionManager;
import com.velterio.util.cache.message.RequestCacheRefreshMessage;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class CacheRefreshTask extends TimerTask {
  private static final Logger log = LoggerFactory.getLogger(CacheRefreshTask.class);
  /**
   * Raw list of cache names; run casts each element to String, so any other element type fails
   * with a ClassCastException.
   */
  private List caches;
  private boolean refreshClients = true;
  private boolean stopOnError = true;
  /**
   * Optional; while null, no refresh request message is posted for any cache.
   */
  private Observer jmsObserver;
  private ServerMessenger serverMessenger = ServerMessenger.getInstance();
  private ServerGroupAdapter serverGroupAdapter = ServerGroupAdapter.getInstance();
  
  public void setJmsObserver(Observer jmsObserver) {
    this.jmsObserver = jmsObserver;
  }
  
  public boolean isRefreshClients() {
    return refreshClients;
  }

  public void setRefreshClients(boolean refreshClients) {
    this.refreshClients = refreshClients;
  }

  public boolean isStopOnError() {
    return stopOnError;
  }

  public void setStopOnError(boolean stopOnError) {
    this.stopOnError = stopOnError;
  }

  public List<String> getCaches() {
    return caches;
  }

  public void setCaches(List<String> caches) {
    this.caches = caches;
    log.info("Scheduling caches for refresh: " + StringUtils.collectionToCommaDelimitedString(this.caches));
  }

  @Override
  public void run() {
    // A null or empty list makes the run do nothing at all.
    if (this.caches != null && !this.caches.isEmpty()) {
      CacheRefreshTask.log.info("Refreshing Caches: " + StringUtils.collectionToCommaDelimitedString(caches));

      for (Iterator it = this.caches.iterator(); it.hasNext();) {
        String cacheName = (String) it.next();
        
        if (this.refreshServerCache(cacheName)) {
          if (this.refreshClients) {
            this.refreshCacheForAllClient(cacheName, null );  
          }
        }
        else {
          // With stopOnError false, the failed cache is just skipped and the next name is still
          // processed.
          if (this.stopOnError) {
            CacheRefreshTask.log.error("aborting cache refresh task due to cache failure: " + cacheName);
            break;
          }
        }
      }
    }
  }
	
  /**
   * Returns false when no handler exists for the name or when any RuntimeException is thrown along
   * the way, so run can apply stopOnError.
   */
  private boolean refreshServerCache(String cachename) {
    try {
      AbstractServerCacheHandler hdl = AbstractServerCacheHandler.getCacheHandler(cachename);
      
      if (hdl == null) {
        CacheRefreshTask.log.info("Cache does not exist on server: " + cachename);
        return false;
      }

      hdl.refreshCacheOnServer(false);
      CacheRefreshTask.log.info("Cache has been refreshed from database: " + cachename);

      // Only the coordinator posts the request, and only when an observer was injected.
      if (serverGroupAdapter.isCoordinator() && jmsObserver != null) {
        RequestCacheRefreshMessage msg = new RequestCacheRefreshMessage(cachename);
        MessageRoom topic = this.serverMessenger.getTopic(cachename);
        this.jmsObserver.update(topic, msg);
      }

      // If CacheManager has no cache under this name, the NullPointerException here is caught
      // below and the refresh counts as failed even though the database reload succeeded.
      Cache cacheFromManager = CacheManager.getInstance().getCache(cachename);
      if (cacheFromManager.getSize() != hdl.getCache().getSize()) {
        log.error("CacheManager has different data for cache " + cachename + " than CacheHandler");
        CacheManager.getInstance().addCache(hdl.getCache());
      }

      return true;
    }
    catch (RuntimeException e) {
      CacheRefreshTask.log.error("Error", e);
    }

    return false;
  }

  /**
   * A null username refreshes every qualifying active session; run always passes null.
   */
  private void refreshCacheForAllClient(String cachename, String username) {
    AbstractServerCacheHandler hdl = AbstractServerCacheHandler.getCacheHandler(cachename);
    
    
    if (hdl == null) {
      CacheRefreshTask.log.error("Cache Handler not found to refresh cache for all clients: " + cachename);
      return;
    }

    int totalRefreshed = 0;

    if (username == null) {
      Enumeration em = SessionManager.getInstance().getAllActiveClients();
      RealTimeSession r;

      while (em.hasMoreElements()) {
        r = (RealTimeSession) em.nextElement();

        // A session qualifies only if its creating server member passes isMembername and the
        // handler reports hasUserRefreshed for its user; only those are counted in the log total.
        if (ServerGroupAdapter.getInstance().isMembername(r.getSessionCreatingServerMember())) {
          if (hdl.hasUserRefreshed(r.getUsername())) {
            hdl.refreshClientCache(r );
            totalRefreshed = totalRefreshed + 1;
          }
        }
      }

      CacheRefreshTask.log.info("Refreshed " + cachename + " cache for " + totalRefreshed + " clients ");
    }
    else {
      RealTimeSession r = SessionManager.getInstance().getSession(username);

      if (r != null) {
        if (ServerGroupAdapter.getInstance().isMembername(r.getSessionCreatingServerMember())) {
          hdl.refreshClientCache(r );
          CacheRefreshTask.log.error("Refreshed " + cachename + " cache for " + username);
        }
      }
    }
  }
}
