/*
 * Lowers the base estimates by a transaction effect, which must be set before either override is
 * called.
 */
package com.valrivik.api.java.util;

import java.math.BigDecimal;

public class AffirmAmountHelperImpl extends AmountHelperImpl
{
  private BigDecimal transactionEffect;

  public void setTransactionEffect(BigDecimal transactionEffect)
  { this.transactionEffect = transactionEffect;
  }
  /**
   * Example: projected 100, available 60 and effect 10 give an estimate of 90 and an in-flight
   * amount of 30.
   */
  @Override
  public BigDecimal getEstimatedOutstandingAmount()
  { return dealAmounts.getProjectedAmount().subtract(transactionEffect);
  }
  @Override
  public BigDecimal getTZeroInFlightAmount()
  { return (super.getTZeroInFlightAmount()).subtract(transactionEffect);
  }
}
