/*
 * Sends a heartbeat message through a RequestManager and turns the reply into a HeartBeatResponse
 * for the caller's callback. The outgoing message is built with the current time, and
 * MyMessageCallback reads it back to compute the elapsed time.
 */
package com.valrivik.api.heartBeat;

import com.velterio.message.AbstractMessage;
import com.velterio.message.RoundTripTimeMessage;
import com.velterio.realtime.connection.MessageCallback;
import com.velterio.realtime.connection.RequestManager;

public class HeartBeatMonitor {
  RequestManager requestManager;

  public void setRequestManager(RequestManager messagingRequestManager) {
    this.requestManager = messagingRequestManager;
  }

  /**
   * setRequestManager must run first; otherwise requestManager is null and this throws
   * NullPointerException. Returns whatever id sendAsync gives back.
   */
  public Integer heartBeatRequest(int timeoutInMilliseconds, HeartBeatCallBack callBack) {
    return requestManager.sendAsync(new RoundTripTimeMessage(new Long(System.currentTimeMillis()), null), timeoutInMilliseconds,
        new MyMessageCallback(callBack));
  }

  public static class MyMessageCallback implements MessageCallback {
    private HeartBeatCallBack callBack;
    

    public MyMessageCallback(HeartBeatCallBack callBack) {
      this.callBack = callBack;
    }

    public void onResponse(AbstractMessage response) {
      RoundTripTimeMessage msg = (RoundTripTimeMessage) response;
      HeartBeatResponseImpl impl = new HeartBeatResponseImpl();
      impl.setHeartBeatId(msg.getInteger("_CORR_ID"));
      // Subtracts the message's getRoundtripTime from the current clock. If that returns the
      // timestamp set in heartBeatRequest, a send at 1000 and a reply at 1250 give 250 ms.
      impl.setRequestMilliSeconds(new Long(System.currentTimeMillis() - msg.getRoundtripTime().longValue()));
      impl.setMessageProcessedMilliSecond(new Long(msg.getMessageProcessedTime()));
      
      callBack.onResponse(impl);
    }

    public void onError(Throwable exception) {
      callBack.onError(exception);
    }

  }

}
