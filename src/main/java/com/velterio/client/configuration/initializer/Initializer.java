/*
 * Lifecycle contract of paired no-argument initialize and uninitialize calls.
 */
package com.velterio.client.configuration.initializer;

public interface Initializer {
	void initialize();
	
	void uninitialize();
}
