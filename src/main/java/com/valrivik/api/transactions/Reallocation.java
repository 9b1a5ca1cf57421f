package com.valrivik.api.transactions;

import com.valrivik.api.businessObjects.Deal;

/**
 * A transaction that reallocates an existing transaction into multiple transactions
 *
 */

public interface Reallocation extends Transaction {

  /**
   * Gets the original deal
   * @return the rejected deal
   */
  public Deal getRejectedDeal();




}
