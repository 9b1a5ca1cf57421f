/*
 * Replaces the estimated outstanding amount with the available amount minus a transaction effect,
 * which must be set first.
 */
package com.valrivik.api.java.util;

import java.math.BigDecimal;

public class AllegeAmountHelperImpl extends AmountHelperImpl
{
  private BigDecimal transactionEffect;

  public void setTransactionEffect(BigDecimal transactionEffect)
  { this.transactionEffect = transactionEffect;
  }
  @Override
  public BigDecimal getEstimatedOutstandingAmount()
  { return dealAmounts.getAvailableAmount().subtract(transactionEffect);
  }
}
