/*
 * Turns a Messageable into the string form of its MessageAdapter, with the object's class name
 * stored under "_MACL". decode parses that string, loads the named class and creates it with its
 * no-argument constructor. It then calls populate to fill the new object from the parsed adapter.
 */
package com.velterio.message.converter;

import com.velterio.message.AbstractMessage;
import com.velterio.message.MessageAdapter;
import com.velterio.message.Messageable;

public class MessegableStringConverter implements StringConverter {

  public String getName() {
    return "messageable";
  }

  public Class<?> getType() {
    return Messageable.class;
  }

  public boolean canConvert(Class<?> clazz) {
    return Messageable.class.isAssignableFrom(clazz);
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
    Messageable messageable = (Messageable) object;
    MessageAdapter ma = MessageAdapter.toMessageAdapter(messageable);
    // decode has no other way to tell which Messageable type to create, so the class name must
    // travel with the data.
    ma.setString("_MACL", messageable.getClass().getName());

    return ma.toString();
  }

  public Object decode(String value) throws ConverterException {

    MessageAdapter ma = AbstractMessage.parseSubEncodedString(value);
    if (ma == null) {
      return null;
    }
    
    String className = ma.getString("_MACL");
    
    try {
      // Loads the class through this class's loader without initializing it. Any failure here,
      // including the type check below, is rethrown as a ConverterException without its cause.
      Class clazz = Class.forName(className, false, MessegableStringConverter.class.getClassLoader());
      if (!Messageable.class.isAssignableFrom(clazz)) {
        throw new ConverterException("Error parsing messageable: " + value);
      }
      Messageable messageable = (Messageable)clazz.newInstance();
      messageable.populate(ma);
      
      return messageable;

    } catch (Exception e) {
      throw new ConverterException("Error parsing messageable: " + value);
    }

  }
}
