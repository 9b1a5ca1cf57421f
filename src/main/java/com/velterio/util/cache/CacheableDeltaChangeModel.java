/*
 * Listens to one named cache and turns element updates into PropertyChangeEvents for its own
 * listeners. The constructor registers it on the cache, and dispose unregisters it and drops all
 * listeners. When an update concerns the watched id, or any id if none was given, the template
 * delta works out which properties changed; if any did, an event is fired whose source is that
 * change delta, whose old value is the previous element and whose new value is the entry looked up
 * in the cache. Events go out on the Swing event thread unless fireOnSwingThread is turned off.
 */
package com.velterio.util.cache;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheableDeltaChangeModel extends CacheAdapter {
  private static final Logger log = LoggerFactory.getLogger(CacheableDeltaChangeModel.class);
  public static final String NAME = "CacheableDeltaChange";

  /**
   * Iteration in fireEvent works on a snapshot, so listeners may add or remove listeners during
   * dispatch without an exception.
   */
  private final CopyOnWriteArrayList<PropertyChangeListener> listeners = new CopyOnWriteArrayList<PropertyChangeListener>();

  private final String cacheName;
  private CacheManager manager;
  /**
   * Used as a template; its property values are overwritten on every comparison.
   */
  private CacheableDelta delta;
  private Object cacheId;
  private boolean fireOnSwingThread;

  public CacheableDeltaChangeModel(CacheManager manager, String cacheName, CacheableDelta delta) {
    this(manager, cacheName, delta, null);
  }

  public CacheableDeltaChangeModel(CacheManager manager, String cacheName, CacheableDelta delta, Object cacheId) {
    this.manager = manager;
    this.cacheName = cacheName;
    this.delta = delta;
    this.cacheId = cacheId;

    // The named cache must already exist in the manager, or the constructor fails with a
    // NullPointerException.
    this.manager.getCache(cacheName).addCacheListener(this);
    this.fireOnSwingThread = true;
  }

  public void dispose() {
    if (this.manager != null) {
      // After the first call, manager is null, so a second dispose only clears the listeners.
      this.manager.getCache(this.cacheName).removeCacheListener(this);
      this.manager = null;
    }

    this.listeners.clear();
  }

  public boolean isFireOnSwingThread() {
    return fireOnSwingThread;
  }

  public void setFireOnSwingThread(boolean fireOnSwingThread) {
    this.fireOnSwingThread = fireOnSwingThread;
  }

  public void cacheRefreshed(Cache c) {
  }

  public void cacheElementUpdated(Cacheable newElement, final Cacheable oldElement, final Cache c) {
    // A null cacheId means updates to every element in the cache are compared.
    if (this.cacheId == null || newElement.getCacheId().equals(this.cacheId)) {
      CacheableDelta change = this.delta.creatDeltaChange(oldElement, newElement);
      if (change != null) {
        // The event's new value is fetched from the cache with getKey by id rather than taken from
        // newElement.
        Cacheable newValue = c.getKey(newElement.getCacheId());
        final PropertyChangeEvent evt = new PropertyChangeEvent(change, NAME, oldElement, newValue);

        if (this.fireOnSwingThread == true) {
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              fireEvent(evt);
            }
          });
        }
        else {
          fireEvent(evt);
        }
      }
    }
  }

  /**
   * manage listeners
   */
  public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
    this.listeners.add(listener);
  }

  public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
    this.listeners.remove(listener);
  }

  /**
   * fire the event around...
   */
  protected void fireEvent(PropertyChangeEvent pce) {
    // A listener that throws is logged and does not stop delivery to the remaining listeners.
    for (PropertyChangeListener pcls : this.listeners) {
      try {
        pcls.propertyChange(pce);
      }
      catch (Exception e) {
        log.error("Error in fireEvent", e);
      }
    }
  }
}
