package com.valrivik.shared.message.api;

/**
 * The APIReAllegeTransferMessage is passed by the client to send the transaction re-allege request to the
 * server.
 * 
 */
public class APIReAllegeTransferMessage extends APITransactionOperationMessage {
}
