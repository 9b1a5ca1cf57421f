package com.valrivik.api.clearing;

/**
 * Provides the event callback from the asynchronous send to clearing call.
 */
public interface ClearingStatusListener {
   /**
    * Supplies the clearing status as the result of a previous send to clearing request.
    * 
    * @param requestId
    *           The request ID supplied by the call to send a clearing message for a single trade.
    * @param clearingStatus
    *           Status provided by the clearing house.
    */
   public void clearingStatusChanged(final Integer requestId, final ClearingStatus clearingStatus);
}
