/*
 * Adds a username and an application name, both kept as strings, to the Email inherited from
 * SendEmailMessage.
 */
package com.velterio.email.message;

import com.velterio.email.Email;

public class SendPasswordMessage extends SendEmailMessage {

	public SendPasswordMessage() {
		super();
	}
		
	public SendPasswordMessage(String username, Email email) {
		// Delegates with a null application, which is passed to setUserApplication like any other
		// value.
		this(username, email, null);
	}
	
	public SendPasswordMessage(String username, Email email, String userApplication) {
		super();
		setUsername(username);
		setEmail(email);
		setUserApplication(userApplication);
	}
	
	/**
	 * Sets only the email; username and application stay unset until their setters are called.
	 */
	public SendPasswordMessage(Email email) {
		super();
		setEmail(email);
	}
	
	public static final String _USERNAME = "USERNAME";
	public static final String _APPLICATION = "APPLICATION";
	
	public static final String APPLICATION_TZERO = "LanteNix";
	public static final String APPLICATION_QWIXX = "Qwixx";
	
	public String getUsername() {
		return getString(_USERNAME);
	}
	
	public void setUsername(String username) {
		setString(_USERNAME, username);
	}
	
	public String getUserApplication() {
		return getString(_APPLICATION);
	}
	
	public void setUserApplication(String application) {
		setString(_APPLICATION, application);
	}
}
