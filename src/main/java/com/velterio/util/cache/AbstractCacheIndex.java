package com.velterio.util.cache;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AbstractCacheIndex {

	/** Name of this index. */
	private String name = null;

	/** Name of the method in the Cacheable interface to get the index key. */
	private String methodName = null;

	/** Encapsulates index mapping keys to cacheable elements. */
	protected Map index = null;

	/**
	 * Used to cache the method to be used for the key for a particular
	 * implementation of Cacheable or the NULL_KEY (if no method exists).
	 */
	private Map methodCache = null;

	/** If the key is null, use this key for the collection if one exists. */
	public static final String NULL_KEY = "NULL";

	/** Shared lock for all subclasses. */
	protected static final Object LOCK = new Object();

	/**
	 * Create a new CacheIndex
	 * 
	 * @param name The name of the index
	 * @param methodName Name of the method to call to retrieve the key.
	 *            <p>
	 *            <b>The method must take no arguments.</b>
	 *            </p>
	 */
	public AbstractCacheIndex(String name, String methodName, Cache c) {
		methodCache = Collections.synchronizedMap(new HashMap());
		setName(name);
		setMethodName(methodName);
		refresh(c);
	}

	/**
	 * Subclasses should implement this method to process an active update
	 * 
	 * @param newElement
	 *            New element part of Cache's elements
	 * @param oldElement
	 *            Old element part of Cache's elements
	 */
	protected abstract void update(Cacheable newElement, Cacheable oldElement);

	/**
	 * Subclasses should implement this method to process an active insertion
	 * 
	 * @param c
	 *            Cacheable element to insert
	 */
	protected abstract void insert(Cacheable c);

	/**
	 * Subclasses should implement this method to process an active removal
	 * 
	 * @param e
	 *            Cacheable element to remove
	 */
	protected abstract void remove(Cacheable e);

	/**
	 * Returns the key (using the method specified in this object by the
	 * <code>methodName</code> attribute) of the given element.
	 * 
	 * @param e
	 *            The Cacheable element to get the key to.
	 * @return The key for this element.
	 */
	protected Object getKey(Cacheable e) {
		Object key = null;
		Class c = e.getClass();
		Object m = methodCache.get(c);
		try {
			if (m != null) {
				// Found key in cache.
				if (m.getClass().getName().equals(java.lang.reflect.Method.class.getName())) {
					key = ((java.lang.reflect.Method) m).invoke(e, null);
				}
			} else {
				// Not found in cache. Perform reflection.
				m = c.getMethod(methodName, null);
				methodCache.put(c, m);
				key = ((java.lang.reflect.Method) m).invoke(e, null);
			}
		} catch (NoSuchMethodException e1) {
			// Should only reach this point once for each class type used
			// to query the index.
			methodCache.put(c, NULL_KEY);
		} catch (IllegalAccessException e1) {
		} catch (InvocationTargetException e1) {
		}
		if (key == null) {
			key = NULL_KEY;
		}
		return key;
	}

	/**
	 * Refresh the whole index.
	 */
	public void refresh(Cache c) {
		clear();
		load(c);
	}

	/**
	 * Clear the whole index.
	 */
	private void clear() {
		index = Collections.synchronizedMap(new HashMap());
	}

	/**
	 * Add all Cacheable elements from the given cache.
	 */
	private void load(Cache c) {
		Iterator iter = c.iterator();

		Cacheable cachedObject;
		while (iter.hasNext()) {
			cachedObject = (Cacheable) iter.next();
			insert(cachedObject);
		}
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return Returns the methodName.
	 */
	public String getMethodName() {
		return methodName;
	}

	/**
	 * @param methodName
	 *            The methodName to set.
	 */
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public void cacheElementInserted(Cacheable newElement, Cache c) {
		Object objKey = newElement.getCacheId();
		if (objKey != null) {
			Cacheable instanceInCache = c.getElement(objKey);
			insert(instanceInCache);
		}
	}

	public void cacheElementUpdated(Cacheable newElement, Cacheable oldElement, Cache c) {
		Object objKey = newElement.getCacheId();
		if (objKey != null) {
			Cacheable instanceInCache = c.getElement(objKey);
			update(instanceInCache, oldElement);
		}
	}

	public void cacheElementDeleted(Cacheable e, Cache c) {
		remove(e);
	}

	public void cacheCleared(Cache c) {
		clear();
	}

}
