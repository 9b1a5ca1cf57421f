/*
 * Converts Integer values to decimal text and back. Both null and blank text map to null.
 */
package com.velterio.message.converter;

import org.springframework.util.StringUtils;

public class IntegerConverter implements StringConverter {
  public String getName() {
    return "int";
  }

  public boolean canConvert(Class<?> clazz) {
    return Integer.class.isAssignableFrom(clazz);
  }

  public Class<?> getType() {
    return Integer.class;
  }
  public boolean isEqual(Object x, Object y) {
    return ((x == y) || ((x != null) && (y != null) && x.equals(y)));
  }

  /**
   * Integer.hashCode is the value itself, so hashing agrees with isEqual.
   */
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
    if(!StringUtils.hasText(value)){
      return null;
    }
    try {
      // Text outside the int range, such as "2147483648", or text with a decimal point, such as
      // "1.5", fails to parse and becomes a ConverterException keyed errors.integer.
      return new Integer(value) ;
    } catch (Exception e) {
      throw new ConverterException("errors.integer", new Object[] {value}, "Invalid integer '" + value + "'.", e);
    }
  }


}
