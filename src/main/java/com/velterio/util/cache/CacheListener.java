/*
 * Declares the per-element and whole-cache events that a cache can report to a registered
 * listener, failed operations included.
 */
package com.velterio.util.cache;

/**
 * Event listener for a cache.
 */
public interface CacheListener {
	void cacheElementInserted(Cacheable newElement, Cache c);
	void cacheElementUpdated(Cacheable newElement, Cacheable oldElement, Cache c);
	void cacheElementDeleted(Cacheable element, Cache c);
	void cacheRefreshed(Cache c);
	void cacheOperationFailed(Cacheable element, String error, Cache c);
}
