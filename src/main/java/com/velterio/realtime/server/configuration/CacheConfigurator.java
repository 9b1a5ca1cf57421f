package com.velterio.realtime.server.configuration;

/**
 * Settings of the server caches. This server defines no cache and keeps no cache size file.
 */
public class CacheConfigurator {

	/**
	 * @return the definition of the named cache; null, as no cache has one
	 */
	public CacheDefinition getCacheDefinition(String cacheName) {
		return null;
	}

	/**
	 * @return the file of saved cache sizes; null, so size validation is off
	 */
	public String getCacheSizeFile() {
		return null;
	}

	/**
	 * @return the change in percent from which a cache size difference is reported
	 */
	public long getCacheSizeWarningThreshold() {
		return 10;
	}
}
