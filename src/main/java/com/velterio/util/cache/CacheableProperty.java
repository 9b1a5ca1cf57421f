/*
 * One named bean property of a cache entry together with a value, used both to carry a change and
 * to detect one. update writes the value into an element through the accessor from
 * MessageableBeanProvider. isChanged reads the property from two versions and, when they differ,
 * keeps the new value on this object. When child properties are configured, it compares
 * collections instead: isCollectionChanged pairs old and new children by the childEqualsMethod
 * property and checks each child property with isChildPropChanged. Only methodName and value
 * travel in messages; the child configuration and flags stay local.
 */
package com.velterio.util.cache;

import com.velterio.beans.BeanProperty;
import com.velterio.message.Messageable;
import com.velterio.message.MessageableBeanProvider;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;

public class CacheableProperty implements Messageable {
  private static final long serialVersionUID = -1493152447986949549L;
  private static final Logger log = LoggerFactory.getLogger(CacheableProperty.class);
  static final String METHOD = "MT";
  static final String VALUE = "VA";
  
  private String methodName;
  private Object value;
  /**
   * When non-null, isChanged compares the property as a collection of children and applies each of
   * these properties to paired children.
   */
  private List childPropertites;
  /**
   * Names the child property whose value pairs a new child with an old one.
   */
  private String childEqualsMethod;
  /**
   * When set, a new child whose pairing value is null counts as a change; otherwise it is ignored.
   */
  private boolean detectChildInsert = false;
  private boolean detectChildDelete = false;
  
  public CacheableProperty() {
  }

  public CacheableProperty(String methodName) {
    this(methodName, null);
  }

  public CacheableProperty(String methodName, Object value) {
    this(methodName, value, null, null);
  }

  public CacheableProperty(String methodName, Object value, List childPropertites, String childEqualsMethod) {
    this.methodName = methodName;
    this.value = value;
    this.childPropertites = childPropertites;
    this.childEqualsMethod = childEqualsMethod;
  }


  /**
   * Restores only methodName and value; child properties and flags come back as their defaults.
   */
  public void populate( MessageableReader ma) {
    this.methodName = ma.getString(METHOD);
    this.value = ma.getSerializable(VALUE);
  }

  public void toMessageAdapter( MessageableWriter ma) {
    ma.setString(METHOD, this.methodName);
    ma.setSerializable(VALUE, this.value);
  }
  
  public List getChildPropertites() {
    return this.childPropertites;
  }  

  public String getMethodName() {
    return this.methodName;
  }

  public void setMethodName(String methodName) {
    this.methodName = methodName;
  }

  public Object getValue() {
    return this.value;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  public boolean isDetectChildInsert() {
    return this.detectChildInsert;
  }

  public void setDetectChildInsert(boolean detectChildInsert) {
    this.detectChildInsert = detectChildInsert;
  }

  public boolean isDetectChildDelete() {
    return this.detectChildDelete;
  }

  public void setDetectChildDelete(boolean detectChildDelete) {
    this.detectChildDelete = detectChildDelete;
  }
  /**
   * Returns false, after logging, when the accessor lookup or the setter throws; a null value is
   * written as null.
   */
  public boolean update( Cacheable updateElement) {
    boolean updateOk = false;
    
    try {
      BeanProperty bp = MessageableBeanProvider.getProperty(updateElement.getClass(), this.methodName);
      bp.set(updateElement, this.value);
      updateOk = true;

      if (log.isDebugEnabled()) {
        log.debug("Id: " + updateElement.getCacheId() + " Updated : " + this.methodName + " Value: " + this.value);
      }
    }
    catch (Exception e) {
      log.error("Error setting property for id: " + updateElement.getCacheId() + " Method: " + this.methodName + " Value: " + this.value, e);
    }
    
    return updateOk;
  }
  
  /**
   * Same difference rule as isChanged but for arbitrary child objects; the accessor comes from the
   * old object's class and is used on both, and the new value is stored on this child property.
   */
  private boolean isChildPropChanged(Object oldValue, Object newValue) {
    boolean changed = false;
    try {
      BeanProperty bp = MessageableBeanProvider.getProperty(oldValue.getClass(), this.methodName);

      Object oldPropValue = bp.get( oldValue );
      Object newPropValue = bp.get( newValue );

      // Differs when exactly one side is null or equals reports false; for example, old null and
      // new "A" is a change, while both null is not.
      if (((oldPropValue == null) && (newPropValue != null)) || ((oldPropValue != null) && (newPropValue == null))
          || ((oldPropValue != null) && (newPropValue != null) && (!oldPropValue.equals(newPropValue)))) {
        this.value = newPropValue;
        changed = true;

        if (log.isDebugEnabled()) {
          log.debug("Property: " + this.methodName + " Changed Old: " + oldPropValue + " New: " + newPropValue);
        }
      }
    }
    catch (Exception e) {
      log.error("Error isChildPropChanged for oldValue: " + oldValue + " newValue: " + newValue, e);
    }

    return changed;
  }
  
  private boolean isCollectionChanged(Object oldPropValue, Object newPropValue) {
    boolean changed = false;
    
    try {      
      for (Iterator iterator = this.childPropertites.iterator(); iterator.hasNext();) {
        CacheableProperty childProp = (CacheableProperty) iterator.next();
        // Cleared so that only children found changed in this pass carry values.
        childProp.setValue( null );
      }

      // One side null counts as a change regardless of the insert flag.
      if (((oldPropValue == null) && (newPropValue != null)) || ((oldPropValue != null) && (newPropValue == null))) {
        changed = true;
      }
      else if ((oldPropValue instanceof java.util.Collection) && (newPropValue instanceof java.util.Collection)) {
        Collection newPropCollection = (Collection)newPropValue;
        List newCopy = null;
        
        // Snapshots each collection while holding its monitor, which coordinates with other code
        // that locks on the same collection.
        synchronized (newPropCollection) {
          newCopy = new ArrayList(newPropCollection);
        }
        
        Collection oldPropCollection = (java.util.Collection)oldPropValue;
        List oldCopy = null;
        
        synchronized (oldPropCollection) {
          oldCopy = new ArrayList(oldPropCollection);
        }
                
        // Only new children are walked, so an old child with no new counterpart is never visited.
        // Example with child property qty: old [{id 1, qty 2}], new [{id 1, qty 3}, {id null}]
        // gives a change through qty, and the null-id child is ignored unless detectChildInsert is
        // set.
        for (Iterator iterator = newCopy.iterator(); iterator.hasNext();) {
          Object child = iterator.next();

          BeanProperty bp = MessageableBeanProvider.getProperty(child.getClass(), this.childEqualsMethod);
          Object newEqVal = bp.get( child );

          if (newEqVal == null) {
            if (this.detectChildInsert) {
              changed = true;
            }
          }
          else {
            for (Iterator iterator1 = oldCopy.iterator(); iterator1.hasNext();) {
              Object oldChild = iterator1.next();
              
              BeanProperty oldBp = MessageableBeanProvider.getProperty(oldChild.getClass(), this.childEqualsMethod);
              Object oldEqVal = oldBp.get( oldChild );
              
              if (oldEqVal == null) {
                // This throw is caught by the outer handler, which logs it and returns whatever
                // was found before it.
                throw new IllegalStateException("The childEquals property [" + this.childEqualsMethod + "] for an old property should never be null");
              }
              
              if (ObjectUtils.nullSafeEquals(oldEqVal, newEqVal)) {
                for (Iterator iterator2 = this.childPropertites.iterator(); iterator2.hasNext();) {
                  CacheableProperty childProp = (CacheableProperty) iterator2.next();
                  // Every child property is checked with no early exit, so each ends up holding
                  // its latest differing value.
                  if (childProp.isChildPropChanged(oldChild, child)) {
                    changed = true;
                  }
                }
              }
            }
          }
        }
      }
    }
    catch (Exception e) {
      log.error("Error isCollectionChanged for oldPropValue: " + oldPropValue + " childEqualsMethod: " + this.childEqualsMethod, e);
    }
    
    return changed;
  }


  /**
   * The accessor comes from the old value's class and is used on both versions; any exception,
   * such as a missing property, is logged and reported as no change.
   */
  public boolean isChanged(Cacheable oldValue, Cacheable newValue) {
    boolean changed = false;

    try {
      BeanProperty bp = MessageableBeanProvider.getProperty(oldValue.getClass(), this.methodName);

      Object oldPropValue = bp.get(oldValue);
      Object newPropValue = bp.get(newValue);

      if (this.childPropertites != null) {
        changed = isCollectionChanged( oldPropValue, newPropValue );
        if (changed) {
          // On a collection change, the stored value is the whole new collection, not only the
          // changed children.
          this.value = newPropValue;

          if (log.isDebugEnabled()) {
            log.debug("Id: " + oldValue.getCacheId() + " Property: " + this.methodName+ " Changed Old: " + oldPropValue + " New: " + newPropValue);
          }
        }
      }
      else if (((oldPropValue == null) && (newPropValue != null)) || ((oldPropValue != null) && (newPropValue == null))
          || ((oldPropValue != null) && (newPropValue != null) && (!oldPropValue.equals(newPropValue)))) {
        this.value = newPropValue;
        changed = true;

        if (log.isDebugEnabled()) {
          log.debug("Id: " + oldValue.getCacheId() + " Property: " + this.methodName+ " Changed Old: " + oldPropValue + " New: " + newPropValue);
        }
      }
    }
    catch (Exception e) {
      log.error("Error isChanged for id: " + oldValue.getCacheId() + " Method: " + this.methodName, e);
    }

    return changed;
  }

  public String toString() {
    return "Method: " + this.methodName + " Value: " + this.value;
  }
}
