package com.valrivik.api.clearing;

import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.CheckCreditEligibilityTerms;
import com.valrivik.api.terms.clearing.ClearingTerms;

import java.util.Date;

/**
 * Encapsulates all the steps of sending and receiving clearing messages for multiple deals.
 */
public interface BulkClearingManager {
   /**
    * Instantiator for {@code CheckCreditEligibilityTerms}.
    * 
    * @return Instance of terms.
    */
   public CheckCreditEligibilityTerms createCheckCreditEligibilityTerms();

   /**
    * Instantiator for {@code ClearingTerms}.
    * 
    * @return Instance of clearing terms.
    */
   public ClearingTerms createClearingTerms();

   /**
    * Instantiator for {@code MarginRequestTerms}.
    * 
    * @return Instance of margin request terms.
    */
   public MarginRequestTerms createMarginRequestTerms();

   /**
    * Instantiator for {@code ClientRefTerms}.
    * 
    * @return Instance of client reference deal terms.
    */
   public ClientRefTerms createClientRefTerms();

   /**
    * Sends an bulk load of clearing messages to the specified clearing house.
    * 
    * @param text
    *           Descriptive comment for this session to aid in search & find.
    * @param clearingTerms
    *           Terms identifying clearing messages.
    * @return Integer representing the saved clearing status instance.
    */
   public Integer sendToClearing(String text, ClearingTerms clearingTerms);

   /**
    * Remove an existing clearing status event listener.
    * 
    * @param clearingResultsListener
    *           Listener to remove.
    */
   public void removeClearingEventListener(BulkClearingStatusListener clearingResultsListener);

   /**
    * Add a new clearing status event listener.
    * 
    * @param clearingResultsListener
    *           Listener to add.
    */
   public void addClearingEventListener(BulkClearingStatusListener clearingResultsListener);

   /**
    * Used to retrieve a point in time margin requirement from a clearing house.
    * 
    * @param clearingHouse
    *           The clearing house's two letter identifier.
    * @param requirementDate
    *           Date of the margin requirement.
    * @param apiClearingAccountRisksCallback
    *           Callback handler receiving the clearing account risks.
    * @return Integer representing the saved margin request instance.
    * @throws APIException
    *            if the request cannot be performed.
    */
   public Integer getMarginByDate(String clearingHouse, Date requirementDate,
                                  ClearingAccountRisksCallback apiClearingAccountRisksCallback) throws APIException;

   /**
    * Used to retrieve a hypothetical margin requirement from a clearing house.
    * 
    * @param clearingHouse
    *           The clearing house's two letter identifier.
    * @param marginTerms
    *           Margin request terms instance.
    * @param clearingAccountRisksCallback
    *           Callback handler receiving the clearing account risks.
    * @return Integer representing the saved margin request instance.
    * @throws APIException
    *            if the request cannot be performed.
    */
   public Integer getHypotheticalMargin(String clearingHouse, MarginRequestTerms marginTerms,
                                        ClearingAccountRisksCallback clearingAccountRisksCallback) throws APIException;

   /**
    * A request to find out what the current cycle status is for a particular clearing house.
    * 
    * @param clearingHouse
    *           The clearing house's two letter identifier.
    * @param statusCallback
    *           Callback.
    * @return Integer ref.
    * @throws APIException
    *            if something went wrong.
    */
   public Integer getClearingCycleStatus(String clearingHouse, ClearingCycleStatusCallback statusCallback) throws APIException;
}
