package com.velterio.message.io;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds a collection of zero or more serializable objects.
 */
public class SerializableListHolder extends ArrayList<Serializable> {
  public SerializableListHolder() {
  }

  public SerializableListHolder(Collection<java.io.Serializable> c) {
    super(c);
  }

  public SerializableListHolder(int initialCapacity) {
    super(initialCapacity);

  }

}
