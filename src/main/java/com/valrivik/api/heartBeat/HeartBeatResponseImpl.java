/*
 * Mutable holder for heartbeat results. HeartBeatMonitor.MyMessageCallback fills it through the
 * setters and passes it on as a HeartBeatResponse, which exposes only the getters.
 */
package com.valrivik.api.heartBeat;

public class HeartBeatResponseImpl implements  HeartBeatResponse {
  /**
   * Each field stays null until its setter is called.
   */
  private Long requestMilliSeconds;
  private Integer heartBeatId;
  private Long messageProcessedMilliSecond;
  public Long getRequestMilliSeconds() {
    return requestMilliSeconds;
  }
  public Integer getHeartBeatId() {
    return heartBeatId;
  }
  public Long getMessageProcessedMilliSecond() {
    return messageProcessedMilliSecond;
  }
  public void setRequestMilliSeconds(Long requestMilliSeconds) {
    this.requestMilliSeconds = requestMilliSeconds;
  }
  public void setHeartBeatId(Integer heartBeatId) {
    this.heartBeatId = heartBeatId;
  }
  public void setMessageProcessedMilliSecond(Long messageProcessedMilliSecond) {
    this.messageProcessedMilliSecond = messageProcessedMilliSecond;
  }
}
