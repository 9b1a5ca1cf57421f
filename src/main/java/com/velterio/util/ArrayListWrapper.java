/*
 * ArrayList subclass adding nothing; each constructor passes straight to the matching ArrayList
 * constructor.
 */
package com.velterio.util;

import java.util.ArrayList;
import java.util.Collection;

public class ArrayListWrapper<T> extends ArrayList<T>{

    public ArrayListWrapper() {
    }

    public ArrayListWrapper(Collection<? extends T> c) {
        super(c);
    }

    public ArrayListWrapper(int initialCapacity) {
        super(initialCapacity);
    }
}
