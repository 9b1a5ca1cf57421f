package com.velterio.realtime.server.configuration;

/**
 * Where and whether the startup cache files are kept. Disabled unless configured.
 */
public class LocalFileCacheConfiguration {

	private boolean enabled = false;
	private String directory = System.getProperty("java.io.tmpdir") + "/velterio/startupcache";

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}
}
