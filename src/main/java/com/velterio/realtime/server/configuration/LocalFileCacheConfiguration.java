package com.velterio.realtime.server.configuration;

/**
 * Where and whether the startup cache files are kept. Disabled unless configured.
 */
public class LocalFileCacheConfiguration {

	private final boolean enabled = false;
	private final String directory = System.getProperty("java.io.tmpdir") + "/velterio/startupcache";

	public boolean getEnabled() {
		return enabled;
	}

	public String getDirectory() {
		return directory;
	}
}
