/*
 * Receives the outcome of one heartbeat request: either a response or the error that ended it.
 */
package com.valrivik.api.heartBeat;

public interface HeartBeatCallBack {
  public void onResponse(HeartBeatResponse response);
  
  public void onError(Throwable exception);
}
