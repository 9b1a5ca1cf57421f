/*
 * Implements StringConverter so that any object, whatever its class, can be held as text.
 * canConvert accepts every class, and getType reports String.
 */
package com.velterio.message.converter;

/**
 * Converts any object to a String with Object.toString(); decoding returns
 * the string unchanged.
 */
public class AsStringConverter implements StringConverter {

  public String getName() {
    return "string";
  }

  public Class<?> getType() {
    return String.class;
  }

  public boolean canConvert(Class<?> clazz) {
    return true;
  }

  public boolean isEqual(Object x, Object y) {
    return ((x == y) || ((x != null) && (y != null) && x.equals(y)));
  }

  public int getHashCode(Object x) {
    return x.hashCode();
  }

  /**
   * A null input stays null, so a missing value is not turned into the text "null".
   */
  public String encode(Object object) throws ConverterException {
    if(object == null) {
      return null;
    }
    return object.toString();
  }

  public Object decode(String value) throws ConverterException {
    return value;
  }
}
