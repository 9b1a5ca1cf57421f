package com.velterio.util.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Provides an index of a cache based on a the method call defined with a <br>
 * <code>methodName</code>. A list of Cacheable items can be returned for a
 * key.
 * <p>
 * To create a <code>CacheIndex</code>, a key method must be defined in a
 * cachable class.
 * </p>
 * 
 * <pre>
 * 
 *           // Retrieve the key based on the actual instance type of the
 *           cachable. I.e. This method will be called based on the cachable
 *           instance type.
 *           public Object getCIKey() { return &quot;keyname&quot;; }
 *  </pre>
 * 
 * <p>
 * Then, the index can be created with the following code, calling the index
 * defined by its name <code>testindex</code>. The method specified on the
 * cacheable is this case is <code>getCIKey</code>.
 * </p>
 * 
 * <pre>
 *           cacheIndex = new CacheIndex(&quot;testindex&quot;, &quot;getCIKey&quot;, c); 
 *  </pre>
 * 
 * <p>
 * To query the index, the method <code>lookupList(Object)</code> may be used.
 * </p>
 * 
 * <pre>
 * list1 = cacheIndex.lookupList(&quot;keyname&quot;);
 * </pre>
 * 
 * @see Cacheable
 * @see CacheIndexUnique
 */
public class CacheIndex extends AbstractCacheIndex {

	/**
	 * Create a new CacheIndex
	 * 
	 * @param name
	 *            The name of the index
	 * @param methodName
	 *            Name of the method to call to retrieve the key.
	 *            <p>
	 *            <b>The method must take no arguments.</b>
	 *            </p>
	 */
	public CacheIndex(String name, String methodName, Cache c) {
		super(name, methodName, c);
	}

	/**
	 * Returns a <code>List</code> of objects with this key or
	 * <code>null</code> if none are found.
	 * 
	 * @return A <code>List</code> of all <code>Cacheable</code> instances
	 *         with this key, or <code>null</code> if none exist.
	 */
	public List lookupList(Object key) {
		List ret = null;
		if (key != null) {
			Map s = (Map) index.get(key);
			if (s != null) {
				ret = new ArrayList();
				ret.addAll(s.values());
			}
		}
		return ret;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void update(Cacheable newElement, Cacheable oldElement) {
		Object keyOfNewElement = getKey(newElement);
		Object keyOfOldElement = getKey(oldElement);
		if (keyOfNewElement instanceof Collection || !keyOfNewElement.equals(keyOfOldElement)) {
			synchronized (LOCK) {
				remove(oldElement);
				insert(newElement);
			}
		}

	}

	/**
	 * Insert the given element into the index. If the cacheable element does
	 * not implement the method <code>methodName</code> or the key is null, it
	 * is stored under <code>NULL_KEY</code>.
	 * 
	 * @param c
	 *            The element to add.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void insert(Cacheable c) {
		Object lookupKey = getKey(c);
		Collection collection = null;
		if (!(lookupKey instanceof Collection)) {
			collection = new ArrayList(1);
			collection.add(lookupKey);
		} else {
			collection = (Collection) lookupKey;
		}
		Iterator iter = collection.iterator();
		while (iter.hasNext()) {
			Object key = iter.next();
			synchronized (LOCK) {
				Map s = (Map) index.get(key);
				if (s == null) {
					s = Collections.synchronizedMap(new HashMap());
					index.put(key, s);
				}
				s.put(c.getCacheId(), c);
			}
		}
	}

	/**
	 * Remove the given element from the index.
	 * 
	 * @param c
	 *            The element to remove.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void remove(Cacheable c) {
		Object lookupKey = getKey(c);
		Collection collection = null;
		if (!(lookupKey instanceof Collection)) {
			collection = new ArrayList(1);
			collection.add(lookupKey);
		} else {
			collection = (Collection) lookupKey;
		}
		Iterator iter = collection.iterator();
		while (iter.hasNext()) {
			Object key = iter.next();
			synchronized (LOCK) {
				Map s = (Map) index.get(key);
				if (s != null) {
					s.remove(c.getCacheId());
					if (s.isEmpty()) {
						index.remove(key);
					}
				}
			}
		}
	}
	
}
