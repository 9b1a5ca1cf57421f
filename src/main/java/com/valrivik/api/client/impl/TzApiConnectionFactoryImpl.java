package com.valrivik.api.client.impl;

import com.valrivik.api.client.TzApiConnection;
import com.valrivik.api.client.TzApiConnectionFactory;

/**
 * Creates a TzApiConnectionImpl for the configured server ("host:port") and user.
 */
public class TzApiConnectionFactoryImpl implements TzApiConnectionFactory {

	private final String server;
	private final String username;
	private final String password;

	public TzApiConnectionFactoryImpl(String server, String username, String password) {
		this.server = server;
		this.username = username;
		this.password = password;
	}

	/**
	 * Each call builds a new, not yet started connection.
	 */
	public TzApiConnection createTzApiConnection() {
		return new TzApiConnectionImpl(server, username, password);
	}
}
