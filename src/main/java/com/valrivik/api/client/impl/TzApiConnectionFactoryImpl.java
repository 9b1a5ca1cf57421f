package com.valrivik.api.client.impl;

import com.valrivik.api.client.TzApiConnection;
import com.valrivik.api.client.TzApiConnectionFactory;

/**
 * Creates a TzApiConnectionImpl for the configured server ("host:port") and user. When a proxy
 * host is set, the connection goes through that proxy with the proxy user and password.
 */
public class TzApiConnectionFactoryImpl implements TzApiConnectionFactory {

	private final String server;
	private final String username;
	private final String password;
	private final String proxyHost;
	private final String proxyPort;
	private final String proxyUsername;
	private final String proxyPassword;

	public TzApiConnectionFactoryImpl(String server, String username, String password) {
		this(server, username, password, null, null, null, null);
	}

	public TzApiConnectionFactoryImpl(String server, String username, String password,
			String proxyHost, String proxyPort, String proxyUsername, String proxyPassword) {
		this.server = server;
		this.username = username;
		this.password = password;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
		this.proxyUsername = proxyUsername;
		this.proxyPassword = proxyPassword;
	}

	/**
	 * Each call builds a new, not yet started connection.
	 */
	public TzApiConnection createTzApiConnection() {
		if (proxyHost != null) {
			return new TzApiConnectionImpl(server, username, password, proxyHost, proxyPort, proxyUsername, proxyPassword);
		}
		return new TzApiConnectionImpl(server, username, password);
	}
}
