/*
 * Loads classes by name with Class.forName, caches them in a static map shared by all threads, and
 * creates instances through the public no-arg constructor. Unknown names and failed instantiation
 * are rethrown as RuntimeException naming the class.
 */
package com.velterio.message.io;

import java.util.concurrent.ConcurrentHashMap;

public class MsgClassHelper {
    /**
     * Entries are never removed. When two threads miss at once both load the class, and
     * putIfAbsent keeps the first entry.
     */
    private static final ConcurrentHashMap<String, Class> classCache = new ConcurrentHashMap<String, Class>();

    public static <T> Class<T> getClass(String className) {
        Class<T> cls = classCache.get(className);
        if (cls == null) {
            try {
                cls = (Class<T>) Class.forName(className);
                classCache.putIfAbsent(className, cls);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Unkown class: " + className);
            }
        }
        return cls;
    }


    /**
     * Does the same cached lookup as getClass, then requires an accessible no-arg constructor.
     */
    public static <T> T newInstance(String className) {
        Class<T> cls = classCache.get(className);
        if (cls == null) {
            try {
                cls = (Class<T>) Class.forName(className);
                classCache.putIfAbsent(className, cls);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Unkown class: " + className);
            }
        }
         
        try {
            return cls.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Error creating object of  class: " + className, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Error creating object of  class: " + className, e);
        }

    }

    /**
     * No cache is involved, because the class is given directly.
     */
    public static <T> T newInstance(Class<T> cls) {
        try {
            return cls.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Error creating object of  class: " + cls.getName(), e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Error creating object of  class: " + cls.getName(), e);
        }

    }

}
