package com.velterio.message;

/**
 * Intent a marker for a message that is for protocol (i.e. not to be made
 * available to the application)
 * 
 *  
 */
public interface ProtocolMessage {

}
