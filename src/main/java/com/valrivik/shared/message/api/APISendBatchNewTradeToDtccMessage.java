/*
 * Adds no fields or accessors of its own; everything comes from the batch termination request.
 */
package com.valrivik.shared.message.api;

public class APISendBatchNewTradeToDtccMessage extends APISendBatchTerminationToDtccMessage {
	
}
