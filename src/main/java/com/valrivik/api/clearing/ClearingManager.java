package com.valrivik.api.clearing;

import com.valrivik.api.exception.APIException;
import com.valrivik.api.terms.CheckCreditEligibilityTerms;
import com.valrivik.api.terms.DealTerms;
import com.valrivik.api.terms.clearing.ClearingTerms;
import com.valrivik.shared.enumtype.AffirmEqualsCState;

import java.util.Date;
import java.util.List;

/**
 * Encapsulates all the steps of sending and receiving clearing messages.
 */
public interface ClearingManager {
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
    * @return Instance of client ref terms.
    */
   public ClientRefTerms createClientRefTerms();

   /**
    * Sends an individual clearing message to the specified clearing house.
    * 
    * @param clearingTerms
    *           Terms identifying clearing message.
    * @return Integer representing the saved clearing status instance.
    */
   public Integer sendToClearing(ClearingTerms clearingTerms);

   /**
    * Adds a clearing status event listener.
    * 
    * @param clearingTradesListener
    *           Listener.
    */
   public void addClearingStatusListener(ClearingStatusListener clearingTradesListener);

   /**
    * Removes the clearing status event listener.
    * 
    * @param clearingTradesListener
    *           Listener.
    */
   public void removeClearingStatusListener(ClearingStatusListener clearingTradesListener);

   /**
    * Adds an listener to listen out for clearing cycle status updates.
    * 
    * @param clearingCycleTradesListener
    *           Listener.
    */
   public void addClearingCycleStatusListener(ClearingCycleStatusListener clearingCycleTradesListener);

   /**
    * Removes a listener listening for clearing cycle status updates.
    * 
    * @param clearingCycleStatusListener
    *           Listener to remove.
    */
   public void removeClearingCycleStatusListener(ClearingCycleStatusListener clearingCycleStatusListener);

   /**
    * Used to retrieve a point in time margin requirement from a clearing house.
    * 
    * @param referenceDate
    *           Date of the margin requirement.
    * @param apiClearingAccountRisksCallback
    *           Callback receiving the clearing account risks.
    * @return Internal reference to the margin request.
    * @throws APIException
    *            if the request cannot be performed.
    */
   public Integer getMarginByDate(Date referenceDate, ClearingAccountRisksCallback apiClearingAccountRisksCallback)
         throws APIException;

   /**
    * Used to retrieve a hypothetical margin requirement from a clearing house.
    * 
    * @param hypotheticalDealTerms
    *           Hypothetical trade details to be factored into the margin calculation.
    * @param apiClearingAccountRisksCallback
    *           Callback receiving the clearing account risks.
    * @return Internal reference to the margin request.
    * @throws APIException
    *            if the request cannot be performed.
    */
   public Integer getHypotheticalMargin(MarginRequestTerms hypotheticalDealTerms,
                                        ClearingAccountRisksCallback apiClearingAccountRisksCallback) throws APIException;

   /**
    * Used to retrieve the clearing cycle status of the clearing houses.
    * 
    * @param clearingCycleStatusCallback
    *           Callback method which will provide {@link ClearingCycleStatus}.
    * @return Internal reference to the cycle status request.
    * @throws APIException
    *            if the request cannot be performed.
    */
   public Integer getClearingCycleStatus(ClearingCycleStatusCallback clearingCycleStatusCallback) throws APIException;

   /**
    * Check a trade for clearing eligibility.
    *
    * @param checkCreditEligibilityTerms
    *           The trade check terms.
    * @return List of clearing house IDs the trade is eligible to.
    * @throws APIException
    *            if the check cannot be performed.
    */
   public List<String> checkCreditEligibility(CheckCreditEligibilityTerms checkCreditEligibilityTerms)
         throws APIException;

   /**
    * Check a trade for clearing eligibility.
    *
    * @param dealTerms
    *           The trade check terms.
    * @return List of clearing house IDs the trade is eligible to.
    * @throws APIException
    *            if the check cannot be performed.
    */
   public List<String> checkCreditEligibility(DealTerms dealTerms) throws APIException;

   /**
    * Check the trade with the given credit ID for clearing eligibility.
    *
    * @param creditId
    *           The credit ID of the trade.
    * @return List of clearing house IDs the trade is eligible to.
    * @throws APIException
    *            if the check cannot be performed.
    */
   public List<String> checkCreditEligibility(String creditId) throws APIException;

   /**
    * Used to retrieve if a particular credit is eligible to be Affirmed equals C.
    * 
    * @param dealTerms
    *           The DealTerms to check
    * @return The Affirm equals C eligibility state of the trade.
    */
   public AffirmEqualsCState checkAffirmEqualsCEligibility(DealTerms dealTerms);
}
