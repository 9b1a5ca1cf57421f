package com.valrivik.api.util;

/**
 * Receives paged results, or the error that prevented them.
 */
public interface PagedResultsListener
{
   /**
    * Receives one page on success; failures arrive through onError instead.
    */
   public void callbackReceived(PagedResults results);

   /**
    * Called when an error occurs.
    * @param throwable
    */
   public void onError(Throwable throwable);
}
