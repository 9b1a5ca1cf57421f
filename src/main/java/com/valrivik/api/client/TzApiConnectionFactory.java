/*
 * Creates the connection a request manager opens in its start.
 */
package com.valrivik.api.client;

public interface TzApiConnectionFactory {

	TzApiConnection createTzApiConnection();

}
