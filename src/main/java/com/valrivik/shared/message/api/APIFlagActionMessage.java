package com.valrivik.shared.message.api;

/**
 * Holds a flagged transaction to be sent to the server for processing.
 */
public class APIFlagActionMessage extends APITransactionOperationMessage {

}
