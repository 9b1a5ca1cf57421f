package com.valrivik.api.transactions;

import java.math.BigDecimal;

/**
 * Represents one party's transaction leg.
 *
 */
public interface TransactionLeg {

  /**
   * Gets the id of the leg in the transaction
   * @return The transaction id.
   */
  public String getTransactionId();

  /**
   * Gets the id of the transactions deal
   * @return The deal id.
   */
  public String getDealId();

  /**
   * @return The current amount of the leg.
   */
  public BigDecimal getAmount();

  /**
   * @return the original amount of the leg.
   */
  public BigDecimal getOriginalAmount();
}
