/*
 * Converts dates to text and back through IsoDate.dateToString and IsoDate.stringToDate, always
 * passing the format code held in isoFormat. Nothing in this class changes isoFormat, so every
 * call uses code 1.
 */
package com.velterio.message.converter;

import java.util.Date;

import org.springframework.util.StringUtils;

/**
 * Converts a date object to and from an ISO date string.
 */
public class IsoDateConverter implements StringConverter {
  // 1 is the YYYY-MM-DD format
  private int isoFormat = 1;
  public String getName() {
    return "date";
  }

  public boolean canConvert(Class<?> clazz) {
    return java.util.Date.class.isAssignableFrom(clazz);
  }

  public Class<?> getType() {
    return java.util.Date.class;
  }

  public void destroy() throws Exception {
  }
  


  public String encode(Object object) throws ConverterException {
    if (object == null) {
      return null;
    }
    return (object == null) ? null : com.velterio.util.IsoDate.dateToString((Date) object, isoFormat);
  }

  public boolean isEqual(Object x, Object y) {
    return ((x == y) || ((x != null) && (y != null) && x.equals(y)));
  }

  public int getHashCode(Object x) {
    return x.hashCode();
  }

  public Object decode(String value) throws ConverterException {
    // Blank text decodes to null before the helper is called, so the helper sees only non-blank
    // input.
    if (!StringUtils.hasText(value)) {
      return null;
    }
    try {
      return com.velterio.util.IsoDate.stringToDate(value, isoFormat);
    } catch (Exception e) {
      // The error names the expected format: isoFormat 1 gives YYYY-MM-DD, and any other code
      // gives the alternate text. Both the value and the format are passed as message arguments.
      String dateFormat = isoFormat == 1 ? "YYYY-MM-DD" : "YYYY-MM-DDT";
      throw new ConverterException("errors.date", new Object[] { value, dateFormat }, "Invalid date '" + value
          + "'. Date must be in the folowing format " + dateFormat, e);
    }
  }

}
