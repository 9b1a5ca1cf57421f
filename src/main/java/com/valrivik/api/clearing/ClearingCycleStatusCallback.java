package com.valrivik.api.clearing;

import java.util.Collection;

/**
 * Delivers the cycle status as a result of the previous call to
 * {@link ClearingManager#getClearingCycleStatus(ClearingCycleStatusCallback)}.
 */
public interface ClearingCycleStatusCallback {

   /**
    * Receipt a callback from a previous getClearingCycleStatus request.
    * 
    * @param statuses
    *           List of {@link ClearingCycleStatus} objects.
    */
   public void callbackReceived(Collection<ClearingCycleStatus> statuses);
}
