/*
 * Stores a Date as the decimal count of milliseconds since the epoch. Round trips therefore keep
 * millisecond precision, and no time zone or text format is involved.
 */
package com.velterio.message.converter;

import java.util.Date;

import org.springframework.util.StringUtils;

/**
 * Converts a date object to its millisecond long value and back.
 */
public class DateConverter implements StringConverter {
  public DateConverter() {
  }

  public String getName() {
    return "dateInstant";
  }

  public boolean canConvert(Class<?> clazz) {
    return Date.class.isAssignableFrom(clazz);
  }

  public Class<?> getType() {
    return Date.class;
  }

  public void destroy() throws Exception {
  }

  public String encode(Object object) throws ConverterException {
    if (object == null) {
      return null;
    }
    Date date = (Date) object;
    // For example, the epoch instant encodes as "0", and one second later encodes as "1000".
    return Long.toString(date.getTime());
  }

  public boolean isEqual(Object x, Object y) {
    return ((x == y) || ((x != null) && (y != null) && x.equals(y)));
  }

  public int getHashCode(Object x) {
    return x.hashCode();
  }

  public Object decode(String value) throws ConverterException {
    // Blank input yields null. Text that is not a long, such as "12.5", raises a
    // ConverterException keyed errors.dateInstant.
    if (!StringUtils.hasText(value)) {
      return null;
    }
    try {
      return new Date(Long.valueOf(value).longValue());
    } catch (Exception e) {
      throw new ConverterException("errors.dateInstant", new Object[] { value }, "Invalid date '" + value + "'.", e);
    }
  }

}
