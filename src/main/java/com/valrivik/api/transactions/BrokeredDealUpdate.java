package com.valrivik.api.transactions;

/**
 * An arrangement for a brokered deal to be updated via the update API
 *
 */
public interface BrokeredDealUpdate extends BrokeredDealArrangement {
    
  /**
   * Whether only the leg is being updated
   * 
   * @return the boolean
   */
  public Boolean isLegOnly();

  /**
   * The update version of the broker deal update.
   * 
   * @return The update version
   */
  public String getUpdateVersion();
  

}
