/*
 * Request message that adds no fields; its constructor just calls the parent's.
 */
package com.valrivik.shared.message.api;

public class APIGetTransactionsRequestMessage extends APISynchronousRequestMessage {
        
    public APIGetTransactionsRequestMessage() {
        super();
    }
}
