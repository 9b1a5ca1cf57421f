package com.velterio.util.cache;

/**
 * Provides an index of a cache based on a the method call defined with a <br>
 * <code>methodName</code>. A unique item can be returned for a key.
 * <p>
 * To create a <code>CacheIndexUnique</code>, a key method must be defined in a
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
 *           cacheIndex = new CacheIndexUnique(&quot;testindex&quot;, &quot;getCIKey&quot;, c); 
 *  </pre>
 * 
 * <p>
 * To query the index, the method <code>lookup(Object)</code> may be used.
 * <p>
 * 
 * <pre>
 *        Cacheable e1 = cacheIndex.lookup(&quot;keyname&quot;); 
 *  </pre>
 * 
 * @see Cacheable
 * @see CacheIndex
 */

public class CacheIndexUnique extends AbstractCacheIndex {

	/**
	 * Create a new CacheIndexUnique
	 * 
	 * @param name
	 *            The name of the index
	 * @param methodName
	 *            Name of the method to call to retrieve the key.
	 *            <p>
	 *            <b>The method must take no arguments.</b>
	 *            </p>
	 */
	public CacheIndexUnique(String name, String methodName, Cache c) {
		super(name, methodName, c);
	}

	/**
	 * Returns the object with this key or <code>null</code> if one is
	 * not found.
	 * 
	 * @param key
	 *            The key to search for.
	 * @return The object with this key.
	 */
	public Cacheable lookup(Object key) {
		Cacheable e = null;
		if (key != null) {
			e = (Cacheable) index.get(key);
		}
		return e;
	}

	/**
	 * Insert the given element into the index. If the cacheable element does
	 * not implement the method <code>methodName</code> or the key is null, it
	 * is stored under <code>NULL_KEY</code>.
	 * 
	 * @param e
	 *            The element to add.
	 */
	@Override
	protected void insert(Cacheable e) {
		index.put(getKey(e), e);
	}

	@Override
	protected void update(Cacheable newElement, Cacheable oldElement) {
		if (!getKey(newElement).equals(getKey(oldElement))) {
			synchronized (LOCK) {
				remove(oldElement);
				insert(newElement);
			}
		}
	}

	/**
	 * Remove the given element from the index.
	 * 
	 * @param e
	 *            The element to remove.
	 */
	@Override
	protected void remove(Cacheable e) {
		index.remove(getKey(e));
	}

}
