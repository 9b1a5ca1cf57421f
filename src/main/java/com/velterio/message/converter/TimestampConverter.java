/*
 * Encodes Timestamps as ISO strings through IsoDate with format code isoFormat and parses them
 * back the same way. Blank input decodes to null, and parse failures become a ConverterException
 * keyed "errors.date".
 */
package com.velterio.message.converter;

import com.velterio.util.IsoDate;

import java.sql.Timestamp;
import java.util.Date;

import org.springframework.util.StringUtils;

public class TimestampConverter implements StringConverter {

  /**
   * Shared by encode and decode, so changing it changes both the written form and what decode
   * accepts. The error text treats 1 as a date-only format and every other value as date-time.
   */
  private int isoFormat = 7;

  public String getName() {
    return "dateTime";
  }

  public boolean canConvert(Class<?> clazz) {
    return Timestamp.class.isAssignableFrom(clazz);
  }

  public Class<?> getType() {
    return Timestamp.class;
  }

  public void destroy() throws Exception {
  }

  public String encode(Object object) throws ConverterException {
    if (object == null) {
      return null;
    }
    return (object == null) ? null : IsoDate.dateToString((Date) object, isoFormat);
  }

  public boolean isEqual(Object x, Object y) {
    return x == y || (x != null && y != null && x.equals(y));
  }

  public int getHashCode(Object x) {
    return x.hashCode();
  }

  public Object decode(String value) throws ConverterException {
    if (!StringUtils.hasText(value)) {
      return null;
    }
    try {
      return IsoDate.stringToDate(value, isoFormat);
    } catch (Exception e) {
      String dateFormat = (isoFormat == 1) ? "YYYY-MM-DD" : "YYYY-MM-DDTHH:MM:SS.sss";
      throw new ConverterException("errors.date",
          new Object[]{value, dateFormat},
          "Invalid date '" + value + "'. Date must be in the folowing format " + dateFormat, e);
    }
  }

}
