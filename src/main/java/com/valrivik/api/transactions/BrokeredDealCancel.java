package com.valrivik.api.transactions;

/**
 * A cancel of a brokered deal.
 *
 */
public interface BrokeredDealCancel extends BrokeredDealArrangement {
  
  /**
   * The reason the broker deal is being cancelled.
   * 
   * @return the reason
   */
  public UpdateReasonEnum getCancelReason();

  /**
   * The update version of the broker deal.
   * 
   * @return The update version
   */
  public String getUpdateVersion();
  
}
