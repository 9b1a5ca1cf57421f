package com.velterio.message;

/**
 * 
 * Intent is a ping message that is a ProtocolMessage (i.e. not to be made
 * available to the application)
 *  
 */
public class PingMessage extends AbstractMessage implements ProtocolMessage {

}
