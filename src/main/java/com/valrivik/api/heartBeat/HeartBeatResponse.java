package com.valrivik.api.heartBeat;

/**
 * This holds the timing of one heartbeat: the roundtrip time, the server processing time, and the
 * correlation id.
 */
public interface HeartBeatResponse {
  /**
   * how long the APIs takes to send in and receive a message including internal process in milliseconds.
   */
  public Long getRequestMilliSeconds();
  /**
   * how long the messages takes to be processed by the messaging server in milliseconds
   */
  public Long getMessageProcessedMilliSecond();
  /**
   * return the correlation id so if asynchronous calls can be mapped back
   */
  public Integer getHeartBeatId();
}
