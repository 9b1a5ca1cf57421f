package com.velterio.message;

/**
 * Used by messaging specific adapters to translate Messageables to messages
 * that come in or are sent out of the message broker.
 */
public interface MessagingTranslator {

	/**
	 * If the client that is receiving this message
	 * does not have the version available to it, then the 
	 * current class name must be coerced into an old class name.
	 */
	public String getOldClassName(String currentClass,String version)
    ;
	
	/**
	 * As messages are sent into the message broker,
	 * this method should be used to make sure the correct
	 * class name is used.
	 */
	public String getCurrentClassName(String className)
	;
	/**
	 * Translates the given Messageable into its current protocol.
	 */
	public void translateToCurrent(Messageable messagingMessageable,
            MessageAdapter messagingMessageAdapter);

}
