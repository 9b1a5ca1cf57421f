/*
 * Registers, unregisters and clears the listeners that receive acknowledgements tagged with an
 * account name.
 */
package com.valrivik.api;

public interface BulkAcknowledgementManager {
	public void addBulkAcknowledgementListener(BulkAcknowledgementListener bulkAcknowledgementListener);
	public void removeBulkAcknowledgementListener(BulkAcknowledgementListener bulkAcknowledgementListener);
	public void clearBulkAcknowledgementListeners();
}
