/*
 * Adds a callback that receives a cache's inserts, updates and deletes together as one batch.
 */
package com.velterio.util.cache;

import java.util.Vector;

public interface AtomicUpdateCacheListener extends CacheListener {

	void cacheAtomicUpdate(Vector insertedElements, Vector updatedElements, Vector oldUpdatedElements,
			Vector deletedElements, Cache c);
}
