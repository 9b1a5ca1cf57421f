/*
 * Login failure subtype for a denied login; its four constructors pass message, cause, both or
 * neither straight to LoginFailureException, so callers can catch it as a login failure.
 */
package com.velterio.authentication.server;

public class LoginFailureLoginDenyException extends LoginFailureException {

	public LoginFailureLoginDenyException() {
        super();
	}

	/**
	 * @param message
	 * @param cause
	 */
	public LoginFailureLoginDenyException(String message, Throwable cause) {
        super(message, cause);
	}

	/**
	 * @param message
	 */
	public LoginFailureLoginDenyException(String message) {
        super(message);
	}

	/**
	 * @param cause
	 */
	public LoginFailureLoginDenyException(Throwable cause) {
        super(cause);
	}

}
