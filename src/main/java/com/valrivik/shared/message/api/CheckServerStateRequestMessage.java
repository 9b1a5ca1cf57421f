package com.valrivik.shared.message.api;

/**
 * Request used to check the state of the server without depending on the
 * content of any other request message.
 */
public class CheckServerStateRequestMessage extends APIRequestMessage {

}
