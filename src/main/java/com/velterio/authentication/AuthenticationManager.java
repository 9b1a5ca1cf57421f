/*
 * Narrows the inherited static messaging manager and its messaging user to this package's
 * AuthenticationManager and User types by casting; hasInstance tests that instance for null.
 */
package com.velterio.authentication;

import com.velterio.util.Singleton;

public class AuthenticationManager extends MessagingAuthenticationManager implements Singleton {
	public static AuthenticationManager getInstance() {
		return (AuthenticationManager) MessagingAuthenticationManager.getStaticInstance();
	}

	public User getUser() {
		return (User) super.getMessagingUser();
	}
	
	public static boolean hasInstance() {
		return getInstance() != null;
	}
}
