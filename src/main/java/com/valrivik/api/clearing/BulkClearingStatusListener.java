package com.valrivik.api.clearing;

/**
 * Provides the event callback from the asynchronous send to clearing call.
 */
public interface BulkClearingStatusListener {
   /**
    * Supplies the clearing status as the result of a previous send to clearing request.
    * 
    * @param clearingHouse
    *           The clearing house's two letter identifier.
    * @param requestId
    *           The request ID supplied by the call to send clearing messages.
    * @param clearingStatus
    *           Status provided by the clearing house.
    */
   public void clearingStatusChanged(String clearingHouse, Integer requestId, ClearingStatus clearingStatus);
}
