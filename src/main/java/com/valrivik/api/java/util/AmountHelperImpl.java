/*
 * Derives position figures from a deal-amounts object, which must be supplied through
 * setAPIDealAmounts before any getter is called. For current 100, projected 80 and available 50,
 * unconfirmed is 100 minus 80, giving 20, and in-flight is 80 minus 50, giving 30.
 */
package com.valrivik.api.java.util;

import com.valrivik.api.util.APIDealAmounts;
import com.valrivik.api.util.AmountHelper;
import com.valrivik.shared.enumtype.WarehouseStatusEnum;

import java.math.BigDecimal;

public class AmountHelperImpl implements AmountHelper
{ protected APIDealAmounts dealAmounts;

  public void setAPIDealAmounts(APIDealAmounts dealAmounts)
  { this.dealAmounts = dealAmounts;
  }
  public BigDecimal getCurrentAmount()
  { return dealAmounts.getCurrentAmount();
  }
  public BigDecimal getTZeroInFlightAmount()
  {
  return  dealAmounts.getProjectedAmount().subtract(dealAmounts.getAvailableAmount());
  }
  public BigDecimal getTZeroUnconfirmedAmount()
  {
    return dealAmounts.getCurrentAmount().subtract(dealAmounts.getProjectedAmount());
  }
  public BigDecimal getEstimatedOutstandingAmount()
  {
    return dealAmounts.getAvailableAmount();
  }
  public WarehouseStatusEnum getWarehouseStatus()
  {
    return dealAmounts.getWarehouseStatus();
  }
}
