/*
 * Declares a single dispose callback that implementing filters must provide.
 */
package com.velterio.logging;

public interface DisposableFilter {
	void dispose();
}
