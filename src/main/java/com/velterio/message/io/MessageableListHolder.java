package com.velterio.message.io;

import com.velterio.message.Messageable;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Класс-обвязка для списка Messageable для передачи в методы записи интерфейса MessageableWriter.
 */
public class MessageableListHolder extends ArrayList<Messageable> {
    public MessageableListHolder() {}

    /**
     * Copies the elements of c, so later changes to c do not show here.
     */
    public MessageableListHolder(Collection<? extends Messageable> c) {
        super(c);
    }

    public MessageableListHolder(int initialCapacity) {
        super(initialCapacity);
    }
}
