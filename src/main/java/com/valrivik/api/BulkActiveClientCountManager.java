/*
 * Lets callers register, remove or drop all BulkActiveClientCountListener instances.
 */
package com.valrivik.api;

public interface BulkActiveClientCountManager {
	void addBulkActiveClientCountListener(BulkActiveClientCountListener l);
	void removeBulkActiveClientCountListener(BulkActiveClientCountListener l);
	void clearBulkActiveClientCountListeners();
}
