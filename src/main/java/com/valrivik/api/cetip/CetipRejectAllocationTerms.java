package com.valrivik.api.cetip;

/**
 * Represents the details of the CETIP allocation to reject.
 */
public interface CetipRejectAllocationTerms {

   /**
    * @return the dealId
    */
   public String getDealId();

   /**
    * @param dealId
    *           the dealId to set
    */
   public void setDealId(String dealId);
}
