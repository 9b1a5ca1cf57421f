/*
 * Maps Boolean values to configurable true and false words and back. An optional nullValue stands
 * in for missing input. The word arrays can be replaced through setters, so their first entries
 * decide the encoded form.
 */
package com.velterio.message.converter;

import org.springframework.util.StringUtils;

public class BooleanConverter implements StringConverter {
  /**
   * Index 0 is the word encode writes. Decode accepts every entry, ignoring case, so "y" reads as
   * TRUE.
   */
  private String[] trueString = { "true", "Y" };
  private String[] falseString = { "false", "N" };
  private Boolean nullValue = null;

  public BooleanConverter(){
  }
  public BooleanConverter(Boolean nullValue){
    this.nullValue = nullValue;
  }

  public Boolean getNullValue() {
    return nullValue;
  }

  public void setNullValue(Boolean nullValue) {
    this.nullValue = nullValue;
  }

  public String getName() {
    return "boolean";
  }

  public boolean canConvert(Class<?> clazz) {
    return Boolean.class.isAssignableFrom(clazz);
  }

  public Class<?> getType() {
    return Boolean.class;
  }
  public void setTrueString(String[] trueString) {
    this.trueString = trueString;
  }
  public void setFalseString(String[] falseString) {
    this.falseString = falseString;
  }

  public boolean isEqual(Object x, Object y) {
    return ((x == y) || ((x != null) && (y != null) && x.equals(y)));
  }

  public int getHashCode(Object x) {
    return x.hashCode();
  }

  public String encode(Object object) throws ConverterException {
    if(object == null){
      // With no nullValue configured, null stays null; otherwise the configured Boolean is encoded
      // in its place.
      if(nullValue == null){
        return null;
      }
      object = nullValue;
    }
    // A String is first parsed through decode, so "Y" re-encodes as "true" and an unknown word
    // throws ConverterException. A blank String with a null nullValue then fails the Boolean check
    // below with IllegalArgumentException.
    if (object instanceof String) {
      object = decode((String) object);
    }
    if (!(object instanceof Boolean)) {
      throw new IllegalArgumentException("Not a boolean: " + object);
    }

    if (Boolean.TRUE.equals(object)) {
      return trueString[0];
    } else if (Boolean.FALSE.equals(object)) {
      return falseString[0];
    }
    return null;
  }

  public Object decode(String value) throws ConverterException {
    if(StringUtils.hasText(value)){
      for (int i = 0; i < trueString.length; i++) {
        if (trueString[i].equalsIgnoreCase(value)) {
          return Boolean.TRUE;
        }
      }
  
      for (int i = 0; i < falseString.length; i++) {
        if (falseString[i].equalsIgnoreCase(value)) {
          return Boolean.FALSE;
        }
      }
  
      throw new ConverterException("errors.boolean", new Object[] {value}, "Invalid boolean value '" + value
          + "'. Valid True values are [" + StringUtils.arrayToCommaDelimitedString(trueString)
          + "]. Valid False values are [" + StringUtils.arrayToCommaDelimitedString(falseString) + "]", null);
    }
    // Blank or null text returns nullValue, which is null unless one was supplied.
    return nullValue;
   
  }
}
