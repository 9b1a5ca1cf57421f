/*
 * Describes a cacheable whose data depends on elements of other caches, giving those cache names
 * and the keys needed from each.
 */
package com.velterio.util.cache;

import java.util.Set;

public interface DependingCacheable extends Cacheable {

	public Set<String> getDependingCacheNames();

	public Set<Object> getDependingCacheKeys(String cacheName);

}
