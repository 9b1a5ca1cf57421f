package com.valrivik.api.clearing;

/**
 * Receives clearing cycle status updates.
 */
public interface ClearingCycleStatusListener {
   /**
    * Supplies a clearing cycle status update.
    * 
    * @param requestId
    *           The request ID the update belongs to.
    * @param clearingCycleStatus
    *           Status cycle provided by the clearing house.
    */
   public void clearingCycleStatusChanged(final Integer requestId, final ClearingCycleStatus clearingCycleStatus);
}
