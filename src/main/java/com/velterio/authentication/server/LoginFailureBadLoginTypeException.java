/*
 * Login failure subtype that AuthenticatorByLoginType throws when no UserAuthenticator matches the
 * login type; its four constructors pass their arguments straight to LoginFailureException.
 */
package com.velterio.authentication.server;

public class LoginFailureBadLoginTypeException extends LoginFailureException {
	
	public LoginFailureBadLoginTypeException() {
        super();
	}

	/**
	 * @param message
	 * @param cause
	 */
	public LoginFailureBadLoginTypeException(String message, Throwable cause) {
        super(message, cause);
	}

	/**
	 * @param message
	 */
	public LoginFailureBadLoginTypeException(String message) {
        super(message);
	}

	/**
	 * @param cause
	 */
	public LoginFailureBadLoginTypeException(Throwable cause) {
        super(cause);
	}
}
