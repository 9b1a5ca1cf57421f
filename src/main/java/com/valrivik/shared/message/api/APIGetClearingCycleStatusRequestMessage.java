/*
 * Synchronous request with no fields of its own; only its type distinguishes it.
 */
package com.valrivik.shared.message.api;

public class APIGetClearingCycleStatusRequestMessage extends APISynchronousRequestMessage {
	/* intentionally empty */
}
