/*
 * Static factory methods returning standard JDK collections: HashMap, HashSet, ArrayList and
 * LinkedList for plain use, and ConcurrentHashMap, CopyOnWriteArraySet and CopyOnWriteArrayList
 * for concurrent use. createConcurrentLruMap returns a ReadWriteLockMap around an LRUMap of the
 * given capacity. The static initializer computes the useTrove flag once, when the class loads.
 */
package com.velterio.util;

import com.velterio.cache.LRUMap;
import com.velterio.cache.ReadWriteLockMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class CollectionFactory {

    /**
     * Becomes true only when Helper.runningInWebStart() is true, the usetrove system property is
     * "true" (Boolean.getBoolean ignores case), and Helper.isClassPresent finds the THashMap
     * class. An exception during this check leaves the flag as computed so far.
     */
    static boolean useTrove = false;

    static {
        try {
            if (Helper.runningInWebStart() && Boolean.getBoolean("usetrove")) {
                useTrove = true;
            }
            useTrove = useTrove && Helper.isClassPresent("gnu.trove.map.hash.THashMap");
        } catch (Exception e) {
            // do nothing
        }
	  }

		// Map

    public static <K, V> Map<K, V> newMap() {
        return new HashMap<K, V>();
    }

    public static <K, V> Map<K, V> newMap(int initialCapacity) {
        return new HashMap<K, V>(initialCapacity);
    }

    public static <K, V> Map<K, V> newMap(Map<? extends K, ? extends V> map) {
        return new HashMap<K, V>(map);
    }

    public static <K, V> ConcurrentMap<K, V> createConcurrentMap() {
        return new ConcurrentHashMap<K, V>();
    }

    public static <K, V> Map<K, V> newConcurrentMap(int initialCapacity) {
        return new ConcurrentHashMap<K, V>(initialCapacity);
    }


		// Set

		public static <T> Set<T> newSet() {
				return new HashSet<T>();
		}

    public static <T, V extends T> Set<T> newSet(Collection<V> values) {
        return new HashSet<T>(values);
    }

    /**
     * Duplicate values collapse, so newSet(a, a, b) holds two elements.
     */
    public static <T, V extends T> Set<T> newSet(V... values) {
        return new HashSet<T>(Arrays.asList(values));
    }

    /**
     * Copy-on-write set: each add copies the backing array, so reads and iteration take no lock
     * but each write costs time linear in the set's size.
     */
    public static <T> Set<T> newConcurrentSet() {
        return new CopyOnWriteArraySet<T>();
    }

    public static <T, V extends T> Set<T> newConcurrentSet(Collection<V> values) {
        return new CopyOnWriteArraySet<T>(values);
    }

    public static <T, V extends T> Set<T> newConcurrentSet(V... values) {
        return new CopyOnWriteArraySet<T>(Arrays.asList(values));
    }

		// List

		public static <T> List<T> newList() {
        return new ArrayList<T>();
    }

    public static <T, V extends T> List<T> newList(V... elements) {
        return new ArrayList<T>(Arrays.asList(elements));
    }

		public static <T> LinkedList<T> newLinkedList() {
			return new LinkedList<T>();
		}

    public static <T, V extends T> List<T> newList(Collection<V> list) {
        return new ArrayList<T>(list);
    }

		public static <T> List<T> newThreadSafeList() {
        return new CopyOnWriteArrayList<T>();
    }

    /**
     * Every access goes through the ReadWriteLockMap wrapper around an LRUMap built with
     * maxCapacity.
     */
    public static <K, V> ConcurrentMap<K, V> createConcurrentLruMap(int maxCapacity) {
        return new ReadWriteLockMap<K, V>(new LRUMap<K, V>(maxCapacity));
    }

}
