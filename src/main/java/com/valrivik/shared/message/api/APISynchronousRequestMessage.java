package com.valrivik.shared.message.api;

/**
 * The Class APISynchronousRequestMessage.
 */
public abstract class APISynchronousRequestMessage extends APIRequestMessage {

}
