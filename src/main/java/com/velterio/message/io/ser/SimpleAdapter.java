/*
 * Base for adapters bound to one alias and one class. It accepts any class assignable to that
 * class, such as ArrayList for List, and hands out itself as the instance for each of them, so one
 * object serves every matching type.
 */
package com.velterio.message.io.ser;

public abstract class SimpleAdapter implements SerAdapter {
  public Class type;

  public String alias;

  public SimpleAdapter(String alias, Class type) {
    super();
    this.type = type;
    this.alias=alias;
  }
  
  public String getAlias() {
    return alias;
  }


  public SerAdapter createInstance(Class type) {
    return this;
  }

  public boolean canConvert(Class type) {

    return this.type.isAssignableFrom(type);
  }

  public Class getType() {
    return type;
  }

  public String toString() {
    return "SimpleAdapter(" + alias + ":" + type.getSimpleName() + ")";
  }

}
