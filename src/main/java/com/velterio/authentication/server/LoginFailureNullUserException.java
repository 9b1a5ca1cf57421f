/*
 * Exception type that adds no state or behaviour of its own: each constructor hands its message
 * and cause straight to LoginFailureException.
 */
package com.velterio.authentication.server;

public class LoginFailureNullUserException extends LoginFailureException {
  public LoginFailureNullUserException() {
  }

  public LoginFailureNullUserException(final String message, final Throwable cause) {
    super(message, cause);
  }

  public LoginFailureNullUserException(final String message) {
    super(message);
  }

  public LoginFailureNullUserException(final Throwable cause) {
    super(cause);
  }

}
