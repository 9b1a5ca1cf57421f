/*
 * Converts BigInteger values to decimal text and back. Both null and blank text map to null.
 */
package com.velterio.message.converter;

import java.math.BigInteger;

import org.springframework.util.StringUtils;

public class BigIntegerConverter implements StringConverter {

  public String encode(Object object) throws ConverterException {
    if (object == null) {
      return null;
    }
    return object.toString();
  }

  public String getName() {
    return "big_integer";
  }

  public boolean canConvert(Class<?> clazz) {
    return BigInteger.class.isAssignableFrom(clazz);
  }

  public boolean isEqual(Object x, Object y) {
    return ((x == y) || ((x != null) && (y != null) && ((BigInteger) x).compareTo((BigInteger)y) == 0));
  }

  public int getHashCode(Object x) {
    // intValue keeps only the low 32 bits, so equal values always share a hash, and large values
    // may collide.
    return ((BigInteger) x).intValue();
  }

  public Class<?> getType() {
    return BigInteger.class;
  }

  public Object decode(String value) throws ConverterException {
    if (!StringUtils.hasText(value)) {
      return null;
    }
    try {
      // Any parse failure, such as "12a", becomes a ConverterException keyed errors.bigInteger,
      // with the input as its argument.
      return new BigInteger(value);
    } catch (Exception e) {
      throw new ConverterException("errors.bigInteger", new Object[] {value}, "Invalid Number '" + value + "'.", e);
    }
  }
}
