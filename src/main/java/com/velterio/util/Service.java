package com.velterio.util;

/**
 * Something that is started and stopped as a whole.
 */
public interface Service {

	void start();

	void stop();
}
