package com.valrivik.shared.message.api;

/**
 *   The <code>GetDealsRequestMessage</code> class provides an implementatino 
 *   for a message for a client to get deals.
 */
public class APIGetDealsRequestMessage extends APISynchronousRequestMessage {

    /**
     * Public constructor
     */
    public APIGetDealsRequestMessage() {
    }

}
