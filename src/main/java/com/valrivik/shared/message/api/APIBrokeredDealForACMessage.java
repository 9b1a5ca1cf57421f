/*
 * Request message that sends a brokered deal's affirm-equals-C terms along with the requesting
 * client's user name.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.autoAffirm.AffirmEqualsCTermsImpl;
import com.valrivik.api.terms.autoAffirm.AffirmEqualsCTerms;

public class APIBrokeredDealForACMessage extends APIRequestMessage
{
    
    private final String AFFIRM_EQUALS_C_TERMS = "AFFIRM_EQUALS_C_TERMS";
    private final String REQUESTING_USER = "REQUESTING_USER";
    
    public APIBrokeredDealForACMessage()
    {
        
    }

    public String getClientUserName()
    {
        return this.getString(REQUESTING_USER);
    }

    public void setClientUserName(String clientUserName)
    {
        this.setString(REQUESTING_USER, clientUserName);
    }

    public AffirmEqualsCTerms getAffirmEqualsCTerms()
    {
        return (AffirmEqualsCTerms) this.getMessageable(AFFIRM_EQUALS_C_TERMS);
    }

    public void setAffirmEqualsCTerms(AffirmEqualsCTerms outgoingTerms)
    {
        // The cast limits stored terms to an AffirmEqualsCTermsImpl or null; any other
        // AffirmEqualsCTerms implementation throws ClassCastException.
        this.setMessageable(AFFIRM_EQUALS_C_TERMS, (AffirmEqualsCTermsImpl) outgoingTerms);
    }    
}
