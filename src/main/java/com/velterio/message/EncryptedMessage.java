package com.velterio.message;

public abstract class EncryptedMessage extends AbstractMessage {
	/**
	 * Constructs an EncryptedMessage
	 */
	public EncryptedMessage() {
		// Every subclass starts flagged as encrypted through the inherited isencrypted field.
		isencrypted = true;
	}
}//EOC
