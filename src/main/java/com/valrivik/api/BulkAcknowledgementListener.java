/*
 * Like AcknowledgementListener, but the receiving account's name is passed first.
 */
package com.valrivik.api;

public interface BulkAcknowledgementListener {
	public void acknowledgementReceived(String accountName, Acknowledgement acknowledgement, Integer correlationId);
}
