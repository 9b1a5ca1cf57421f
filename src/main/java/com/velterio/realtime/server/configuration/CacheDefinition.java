package com.velterio.realtime.server.configuration;

/**
 * Per-cache settings, looked up by cache name through the cache configurator.
 */
public class CacheDefinition {

	private final boolean skipInitialDatabaeRefresh = false;
	private final boolean cacheLocalAllowed = true;

	/**
	 * @return the number of rows per refresh message, or null for the handler's default
	 */
	public Integer getMaxRefreshRecordCount() {
		return null;
	}

	public boolean isSkipInitialDatabaeRefresh() {
		return skipInitialDatabaeRefresh;
	}

	public boolean isCacheLocalAllowed() {
		return cacheLocalAllowed;
	}
}
