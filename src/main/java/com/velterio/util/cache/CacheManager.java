package com.velterio.util.cache;

import com.velterio.realtime.connection.MessageListener;
import com.velterio.spring.ServiceBean;
import com.velterio.spring.SpringRegistry;
import com.velterio.util.CollectionFactory;
import com.velterio.util.Singleton;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Stores and manages caches based on the cache name.
 * <p>
 * The <code>CacheManager</code> can create a <code>Cache</code> based on
 * a given name, and also manages caches that have been handed off for the
 * CacheManager to manage.
 * </p>
 * <p>
 * If a <code>Cache</code> is added using the <code>addCache()</code>
 * method, then the name of the cache is used to reference the cache.
 * </p>
 * 
 * @see #addCache(Cache)
 * @see com.velterio.util.cache.Cache @see com.velterio.util.cache.CacheIndex
 */
public abstract class CacheManager implements MessageListener, Singleton, ServiceBean {

	protected static CacheManager instance;

	protected Map<String, Cache> caches = CollectionFactory.createConcurrentMap();

	/**
	 * Returns the instance of the singleton CacheManager, falling back to the
	 * "cacheManager" bean of the spring registry if none has been set.
	 */
	public static CacheManager getInstance() {
		if ( instance == null ) {
			return (CacheManager) SpringRegistry.getInstance().getBean( "cacheManager" );
		}

		return instance;
	}

	/**
	 * @see com.velterio.spring.ServiceBean#afterPropertiesSet()
	 */
	public void afterPropertiesSet() throws Exception {
		instance = this;
	}

	/**
	 * @see com.velterio.spring.ServiceBean#destroy()
	 */
	public void destroy() throws Exception {
		instance = null;

	}

	/**
	 * Retrieves the personal cache with the given name for the given user.
	 * 
	 * @param cacheName
	 *            The name of the personal cache to return.
	 * @param userName
	 *            The user owning the cache.
	 */
	public Cache getPersonalCache(String cacheName, String userName) {
		cacheName = userName + "-" + cacheName;
		return getCache( cacheName );

	}

	/**
	 * Returns the <code>Cache</code> whose name matches the passed name. If
	 * no <code>Cache</code> exists, an empty <code>Cache</code> is returned
	 * with the passed name. The new <code>Cache</code> is saved for future
	 * retreival.
	 * 
	 * @param cacheName
	 *            The name of the <code>Cache</code> to return.
	 */
	public Cache getCache(String cacheName) {
		Cache c = caches.get( cacheName );
		// Create new cache since cache doesn't exist
		if ( c == null ) {
			synchronized ( caches ) {
				c = caches.get( cacheName );
				if ( c == null ) {
					c = createCache( cacheName );
					caches.put( cacheName, c ); 
					logCacheCreated( cacheName );
				}
			}
		}
		return c;

	}

	/**
	 * Creates a new cache; subclasses may override to supply another
	 * implementation.
	 */
	protected Cache createCache(String strName) {
		return new CacheImpl( strName );
	}

	/**
	 * Adds the given cache to the list of managed caches by the cache
	 * manager. If there already exists a cache of that name, it is replaced.
	 * 
	 * @param objCache
	 *            The cache to add.
	 */
	public void addCache(Cache objCache) {
		caches.put( objCache.getName(), objCache );
		this.logCacheAdded( objCache );
	}

	/**
	 * Indicates whether we have a that cache name
	 * 
	 * @param strCacheName
	 *            cachename
	 * @return boolean
	 */
	public boolean hasCache(String strCacheName) {
		return caches.get( strCacheName ) != null;
	}

	/**
	 * removes listener from all caches
	 * 
	 * @param objListener
	 */
	public void removeCacheListener(CacheListener objListener) {
		Cache objCache;
		Iterator iter = this.caches.values().iterator();
		while ( iter.hasNext() ) {
			objCache = (Cache) iter.next();
			objCache.removeCacheListener( objListener );
			if ( objListener instanceof AtomicUpdateCacheListener ) {
				objCache.removeAtomicUpdateCacheListener( (AtomicUpdateCacheListener) objListener );

			}
		}
	}

	/**
	 * Returns the element stored under the given key in the named cache.
	 * 
	 * @param CacheName
	 *            name of the cache
	 * @param ialKey
	 *            key of the element
	 */
	public static Object getCacheElement(String CacheName, Object ialKey) {
		return CacheManager.getInstance().getCache( CacheName ).getElement( ialKey );

	}

	protected abstract void logCacheCreated(String cacheName);

	protected abstract void logCacheAdded(Cache cache);

	public Collection getCaches() {
		return caches.values();
	}

	public void removeCache(Cache cache) {
		if ( cache != null ) {
			caches.remove( cache.getName() );
		}
	}
}
