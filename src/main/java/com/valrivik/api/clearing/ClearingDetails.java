package com.valrivik.api.clearing;

import com.valrivik.shared.enumtype.ClearingStatusEnum;

import java.util.Date;

/**
 * Interface for unique clearing cycle details.
 */
public interface ClearingDetails {
   /**
    * @return Identifier of the clearing house.
    */
   public String getClearingHouse();

   /**
    * @return Date/time of the transaction's submission to the clearing house.
    */
   public Date getSubmissionTime();

   /**
    * @return Date/time of the transaction's final status, i.e. cleared or rejected.
    */
   public Date getClearedTime();

   /**
    * @return Clearing status of the transaction submitted to the clearing house.
    */
   public ClearingStatusEnum getStatus();

   /**
    * @return Summary information such as margin and rejection reasons.
    */
   public String getClearingHouseMessage();

   /**
    * @return Clearing house's ID for the deal status event (redundant, but can be used for clearing matching),
    *         accessible by clearing house.
    */
   public String getClearingEligibleCreditId();
}
