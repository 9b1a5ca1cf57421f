/*
 * Contract for setup from lists of managers and tables, with a matching uninitialize.
 */
package com.velterio.client.configuration.initializer;

import java.util.List;

public interface Initializable {
	void initialize(List managers, List tables);
	
	void uninitialize();
}
