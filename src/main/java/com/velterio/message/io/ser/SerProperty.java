/*
 * Binds one bean property to the converter chosen for its type. marshal calls the getter on a bean
 * and hands the value to the converter under the property name. unmarshal reads that name back
 * through the converter and passes the result to the setter. SimpleBeanAdapter builds one per
 * property that has both accessors and calls them in turn; the tag argument is ignored, and the
 * property name serves as the tag.
 */
package com.velterio.message.io.ser;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;

/**
 * 
 * Adapter for a single bean property, read and written through its getter
 * and setter.
 * 
 */

public class SerProperty implements SerAdapter {
  private static final Object[] EMPTY_ARGS = new Object[0];

  private final Object[] ARG = new Object[1];

  private Class memberClass;

  private String propertyName;

  private Class type;

  protected Method getter;

  private Method setter;

  private SerAdapter converter;

  public SerAdapter createInstance(Class type) {
    return this;
  }

  public SerProperty(Class memberClass, String propertyName, Class type,
      Method getter, Method setter, SerAdapter converter) {
    this.memberClass = memberClass;
    this.propertyName = propertyName;
    this.type = type;
    this.getter = getter;
    this.setter = setter;
    this.converter = converter;
  }

  // property description
  public Class getBeanClass() {
    return memberClass;
  }

  public Class getType() {
    return type;
  }

  public String getName() {
    return propertyName;
  }

  public boolean isReadable() {
    return getter != null;
  }

  public boolean isWritable() {
    return setter != null;
  }

  /**
   * Throws IllegalStateException when there is no getter. An exception thrown inside the getter is
   * unwrapped from InvocationTargetException and rethrown as an UndeclaredThrowableException
   * carrying it as the cause.
   */
  public Object get(Object member) throws IllegalArgumentException,
      IllegalAccessException {
    if (!isReadable())
      throw new IllegalStateException("Property " + propertyName + " of "
          + memberClass + " not readable");

    try {
      return getter.invoke(member, EMPTY_ARGS);
    } catch (InvocationTargetException e) {
      throw new UndeclaredThrowableException(e.getTargetException());
    }

  }

  public Object set(Object member, Object newValue)
      throws IllegalArgumentException, IllegalAccessException {
    if (!isWritable())
      throw new IllegalStateException("Property " + propertyName + " of "
          + memberClass + " not writable");

    try {
      return setter.invoke(member, new Object[] { newValue });
    } catch (InvocationTargetException e) {
      throw new UndeclaredThrowableException(e.getTargetException());
    }

  }

  public void setGetterMethod(Method method) {
    this.getter = method;
  }

  public void setSetterMethod(Method method) {
    this.setter = method;
  }

  /**
   * Returns false for every type, so it never claims a class when converters are being chosen.
   */
  public boolean canConvert(Class type) {
    return false;
  }

  /**
   * Any failure, including a missing getter or a converter error, is wrapped with this property's
   * description and the bean for context.
   */
  public void marshal(MessageableWriter w, String tag, Object source) {

    try {
      Object val = get(source);
      converter.marshal(w, this.propertyName, val);
    } catch (Throwable e) {
      throw new RuntimeException("Error writing: " + this.toString()
          + " source=" + source, e);
    }

  }

  /**
   * Returns the converted value without setting it on a bean, and uses the property's declared
   * type in place of the type passed in.
   */
  public Object unmarshal(MessageableReader r,Class type,  String tag) {
    return converter
        .unmarshal(r,this.type, this.propertyName);
  }

  /**
   * The value is read before the setter is called, so a setter failure can report both the bean
   * and the value.
   */
  public void unmarshal(MessageableReader r, Object source, String tag) {
    Object val = converter.unmarshal(r, type, this.propertyName);
    try {
      set(source, val);
    } catch (Throwable e) {
      throw new RuntimeException("Error reading: " + this.toString()
          + " source=" + source + " val=" + val, e);
    }
  }

  public String toString() {
    return "[" + this.getClass().getSimpleName() + " " + this.memberClass + " "
        + this.propertyName + " " + this.type + " " + this.converter + "]";
  }

  public String getAlias() {
    return  type.getSimpleName();
  }

}
