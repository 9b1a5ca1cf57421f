/*
 * Converts BigDecimal values to plain decimal text and back, and compares them by numeric value
 * rather than by scale.
 */
package com.velterio.message.converter;

import java.math.BigDecimal;

import org.springframework.util.StringUtils;

public class BigDecimalConverter implements StringConverter {

  public String encode(Object object) throws ConverterException {
    if (object == null) {
      return null;
    }
    BigDecimal val = (BigDecimal) object;
    // toPlainString never uses exponent form; a value with unscaled 1 and scale -3 encodes as
    // "1000", not "1E+3".
    return val.toPlainString();
  }

  public String getName() {
    return "big_decimal";
  }

  public boolean canConvert(Class<?> clazz) {
    return BigDecimal.class.isAssignableFrom(clazz);
  }

  public boolean isEqual(Object x, Object y) {
    // compareTo ignores scale, so 1.0 and 1.00 count as equal here, though BigDecimal.equals would
    // treat them as different.
    return ((x == y) || ((x != null) && (y != null) && ((BigDecimal) x).compareTo((BigDecimal)y) == 0));
  }

  public int getHashCode(Object x) {
    return ((BigDecimal) x).intValue();
  }

  public Class<?> getType() {
    return BigDecimal.class;
  }

  public Object decode(String value) throws ConverterException {
    // Null, empty or whitespace-only text decodes to null. Unparsable text becomes a
    // ConverterException keyed errors.bigDecimal.
    if (!StringUtils.hasText(value)) {
      return null;
    }
    try {
      return new BigDecimal(value);
    } catch (Exception e) {
      throw new ConverterException("errors.bigDecimal", new Object[] {value}, "Invalid Number '" + value + "'.", e);
    }
  }
}
