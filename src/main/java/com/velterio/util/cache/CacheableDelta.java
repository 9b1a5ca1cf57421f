/*
 * A messageable change record for one cache entry: its id, who changed it and when, and a list of
 * CacheableProperty name/value pairs. It serves two roles. As a template, its properties name what
 * to watch, and creatDeltaChange compares two versions of an entry and returns a fresh delta
 * holding only the properties that differ. As an update request, processRequest copies the cached
 * element, applies each property through its bean setter and stamps modifiedTime and modifiedBy.
 * populate and toMessageAdapter read and write the four fields under the short keys below, so both
 * must stay in step.
 */
package com.velterio.util.cache;

import com.velterio.beans.BeanProperty;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableBeanProvider;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheableDelta implements Messageable {
  private static final long serialVersionUID = 737541431941436852L;
  private static final Logger log = LoggerFactory.getLogger(CacheableDelta.class);
  static final String ID = "ID";
  static final String MODIFIEDBY = "MB";
  static final String MODIFIEDTME = "MT";
  static final String PROPERTIES = "PT";
  
  private Object cacheId;
  private String modifiedBy;
  private Date modifiedTime;
  private List properties;
  
  public CacheableDelta() {
    this.properties = new ArrayList();
  }

  public CacheableDelta(Object cacheId, String methodName, Object value) {
    this.cacheId = cacheId;
    this.properties = new ArrayList();
    this.properties.add(new CacheableProperty(methodName, value));
  }

  /**
   * Copies the given list into a new ArrayList, so later changes to the caller's list do not reach
   * this delta.
   */
  public CacheableDelta(List properties) {
    this.properties = new ArrayList(properties);
  }

  public CacheableDelta(Object cacheId) {
    this(cacheId, new ArrayList());
  }

  /**
   * Stores the list as given without copying; creatDeltaChange relies on this to fill the fresh
   * ArrayList passed by the single-argument constructor.
   */
  public CacheableDelta( Object cacheId, List properties ) {
    this.cacheId = cacheId;
    this.properties = properties;
  }

  public void populate( MessageableReader ma ) {
    this.cacheId = ma.getSerializable(ID);
    this.modifiedBy = ma.getString(MODIFIEDBY);
    this.modifiedTime = ma.getDate(MODIFIEDTME);
    this.properties = ma.getMessageableList(PROPERTIES);
  }

  public void toMessageAdapter( MessageableWriter ma ) {
    ma.setSerializable(ID, this.cacheId);
    ma.setString(MODIFIEDBY, this.modifiedBy);
    ma.setDate(MODIFIEDTME, this.modifiedTime);
    ma.setMessageableList(PROPERTIES, this.properties);
  }

  public Object getCacheId() {
    return this.cacheId;
  }

  public void setCacheId(Object cacheId) {
    this.cacheId = cacheId;
  }

  public String getModifiedBy() {
    return this.modifiedBy;
  }

  public void setModifiedBy(String modifiedBy) {
    this.modifiedBy = modifiedBy;
  }

  public Date getModifiedTime() {
    return this.modifiedTime;
  }

  public void setModifiedTime(Date modifiedTime) {
    this.modifiedTime = modifiedTime;
  }

  public List getProperties() {
    return this.properties;
  }

  public void setProperties(List properties) {
    this.properties = properties;
  }
  
  /**
   * Returns null for a null list or an index at or past the end.
   */
  public Object getValue( int index ) {
    if (this.properties != null && this.properties.size() > index) {
      CacheableProperty prop = (CacheableProperty) this.properties.get(index);
      return prop.getValue();
    }
    
    return null;
  }

  public boolean isPropertyChanged(String methodName) {
    CacheableProperty prop = getProperty(methodName);
    return (prop != null);
  }

  /**
   * Matching ignores case and the first match wins; a property with a null method name never
   * matches, but a null argument throws a NullPointerException.
   */
  public CacheableProperty getProperty(String methodName) {
    if (this.properties != null) {
      Iterator iterator = this.properties.iterator();
      while (iterator.hasNext()) {
        CacheableProperty prop = (CacheableProperty) iterator.next();
        if (methodName.equalsIgnoreCase(prop.getMethodName())) {
          return prop;
        }
      }
    }
    return null;
  }

  /**
   * Each template property is asked whether it differs between the two versions, and if so its
   * freshly stored value is copied into the result. For example, with templates "price" and "qty",
   * old price 5 and new price 6, and qty equal, the result holds one property price=6. Returns
   * null when nothing differs. The template properties' own values are overwritten on every call,
   * and a null id on oldValue throws a NullPointerException.
   */
  public CacheableDelta creatDeltaChange(Cacheable oldValue, Cacheable newValue) {
    if (!oldValue.getCacheId().equals(newValue.getCacheId())) {
      throw new IllegalArgumentException("Supplied Cacheable must refer to the same cacheId");
    }
    boolean changed = false;
    CacheableDelta deltaChange = new CacheableDelta(newValue.getCacheId());
    Iterator iterator = this.properties.iterator();
    while (iterator.hasNext()) {
      CacheableProperty prop = (CacheableProperty) iterator.next();
      // Cleared so an unchanged property leaves no value from an earlier comparison on the
      // template.
      prop.setValue(null);
      if (prop.isChanged(oldValue, newValue)) {
        deltaChange.getProperties().add(new CacheableProperty(prop.getMethodName(), prop.getValue()));
        changed = true;
      }
    }
    if (changed) {
      return deltaChange;
    }
    else {
      return null;
    }
  }
  
  /**
   * Works on a new instance made through the element class's public no-argument constructor and
   * filled with copy, so the cached element is not modified here. Returns null if the id is not in
   * the cache, construction or copying throws, or no property could be set.
   */
  public Cacheable processRequest(Cache cache) {
    final Cacheable cacheElement = cache.getElement(this.cacheId);
    
    Cacheable updateElement = null;
    boolean updateOk = false;
    
    if (cacheElement != null) {
      try {
        updateElement = (Cacheable) cacheElement.getClass().getConstructor((Class[]) null).newInstance((Object[]) null);
        updateElement.copy( cacheElement);
      
        List props = getProperties();
        Iterator iterator = props.iterator();
        while (iterator.hasNext()) {
          CacheableProperty property = (CacheableProperty)iterator.next();
          // One successful setter is enough to return the copy; properties that fail are logged
          // inside update and simply left at their copied values.
          if (property.update(updateElement)) {
            updateOk = true;
          }
        }
      
        if (log.isDebugEnabled()) {
          log.debug(cache.getName() + " processRequest for Id: " + updateElement.getCacheId() + " updateOk = " + updateOk);
        }
      
      }
      catch (Exception e) {
        log.error(cache.getName() + " processRequest unable to process id: " + this.cacheId, e);
      }
    }
    else {
      log.error(cache.getName() + " processRequest update unable to find cache entry for id: " + this.cacheId);
    }
    
    if (updateOk) {
      // Only non-null stamps override what was copied from the cached element.
      if (getModifiedTime() != null) {
        updateElement.setModifiedTime(getModifiedTime());
      }
      
      if (getModifiedBy() != null) {
        try {
          // modifiedBy is set reflectively; element classes without such a property skip it with
          // only a debug log.
          BeanProperty bp = MessageableBeanProvider.getProperty(updateElement.getClass(), "modifiedBy");
          bp.set(updateElement, getModifiedBy());
        }
        catch (Exception ex) {
          if (log.isDebugEnabled() == true) {
            log.debug("No getModifiedBy method found in: " + updateElement.getClass());
          }
        }
      }
      
      return updateElement;
    }
    
    return null;
  }
}
