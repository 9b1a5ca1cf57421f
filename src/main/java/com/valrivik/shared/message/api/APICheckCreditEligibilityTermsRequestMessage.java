/*
 * Request message carrying the terms for a credit eligibility check under a single key.
 */
package com.valrivik.shared.message.api;

import com.velterio.message.Messageable;
import com.valrivik.api.terms.CheckCreditEligibilityTerms;

public class APICheckCreditEligibilityTermsRequestMessage extends APIRequestMessage
{
    private static final String CHECK_TERMS = "checkCreditEligibilityTerms";


    public APICheckCreditEligibilityTermsRequestMessage()
    {

    }

    public CheckCreditEligibilityTerms getCheckCreditEligibilityTerms()
    {
        return (CheckCreditEligibilityTerms) this.getMessageable(CHECK_TERMS);
    }

    public void setCheckCreditEligibilityTerms(CheckCreditEligibilityTerms checkCreditEligibilityTerms)
    {
        // Because of the cast to Messageable, the supplied terms must also implement it, or
        // ClassCastException is thrown before anything is stored.
        this.setMessageable(CHECK_TERMS, (Messageable) checkCreditEligibilityTerms);
    }




}
