package com.velterio.beans;

import com.velterio.util.CompositeComparator;

import java.util.Comparator;

/**
 * Use this class to build a composite bean comparator.
 *
 */
public class CompositeBeanComparator extends CompositeComparator {
  /**
   * Class that every added property comparator resolves its getter against.
   */
  private Class clazz;

  public CompositeBeanComparator(final Class clazz) {
    this.clazz = clazz;
  }

  /**
   * Add a new bean property comparator to this composite. The order in which properties are
   * added determines the relative ordering of result.
   */
  public void addComparator(final String propertyName, final Comparator propertyComparator) {
    // The property is read through a BeanProperty on clazz; propertyComparator compares the values
    // read.
    addComparator(new BeanPropertyComparator(clazz, propertyName, propertyComparator));
  }

}
