package com.velterio.realtime.server.configuration;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the server caches.
 */
public class CacheConfigurator {

	private Map<String, CacheDefinition> cacheDefinitions = new HashMap<String, CacheDefinition>();
	private String cacheSizeFile;
	private long cacheSizeWarningThreshold = 10;

	/**
	 * @return the definition of the named cache, or null if it has none
	 */
	public CacheDefinition getCacheDefinition(String cacheName) {
		return cacheDefinitions.get(cacheName);
	}

	public void setCacheDefinitions(Map<String, CacheDefinition> cacheDefinitions) {
		this.cacheDefinitions = cacheDefinitions;
	}

	/**
	 * @return the file of saved cache sizes, or null when size validation is off
	 */
	public String getCacheSizeFile() {
		return cacheSizeFile;
	}

	public void setCacheSizeFile(String cacheSizeFile) {
		this.cacheSizeFile = cacheSizeFile;
	}

	/**
	 * @return the change in percent from which a cache size difference is reported
	 */
	public long getCacheSizeWarningThreshold() {
		return cacheSizeWarningThreshold;
	}

	public void setCacheSizeWarningThreshold(long cacheSizeWarningThreshold) {
		this.cacheSizeWarningThreshold = cacheSizeWarningThreshold;
	}
}
