/*
 * Returns one auto-affirm compare result plus the requesting user's name; unlike the query terms
 * in the matching request, the result is stored through the messageable slot.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.autoAffirm.AutoAffirmCompareResult;
import com.valrivik.api.java.autoAffirm.AutoAffirmCompareResultImpl;

public class APIGetAutoAffirmResultsResponseMessage extends APIResponseMessage {
	private final String AUTOAFFIRMRESULT = "AUTOAFFIRMRESULT";
	private final String REQUESTING_USER = "REQUESTING_USER";


	/**
	 * getAutoAffirmResult
	 * @return AutoAffirmCompareResult
	 */
	public AutoAffirmCompareResult getAutoAffirmResult() {
		return (AutoAffirmCompareResult) getMessageable(AUTOAFFIRMRESULT);
	}

	/**
	 * setAutoAffirmResult
	 * @param autoAffirmResult AutoAffirmCompareResult
	 */
	public void setAutoAffirmResult(AutoAffirmCompareResult autoAffirmResult) {
		// The cast restricts stored results to AutoAffirmCompareResultImpl; another implementation
		// of the interface throws ClassCastException here, while null passes.
		setMessageable(AUTOAFFIRMRESULT, (AutoAffirmCompareResultImpl) autoAffirmResult);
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
