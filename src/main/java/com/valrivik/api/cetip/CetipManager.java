package com.valrivik.api.cetip;

/**
 * Encapsulates all the steps of sending or retrieving registration messages to CETIP.
 */
public interface CetipManager {
   /**
    * Instantiator for CetipManager terms.
    * 
    * @return Cetip registration terms instance.
    */
   public CetipRegistrationTerms createCetipRegistrationTerms();

   /**
    * Instantiator for CetipManager reject allocation terms.
    * 
    * @return The Cetip rejection terms instance.
    */
   public CetipRejectAllocationTerms createCetipRejectAllocationTerms();

   /**
    * Sends an individual registration message to CETIP.
    * 
    * @param cetipRegistrationTerms
    *           Cetip registration terms.
    * @return Integer representing the saved Cetip status instance.
    */
   public Integer sendRegistration(CetipRegistrationTerms cetipRegistrationTerms);

   /**
    * Sends a reject allocation message to CETIP.
    * 
    * @param cetipRejectAllocationTerms
    *           Cetip reject allocation terms.
    * @return Integer representing the saved Cetip status instance.
    */
   public Integer sendRejectAllocation(CetipRejectAllocationTerms cetipRejectAllocationTerms);

   /**
    * Get intermediated transactions for an allocated security.
    * 
    * @param cetipFilterTerms
    *           Cetip search terms.
    * @param cetipCallback
    *           Callback interface.
    * @return Integer representing the saved Cetip request instance.
    */
   public Integer getIntermediatedTransactions(CetipFilterTerms cetipFilterTerms, CetipTransactionCallback cetipCallback);
}
