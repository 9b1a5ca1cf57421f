/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.valrivik.api;

public interface BaseDealManager {
	
}
