/*
 * Converts Double values to their Double.toString text and back. Both null and blank text map to
 * null.
 */
package com.velterio.message.converter;

import org.springframework.util.StringUtils;

public class DoubleConverter implements StringConverter {
  public String getName() {
    return "double";
  }

  public boolean canConvert(Class<?> clazz) {
    return Double.class.isAssignableFrom(clazz);
  }

  public Class<?> getType() {
    return Double.class;
  }
  public boolean isEqual(Object x, Object y) {
    return ((x == y) || ((x != null) && (y != null) && x.equals(y)));
  }

  public int getHashCode(Object x) {
    return x.hashCode();
  }


  public String encode(Object object) throws ConverterException {
    if (object == null) {
      return null;
    }
    // Large values may come out in exponent form, such as 1.0E10, which decode parses back to the
    // same value.
    return object.toString();
  }

  public Object decode(String value) throws ConverterException {
    if(!StringUtils.hasText(value)){
      return null;
    }
    try {
      // The Double constructor also accepts forms such as "NaN" and "1e3". A NumberFormatException
      // becomes a ConverterException keyed errors.double.
      return new Double(value) ;
    } catch (Exception e) {
      throw new ConverterException("errors.double", new Object[] {value}, "Invalid double '" + value + "'.", e);
    }
  }


}
