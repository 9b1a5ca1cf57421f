/*
 * Writes and reads a bean through its JavaBean properties. The instance SerMapper lists is only a
 * prototype. For a Serializable class with a public no-argument constructor, createInstance builds
 * a new adapter that introspects the class once and keeps one SerProperty for each property with
 * both a getter and a setter. marshal asks each property to write itself, and unmarshal creates a
 * fresh instance and asks each property to read into it.
 */
package com.velterio.message.io.ser;

import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * Class to serialize object (that implements Serializable) using JavaBean properties. 
 */
public class SimpleBeanAdapter implements SerAdapter {

  private List<SerProperty> adapters = new ArrayList<SerProperty>();
  private SerMapper mapper;
  private String alias;
  private Class type;

  /**
   * Leaves alias and type null, so SerMapper keeps the prototype only in its ordered list and not
   * in the alias map.
   */
  public SimpleBeanAdapter(SerMapper mapper) {
    this.mapper = mapper;

  }

  public SimpleBeanAdapter(SerMapper mapper, Class obClass) {

    buildSerializable(mapper, obClass);
  }


  public Class getType(){
    return type;
  }

  private void buildSerializable(SerMapper mapper, Class cls) {
    this.mapper = mapper;
    String clsName = cls.getName();
    this.alias = clsName;
    this.type = cls;

    List<PropertyDescriptor> result = new ArrayList<PropertyDescriptor>();
    try {
      BeanInfo beanInfo = Introspector.getBeanInfo(cls);
      PropertyDescriptor[] propertyDescriptors = beanInfo
          .getPropertyDescriptors();

      for (PropertyDescriptor pd : propertyDescriptors) {
        if (pd.getReadMethod() != null && pd.getWriteMethod() != null) {

          Class<?> propertyType = pd.getPropertyType();
          String name = pd.getName();
          // A bean-typed property gets the mapper itself as its converter, so it is written whole
          // through setSerializable. Every other type gets the mapper's cached converter.
          SerAdapter converter = mapper.findAdapter(propertyType);
          if (  converter instanceof SimpleBeanAdapter  ) converter=mapper;
          else converter = mapper.getConverter(propertyType);
          
          SerProperty sp = new SerProperty(cls, name, propertyType, pd
              .getReadMethod(), pd.getWriteMethod(), converter);
          adapters.add(sp);

        }
      }
    } catch (IntrospectionException e) {
      throw new RuntimeException(e);
    }

  }


  public SerAdapter createInstance(Class type) {
    return new SimpleBeanAdapter(mapper, type);
  }

  /**
   * getConstructor finds only public constructors, so a class whose no-argument constructor is not
   * public is refused and left to later adapters in the mapper.
   */
  public boolean canConvert(Class type) {
    if (!Serializable.class.isAssignableFrom(type)) {
      return false;
    }
    try {
      type.getConstructor(new Class<?>[] {});
      return true;
    } catch (SecurityException e) {
      return false;
    } catch (NoSuchMethodException e) {
      return false;
    }
  }

  public void addProperty(SerProperty prop) {
    adapters.add(prop);
  }

  public void marshal(MessageableWriter w, String tag, Object source) {

    // A null bean writes nothing, not even its properties.
    if (source == null) {
      return;
    }

    int s = adapters.size();
    for (int i = 0; i < s; i++) {
      SerProperty serAdapter = adapters.get(i);
      serAdapter.marshal(w, tag, source);
    }
  }

  public Object unmarshal(MessageableReader r,Class type, String tag) {
    // Built with the no-argument constructor; a failure there is rethrown with the class name.
    Serializable msg = (Serializable) newInstance(type);
    int s = adapters.size();
    for (int i = 0; i < s; i++) {
      SerProperty serAdapter = adapters.get(i);
      serAdapter.unmarshal(r, msg, tag);
    }
    return msg;
  }
  
  private <T> T newInstance(Class<T> cls) {
	    try {
			return cls.newInstance();
		} catch (InstantiationException e) {
		      throw new RuntimeException("Error creating object of  class: "+cls.getName(), e);
		} catch (IllegalAccessException e) {
			 throw new RuntimeException("Error creating object of  class: "+cls.getName(), e);
		}
  }

@Override
public String getAlias() {
	return alias;
}

}
