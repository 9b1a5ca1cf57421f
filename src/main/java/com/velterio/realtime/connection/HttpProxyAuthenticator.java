package com.velterio.realtime.connection;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Answers an HTTP proxy's authentication request with the proxy user and password set on
 * ConnectionManager.
 */
public class HttpProxyAuthenticator extends Authenticator {

	private final String username;
	private final String password;

	public HttpProxyAuthenticator(String username, String password) {
		this.username = username;
		this.password = password;
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		// Only the proxy gets these credentials, never the server itself.
		if (getRequestorType() != RequestorType.PROXY) {
			return null;
		}
		return new PasswordAuthentication(username, password.toCharArray());
	}
}
