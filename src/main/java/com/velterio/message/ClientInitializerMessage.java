package com.velterio.message;

/**
 * Marker interface for client initialization messages.
 * 
 */
public interface ClientInitializerMessage {
}//EOC
