/*
 * Heartbeat callback that prints the elapsed milliseconds on a response and prints the stack trace
 * on an error.
 */
package com.valrivik.api.heartBeat;

public class DefaultHeartBeatCallBackImpl implements HeartBeatCallBack{
  /**
   * Set when the callback is constructed, so the printed roundtrip is measured from that moment,
   * not from send time.
   */
  long createdTime = System.currentTimeMillis();
  public void onResponse(HeartBeatResponse response) {
    System.out.println("HeartBeatMonitor$MyMessageCallback.onResponse roundtrip: " + (System.currentTimeMillis() - createdTime));
  }

  public void onError(Throwable exception) {
      exception.printStackTrace();
  }

}
