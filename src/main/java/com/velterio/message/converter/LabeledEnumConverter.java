/*
 * Converts Spring LabeledEnum values to and from strings by their code. encode writes a String
 * code unchanged and any other code as "<code>-<code class name>". decode splits the text at the
 * last hyphen, loads that class and decodes the code text with the converter
 * StringConverterFactory picks for it. It then looks the enum up by code within enumClass.
 */
package com.velterio.message.converter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.enums.LabeledEnum;
import org.springframework.core.enums.StaticLabeledEnumResolver;
import org.springframework.util.StringUtils;

public class LabeledEnumConverter implements StringConverter {

  private final static Logger log = LoggerFactory
      .getLogger(LabeledEnumConverter.class);

  /**
   * Used by decode to choose which enum's codes are searched, and by getName; it is null when the
   * first constructor got a null LabeledEnum.
   */
  private Class enumClass;

  public LabeledEnumConverter(LabeledEnum labeledEnum) {
    this(labeledEnum == null ? null : labeledEnum.getClass());
  }

  public LabeledEnumConverter(Class enumClass) {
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
    return x == y || (x != null && y != null && x.equals(y));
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
    } else {
      // Example: an Integer code 3 encodes as "3-java.lang.Integer", which decode can split apart
      // again.
      String type = code.getClass().getName();
      return code.toString() + "-" + type;
    }
  }

  public Object decode(String value) throws ConverterException {
    if (!StringUtils.hasText(value)) {
      return null;
    }
    try {
      Comparable code = value;
      // Java class names cannot contain a hyphen, so the last one is the separator;
      // "-5-java.lang.Integer" splits into "-5" and "java.lang.Integer".
      int index = value.lastIndexOf((int) '-');
      if (index > -1) {
        // non-string codes are encoded as "<code>-<code class name>"
        String codeValueStr = value.substring(0, index);
        String codeType = value.substring(index + 1);
        Class codeTypeClass = null;
        try {
          codeTypeClass = Class.forName(codeType);
        } catch (ClassNotFoundException e) {
          // not a class name: the hyphen belongs to a String code
        }
        // When no class was found, code stays the whole input, so "a-b" is looked up as the String
        // code "a-b".
        if (codeTypeClass != null) {
          StringConverter converter = StringConverterFactory.getConverter(codeTypeClass);
          code = (Comparable) converter.decode(codeValueStr);
        }
      }

      try {
        return StaticLabeledEnumResolver.instance().getLabeledEnumByCode(enumClass, code);
      } catch (IllegalArgumentException e) {
        log.warn("Invalid Enum Code: " + value + " " + getName(), e);
        return null;
      }

    } catch (Exception e) {
      throw new ConverterException("errors.labeledEnum",
          new Object[]{value}, "Invalid labeledEnum '" + value + "'.", e);
    }

  }
}
