/*
 * Implements every listener callback, the batch one included, as a method that does nothing, so a
 * subclass overrides only the events it needs.
 */
package com.velterio.util.cache;

import java.util.Vector;

/**
 * Provides a default behavior for a cache listener.
 */
public class CacheAdapter implements AtomicUpdateCacheListener {

	/**
	 * Constructor for CacheAdapter.
	 */
	public CacheAdapter() {
	}
	
	public void cacheElementDeleted(Cacheable e, Cache c) {
	}
	
	public void cacheElementInserted(Cacheable newElement, Cache c) {
	}
	
	public void cacheElementUpdated(Cacheable newElement, Cacheable oldElement, Cache c) {
	}
	
	public void cacheOperationFailed(Cacheable element, String error, Cache c) {
	}
	
	public void cacheRefreshed(Cache c) {
	}

	/**
	 * Does nothing with the batch and does not pass it on to the per-element callbacks above.
	 */
	public void cacheAtomicUpdate(Vector insertedElements, Vector updatedElements, Vector oldUpdatedElements, Vector deletedElements, Cache c) {
	}

}
