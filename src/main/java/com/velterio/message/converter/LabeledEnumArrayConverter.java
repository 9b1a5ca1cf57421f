/*
 * Encodes one LabeledEnum as text, and decodes comma-separated text into an array of enumClass
 * instances. encode writes a String code unchanged, and any other code as the code, a hyphen and
 * the code's class name. decode splits on commas and undoes that suffix through the converter that
 * StringConverterFactory returns for the class. It then looks each code up with Spring's
 * StaticLabeledEnumResolver.
 */
package com.velterio.message.converter;

import java.lang.reflect.Array;
import java.util.StringTokenizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.enums.LabeledEnum;
import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.util.StringUtils;

public class LabeledEnumArrayConverter implements StringConverter {
  private final static Logger log = LoggerFactory.getLogger(LabeledEnumArrayConverter.class);
  /**
   * Serves as the element type of the decoded array and as the class searched for codes. getName
   * appends its name when it is set.
   */
  private Class enumClass;

  public LabeledEnumArrayConverter(LabeledEnum labeledEnum) {
    this(labeledEnum == null ? null : labeledEnum.getClass());
  }

  public LabeledEnumArrayConverter(Class enumClass) {
    this.enumClass = enumClass;
  }

  public String getName() {
    if (enumClass != null) {
      return "labeledEnum:" + enumClass.getName();
    }
    return "labeledEnum";
  }

  public boolean canConvert(Class<?> clazz) {
    return LabeledEnum.class.isAssignableFrom(clazz);
  }

  public Class<?> getType() {
    return LabeledEnum.class;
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
    LabeledEnum labeledEnum = (LabeledEnum) object;
    Comparable code = labeledEnum.getCode();
    if (code instanceof String) {
      return (String) code;
    }
    // For example, an Integer code 3 encodes as "3-java.lang.Integer".
    String type = code.getClass().getName();
    return code.toString() + "-" + type;
  }

  public Object decode(String listStr) throws ConverterException {
    if (!StringUtils.hasText(listStr)) {
      return null;
    }
    try {
      // The count sizes the array up front. StringTokenizer skips empty tokens, so "a,,b" yields
      // two elements.
      StringTokenizer tok = new StringTokenizer(listStr, ",");
      int count = tok.countTokens();
      int i = 0;
      // Array.newInstance builds a real enumClass array, so callers can cast the result to that
      // array type.
      Object[] arr = (Object[]) Array.newInstance(enumClass, count);
      while (tok.hasMoreTokens()) {
        String value = tok.nextToken();
        Comparable code = value;
        // Text before the last '-' is the code and the rest is its class name, matching encode's
        // format. If the rest names no class, the whole token is a bare String code.
        int index = value.lastIndexOf('-');
        if (index > -1) {

          String codeStr = value.substring(0, index);
          String codeType = value.substring(index + 1);
          Class codeTypeClass;
          try {
            codeTypeClass = Class.forName(codeType);
          } catch (ClassNotFoundException e) {
            codeTypeClass = null;
          }
          if (codeTypeClass != null) {
            StringConverter converter = StringConverterFactory.getConverter(codeTypeClass);
            // The decoded code replaces the raw token text only when the suffix names a loadable
            // class.
            code = (Comparable) converter.decode(codeStr);
          }
        }
        try {
          // An unknown code logs a warning and returns null for the whole list rather than a
          // partial array.
          LabeledEnum le = StaticLabeledEnumResolver.instance().getLabeledEnumByCode(enumClass, code);
          arr[i++] = le;
        } catch (IllegalArgumentException e) {
          log.warn("Invalid Enum Code: " + value + " " + getName(), e);
          return null;
        }
      }
      return arr;
    } catch (Exception e) {
      throw new ConverterException("errors.labeledEnum", new Object[] { listStr }, "Invalid labeledEnum '" + listStr
          + "'.", e);
    }
  }
}
