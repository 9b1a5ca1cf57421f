package com.valrivik.shared.message.api;

/**
 * APIPerfectMatchMessage asks the server to find out if there is a 
 * perfect match for the current transaction with the specified user.
 * 
 */
public class APIPerfectMatchMessage extends APIMatchingMessage {

}
