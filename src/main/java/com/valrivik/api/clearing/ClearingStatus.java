package com.valrivik.api.clearing;

import java.util.Date;

/**
 * Interface for unique clearing cycle details.
 */
public interface ClearingStatus extends ClearingDetails {
   /**
    * @return Clearing assigned reference, accessible by clearing house.
    */
   public String getClearingRef();

   /**
    * @return tZERO's transaction ID.
    */
   public String getTransactionId();

   /**
    * @return Identifier of the deal (i.e. the trade block leg).
    */
   public String getDealId();

   /**
    * @return Clearing house ref ID assigned, accessible by clearing house.
    */
   public String getTransactionMatchId();

   /**
    * @return Clearing ref ID assigned, accessible only by the submitter.
    */
   public String getDealMatchId();

   /**
    * @return Date/time of request push to the clearing house.
    */
   public Date getCreatedTime();

   /**
    * @return Date/time clearing response status received.
    */
   public Date getModifiedTime();
}
