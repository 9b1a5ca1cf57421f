package com.velterio.realtime.server;

/**
 * A server component that is started once the server is up and stopped before it goes down.
 */
public interface ServerInitializable {

	void initialize();

	void uninitialize();
}
