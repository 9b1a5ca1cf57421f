package com.velterio.authentication.message;

import com.velterio.message.AbstractMessage;
import com.velterio.message.ProtocolMessage;

/**
 *  Carries a Security Question and Answer as well as a Username.
 */
public class SecurityQAMessage extends AbstractMessage  implements ProtocolMessage {
	/**
	 * These keys are lower camel case, unlike the upper-case keys of the other messages. USERNAME
	 * here is "username", which does not match the "USERNAME" entry of LoginSuccessMessage.
	 */
	public static final String SECURITY_QUESTION = "securityQuestion";
	public static final String SECURITY_ANSWER = "securityAnswer";
	public static final String USERNAME = "username";
	
	/**
	 * Required default constructor for serialization
	 */
	public SecurityQAMessage() {
	}

	/**
	 * Constructor with username
	 */
	public SecurityQAMessage(String username){
		setString(USERNAME, username);
	}

	/**
	 * Constructor with username and security question
	 */
	public SecurityQAMessage(String username, String question){
		setString(USERNAME, username);
		setString(SECURITY_QUESTION, question);
	}
	
	/**
	 * Constructor with Security question, answer, and username
	 */
	public SecurityQAMessage(String username, String securityQuestion, String securityAnswer) {
		setString(USERNAME, username);
		setString(SECURITY_QUESTION, securityQuestion);
		// There is no setter for the answer, so this constructor is the only way to store it.
		setString(SECURITY_ANSWER, securityAnswer);
	}
	
    /**
	 * Set the Security Question
	 */
	public void setSecurityQuestion(String securityQuestion) {
		setString(SECURITY_QUESTION, securityQuestion);
	}

	/**
	 * Get the Security Question
	 */
	public String getSecurityQuestion() {
		return getString(SECURITY_QUESTION);
	}
	
	/**
	 *  Get the Security Answer
	 */
	public String getSecurityAnswer() {
		return getString(SECURITY_ANSWER);
	}
	
	/**
	 *  Get the Username
	 */
	public String getUsername() {
		return getString(USERNAME);
	}

	/**
	 *  Set the Username
	 */
	public void setUsername(String username) {
		setString(USERNAME, username);
	}
}
