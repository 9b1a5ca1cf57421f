package com.valrivik.api.clearing;

/**
 * Interface for the status of a clearing cycle from a particular clearing house.
 */
public interface ClearingCycleStatus {

   /**
    * Returns The clearing house's two letter identifier.
    * 
    * @return clearingHouse The clearing house's two letter identifier.
    */
   String getClearingHouse();

   /**
    * Returns APIClearingCycleStatusEnum indicating the status of the clearing house cycle.
    * 
    * @return APIClearingCycleStatusEnum indicating the status of the clearing house cycle.
    */
   APIClearingCycleStatusEnum getStatus();

}
