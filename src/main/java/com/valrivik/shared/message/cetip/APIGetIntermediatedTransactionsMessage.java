/*
 * Request for intermediated transactions carrying Cetip filter terms and the requesting client
 * user name, each under its own key in the inherited field store.
 */
package com.valrivik.shared.message.cetip;

import com.valrivik.api.cetip.CetipFilterTerms;
import com.valrivik.shared.message.api.APIRequestMessage;

public class APIGetIntermediatedTransactionsMessage extends APIRequestMessage {
    
    private static final String FILTERTERMS = "FILTERTERMS";
    private static final String REQUESTING_USER = "REQUESTING_USER";
    
    public CetipFilterTerms getFilterTerms() {
        return (CetipFilterTerms)getMessageable(FILTERTERMS);
    }

    public void setFilterTerms(CetipFilterTerms filterTerms) {
        setMessageable(FILTERTERMS, filterTerms);
    }
    
    /**
     * The user name sits under REQUESTING_USER, the same key string the response message uses for
     * its user name.
     */
    public String getClientUserName() {
        return getString(REQUESTING_USER);
    }

    public void setClientUserName(String clientUserName) {
        setString(REQUESTING_USER, clientUserName);
    }
}
