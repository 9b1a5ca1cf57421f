package com.valrivik.api.transactions;

import com.valrivik.api.businessObjects.Trader;
import com.valrivik.shared.enumtype.ClearedTradeTypeEnum;

import java.util.Collection;

/**
 * An arrangement for creating a new deal
 *
 */
public interface NewDealArrangement extends Transaction {
  /**
   * Gets the allocation funds which will be used to determine respective
   * trade allocation amounts.
   * 
   * @return The allocation funds
   */
  public Collection<AmountAllocationFund> getAllocationFunds();

  /**
   * If a trade is being cleared at a clearing house, this is the trader representing the clearing house.
   * @return The trader representing the clearing house
   */
  public Trader getClearingHouseTrader();
  
  /**
   * If a trade has a DCM identified, this is the trader that represents that DCM
   * 
   * @return The trader representing the DCM
   */
  public Trader getDcmTrader();

  /**
   * If trade is being replaced in this transaction, specifies the type of trade that is being replaced
   *
   * @return the cleared trade type
   */
  public ClearedTradeTypeEnum getClearedTradeType();
}
