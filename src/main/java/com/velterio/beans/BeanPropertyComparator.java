/*
 * Orders beans by the value of one property, read through a BeanProperty getter and passed to a
 * delegate comparator. With no comparator supplied, ComparableComparator.INSTANCE is used. Two
 * instances are equal when both their BeanProperty and their delegate comparator are equal.
 */
package com.velterio.beans;

import java.util.Comparator;

public class BeanPropertyComparator<T, P> implements Comparator<T> {

  private Comparator<P> propertyComparator;

  private BeanProperty beanProperty = null;

  public BeanPropertyComparator(final Class<? extends T> className, final String property) {
    this(className, property, ComparableComparator.INSTANCE);
  }

  public BeanPropertyComparator(final Class<? extends T> className, final String property, final Comparator<P> propertyComparator) {
    beanProperty = new BeanProperty(className, property, true, false);
    this.propertyComparator = propertyComparator;
  }

  /**
   * A null bean is not read; it yields a null property value, so the delegate comparator decides
   * where nulls sort.
   */
  public int compare(final T alpha, final T beta) {

    P alphaProperty = null;
    if (alpha != null) {
      alphaProperty = (P) beanProperty.get(alpha);
    }
    P betaProperty = null;
    if (beta != null) {
      betaProperty = (P) beanProperty.get(beta);
    }

    return propertyComparator.compare(alphaProperty, betaProperty);
  }

  @Override
  public boolean equals(final Object other) {
    if (!(other instanceof BeanPropertyComparator)) {
      return false;
    }
    final BeanPropertyComparator otherBeanPropertyComparator = (BeanPropertyComparator) other;

    if (!beanProperty.equals(otherBeanPropertyComparator.beanProperty)) {
      return false;
    }

    if (!propertyComparator.equals(otherBeanPropertyComparator.propertyComparator)) {
      return false;
    }
    return true;
  }

}
