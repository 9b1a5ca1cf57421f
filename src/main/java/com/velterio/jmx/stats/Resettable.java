package com.velterio.jmx.stats;

/**
 * Statistics whose collected values can be reset.
 * 
 */
public interface Resettable {

	/**
	 * Clears every collected value so that collection starts again from empty.
	 */
	void reset();

}
