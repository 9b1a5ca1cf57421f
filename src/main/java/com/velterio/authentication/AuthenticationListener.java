/*
 * Callback that receives an integer code whenever the authentication status changes.
 */
package com.velterio.authentication;

public interface AuthenticationListener {
	public void authenticationStatusChanged(int status);
}
