package com.velterio.message.converter;

public interface StringConverter {

  /**
   * Encodes given object into string
   */
  public String encode(Object object) throws ConverterException;

  /**
   * Decodes string
   */
  public Object decode(String string) throws ConverterException;

  /**
   * Returns converter name
   */
  public String getName();

  /**
   * Object class
   */
  public Class<?> getType();

  /**
   * Returns true if converter can convert given class. False otherwise
   */
  public boolean canConvert(Class<?> clazz);

  /**
   * Compares two objects
   */
  public boolean isEqual(Object x, Object y);

  /**
   * Returns hashCode value for given object
   */
  public int getHashCode(Object x);

}
