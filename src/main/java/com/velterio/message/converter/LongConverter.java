/*
 * Encodes Long values with toString and decodes them with the Long string constructor. Parse
 * failures become a ConverterException keyed "errors.long", with the input as its argument.
 */
package com.velterio.message.converter;

import org.springframework.util.StringUtils;

public class LongConverter implements StringConverter {

  public String getName() {
    return "long";
  }

  public boolean canConvert(Class<?> clazz) {
    return Long.class.isAssignableFrom(clazz);
  }

  public Class<?> getType() {
    return Long.class;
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
    // Null, empty or whitespace-only text all decode to null rather than failing.
    if (!StringUtils.hasText(value)) {
      return null;
    }
    try {
      return new Long(value);
    } catch (Exception e) {
      throw new ConverterException("errors.long",
          new Object[]{value}, "Invalid long '" + value + "'.", e);
    }
  }
}
