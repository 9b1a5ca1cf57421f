package com.valrivik.api.java;

import com.velterio.message.AbstractMessage;

/**
 * Listener for server messages that belong to API requests.
 */
public interface ApiEventListener {

   /**
     * This method is called whenever the application receives a server message for a specific
     * request.
     * @param methodName the method that was called.
     * @param requestId the uniquely generated request ID.
     * @param msg the received message.
     */
    void onMessage(String methodName, Integer requestId, AbstractMessage msg);

  /**
   * This method will be called if the remote API logged an exception during 
   * processing of a request.
   * @param methodName the method that was called.
   * @param requestId the request that generated the exception. 
   * @param msg the received message.
   */
  void onError(String methodName, Integer requestId, AbstractMessage msg );

}
