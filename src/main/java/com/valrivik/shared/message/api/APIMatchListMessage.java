package com.valrivik.shared.message.api;

/**
 * @class APIMatchListMessage
 *
 * Asks server to perform the match list operation
 *
 */
public class APIMatchListMessage extends APIMatchingMessage {

}
