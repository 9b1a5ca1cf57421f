/*
 * Compares two beans on a chosen list of properties, read through BeanProperty getters built for
 * one class. equals stops at the first differing value, while getDiffs collects every difference.
 * Values are compared null-safely with Spring's ObjectUtils.nullSafeEquals.
 */
package com.velterio.beans;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.util.ObjectUtils;

public class BeanDiffGenerator {
  private Class clazz;

  private List properties;

  public BeanDiffGenerator(final Class clazz) {
    this.clazz = clazz;
  }

  /**
   * The list is created on the first call, so at least one property must be added before equals or
   * getDiffs is used.
   */
  public void addProperty(final String propertyName) {
    if (properties == null) {
      properties = new ArrayList();
    }

    // Construct a getter for the property
    final BeanProperty prop = new BeanProperty(clazz, propertyName, true, false);

    // Add to properties
    properties.add(prop);
  }

  public boolean equals(final Object o1, final Object o2) {
    for (Iterator it = properties.iterator(); it.hasNext();) {
      final BeanProperty prop = (BeanProperty) it.next();
      final Object v1 = prop.get(o1);
      final Object v2 = prop.get(o2);
      if (!ObjectUtils.nullSafeEquals(v1, v2)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns null rather than an empty list when every property matches; otherwise one
   * BeanPropertyDiff is added per differing property, in the order the properties were added.
   */
  public List getDiffs(final Object o1, final Object o2) {
    List diffs = null;
    for (Iterator it = properties.iterator(); it.hasNext();) {
      final BeanProperty prop = (BeanProperty) it.next();
      final Object v1 = prop.get(o1);
      final Object v2 = prop.get(o2);
      if (!ObjectUtils.nullSafeEquals(v1, v2)) {
        if (diffs == null) {
          diffs = new ArrayList(2);
        }
        diffs.add(new BeanPropertyDiff(prop.getPropertyName(), v1, v2));
      }
    }

    return diffs;
  }

}
