package com.velterio.util.cache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cache manager for server side
 * that logs cache creation and addition.
 */
public class ServerCacheManager extends CacheManager {
	
	private static final Logger log = LoggerFactory.getLogger(ServerCacheManager.class);

	@Override
	protected void logCacheCreated(String cacheName) {
		// Each creation is logged twice: at info as an addition, and at warn as a cache not found.
		log.info("getCache() adding cache " + cacheName);
		log.warn("Cache not found " + cacheName);
	}

	@Override
	protected void logCacheAdded(Cache cache) {
		log.info( "adding cache " + cache.getName() );
	}
	
}
