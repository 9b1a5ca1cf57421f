package com.velterio.message.io;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Класс-обвязка для списка, состоящего из простых объектов,
 * для передачи в методы записи интерфейса MessageableWriter.
 */
public class ObjectListHolder extends ArrayList<Object> {
    public ObjectListHolder() {}

    /**
     * Accepts only a Collection<Object>, not a narrower element type, and copies its elements.
     */
    public ObjectListHolder(Collection<Object> c) {
        super(c);
    }

    public ObjectListHolder(int initialCapacity) {
        super(initialCapacity);
    }
}
