package com.valrivik.shared.message.api;

/**
 * The Class APIVoidMessage.
 */
public class APIVoidMessage extends APITransactionOperationMessage {

}
