/*
 * Login failure subtype for a bad client version; its four constructors pass message, cause, both
 * or neither straight to LoginFailureException, so callers can catch it like any other login
 * failure.
 */
package com.velterio.authentication.server;

public class LoginFailureBadClientVersionException extends LoginFailureException {

	public LoginFailureBadClientVersionException() {
        super();
	}

	/**
	 * @param message
	 * @param cause
	 */
	public LoginFailureBadClientVersionException(String message, Throwable cause) {
        super(message, cause);
	}

	/**
	 * @param message
	 */
	public LoginFailureBadClientVersionException(String message) {
        super(message);
	}

	/**
	 * @param cause
	 */
	public LoginFailureBadClientVersionException(Throwable cause) {
        super(cause);
	}

}
