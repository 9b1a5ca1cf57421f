/*
 * Exception type with no fields of its own: all four constructors pass the message and cause
 * unchanged to LoginFailureException, so callers can catch it there.
 */
package com.velterio.authentication.server;

public class LoginFailureUserLockedException extends LoginFailureException {
  public LoginFailureUserLockedException() {
  }

  public LoginFailureUserLockedException(final String message, final Throwable cause) {
    super(message, cause);
  }

  public LoginFailureUserLockedException(final String message) {
    super(message);
  }

  public LoginFailureUserLockedException(final Throwable cause) {
    super(cause);
  }

}
