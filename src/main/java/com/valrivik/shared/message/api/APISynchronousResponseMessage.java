package com.valrivik.shared.message.api;

/**
 * The Class APISynchronousResponseMessage.
 */
public class APISynchronousResponseMessage extends APIResponseMessage {
	
}
