/*
 * Immutable record of one property that differs between two beans, holding both values in the
 * order they were compared.
 */
package com.velterio.beans;

public class BeanPropertyDiff {
  private String propertyName;

  private Object value1;

  private Object value2;

  public BeanPropertyDiff(final String propertyName, final Object value1, final Object value2) {
    this.propertyName = propertyName;
    this.value1 = value1;
    this.value2 = value2;
  }

  public String getPropertyName() {
    return propertyName;
  }

  public Object getValue1() {
    return value1;
  }

  public Object getValue2() {
    return value2;
  }

  @Override
  public String toString() {
    // For example "Property age: 3 != 4"; null values print as "null".
    return "Property " + propertyName + ": " + value1 + " != " + value2;
  }

}
