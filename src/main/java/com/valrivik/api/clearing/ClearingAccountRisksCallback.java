package com.valrivik.api.clearing;

import com.valrivik.api.margin.ApiClearingAccountRisk;

import java.util.Collection;

/**
 * Delivers clearing account risks as a result of a previous margin request.
 */
public interface ClearingAccountRisksCallback {
   /**
    * Receipt a callback from a previous margin request.
    * 
    * @param clearingAccountRisks
    *           List of {@link ApiClearingAccountRisk} objects.
    */
   public void callbackReceived(Collection<ApiClearingAccountRisk> clearingAccountRisks);
}
