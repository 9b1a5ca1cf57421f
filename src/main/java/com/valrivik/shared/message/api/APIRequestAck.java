package com.valrivik.shared.message.api;

/**
 * The Class APIRequestAck.
 */
public class APIRequestAck extends APIResponseMessage {

}
