package com.valrivik.api.transactions;

import com.valrivik.api.businessObjects.Deal;

/**
 * Used to provide event subscribers details about a Deal that has been updated
 * allowing individual event subscriber to determine whether and how to handle a
 * particular event.
 *
 */
public interface DealEvent {
  
  /**
   * The deal in the state before the update
   * @return the old deal
   */
  public Deal getOldDeal();
  /**
   * 
   * The deal in the state following the update
   * @return the new deal
   */
  public Deal getNewDeal();
  
  /**
   * 
   * The transaction id associated with the update
   * @return the transaction id
   */
  public String getTransactionId();
}
