/*
 * Passes strings through unchanged: encode calls toString on any non-null object, and decode
 * returns its input as given, null included. canConvert accepts only String.
 */
package com.velterio.message.converter;

public class StringOnlyConverter implements StringConverter {

  public String getName() {
    return "string";
  }

  public Class<?> getType() {
    return String.class;
  }

  public boolean canConvert(Class<?> clazz) {
    return String.class.isAssignableFrom(clazz);
  }

  public boolean isEqual(Object x, Object y) {
    return x == y || (x != null && y != null && x.equals(y));
  }

  public int getHashCode(Object x) {
    return x.hashCode();
  }

  public String encode(Object object) throws ConverterException {
    if (object == null) {
      return null;
    }
    return object.toString();
  }

  public Object decode(String value) throws ConverterException {
    return value;
  }
}
