/*
 * Wraps one Email as a message, stored as a nested messageable under the public EMAIL key;
 * getEmail casts whatever that key holds back to Email.
 */
package com.velterio.email.message;

import com.velterio.email.Email;
import com.velterio.message.AbstractMessage;

public class SendEmailMessage extends AbstractMessage {

	public static final String EMAIL = "EMAIL";
	
	public SendEmailMessage() {
		super();
	}
	
	public SendEmailMessage(Email email) {
		this();
		setEmail(email);
	}
	
	public Email getEmail() {
		return (Email) getMessageable(EMAIL);
	}
	
	public void setEmail(Email email) {
		setMessageable(EMAIL, email);
	}
}
