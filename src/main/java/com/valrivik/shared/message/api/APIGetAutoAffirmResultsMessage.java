/*
 * Carries auto-affirm query terms and the requesting user's name in a request message, each under
 * its own key; the terms use the serializable slot, not the messageable one.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.java.terms.autoAffirm.AutoAffirmQueryTermsImpl;
import com.valrivik.api.terms.autoAffirm.AutoAffirmQueryTerms;

public class APIGetAutoAffirmResultsMessage extends APIRequestMessage {
    private final String AUTOAFFIRMQUERYTERMS = "AUTOAFFIRMQUERYTERMS";
    private final String REQUESTING_USER = "REQUESTING_USER";
    public AutoAffirmQueryTerms getAutoAffirmQueryTerms() {
        return (AutoAffirmQueryTerms) getSerializable(AUTOAFFIRMQUERYTERMS);
    }

    public void setAutoAffirmQueryTerms(AutoAffirmQueryTerms autoAffirmQueryTerms) {
        // The cast means only AutoAffirmQueryTermsImpl instances can be stored; any other
        // implementation throws ClassCastException, while null passes the cast.
        setSerializable(AUTOAFFIRMQUERYTERMS, (AutoAffirmQueryTermsImpl) autoAffirmQueryTerms);
    }


    /**
     * getClientUserName
     * @return String
     */
    public String getClientUserName() {
       return this.getString( REQUESTING_USER );
   }
   /**
    * setClientUserName
    * @param clientUserName String
    */
   public void setClientUserName( String clientUserName ) {
       this.setString( REQUESTING_USER, clientUserName );
   }
}
