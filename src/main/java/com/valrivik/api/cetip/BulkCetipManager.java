package com.valrivik.api.cetip;

/**
 * Encapsulates all the steps of sending or retrieving registration messages to CETIP.
 */
public interface BulkCetipManager {
   /**
    * Instantiator for BulkCetipManager terms.
    * 
    * @return Cetip registration terms instance.
    */
   public CetipRegistrationTerms createCetipRegistrationTerms();

   /**
    * Sends an bulk load of registration messages to CETIP.
    * 
    * @param text
    *           Descriptive comment for this session to aid in search & find.
    * @param cetipRegistrationTerms
    *           Cetip registration terms.
    * @return Integer representing the saved Cetip status instance.
    */
   public Integer sendRegistration(String text, CetipRegistrationTerms cetipRegistrationTerms);
}
