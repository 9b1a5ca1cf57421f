package com.velterio.realtime.server.configuration;

/**
 * Per-cache settings, looked up by cache name through the cache configurator.
 */
public class CacheDefinition {

	private Integer maxRefreshRecordCount;
	private boolean skipInitialDatabaeRefresh = false;
	private boolean cacheLocalAllowed = true;

	/**
	 * @return the number of rows per refresh message, or null for the handler's default
	 */
	public Integer getMaxRefreshRecordCount() {
		return maxRefreshRecordCount;
	}

	public void setMaxRefreshRecordCount(Integer maxRefreshRecordCount) {
		this.maxRefreshRecordCount = maxRefreshRecordCount;
	}

	public boolean isSkipInitialDatabaeRefresh() {
		return skipInitialDatabaeRefresh;
	}

	public void setSkipInitialDatabaeRefresh(boolean skipInitialDatabaeRefresh) {
		this.skipInitialDatabaeRefresh = skipInitialDatabaeRefresh;
	}

	public boolean isCacheLocalAllowed() {
		return cacheLocalAllowed;
	}

	public void setCacheLocalAllowed(boolean cacheLocalAllowed) {
		this.cacheLocalAllowed = cacheLocalAllowed;
	}
}
