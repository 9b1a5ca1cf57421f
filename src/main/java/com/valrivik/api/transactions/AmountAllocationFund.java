package com.valrivik.api.transactions;

import java.math.BigDecimal;

/**
 * Interface that specifies how to work w/ allocation funds associated w/ a trade
 *
 * Allocation funds are used by counterparties to allocate a total notional amount
 * across multiple funds.
 */
public interface AmountAllocationFund{
  /**
   * Gets counter party's legal entity
   * @return the counter party's legal entity
   */
  String getCounterPartyEntity();

  /**
   * Gets amount of this allocation fund allocation
   * @return the allocation amount
   */
  BigDecimal getAmount();

  /**
   * Gets percentage of this allocation fund allocation
   * @return the allocation percentage
   */
  BigDecimal getPercentage();

  /**
   * Gets RAM client account id
   * @return the RAM client account id
   */
  String getCounterPartyId();

  /**
   * Gets prime broker rep code
   * @return the prime broker account id
   */
  String getPrimeBroker();

  /**
   * Gets the deal id
   * @return the deal id
   */
  String getDealId();

  /**
   * Sets the deal id
   * @param dealId
   *          The deal id param
   */
  void setDealId (String dealId);
}
