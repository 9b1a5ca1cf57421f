package com.valrivik.shared.message.api;

import com.velterio.message.AbstractMessage;

/**
 * The Class APIRequestMessage.
 */
public class APIRequestMessage extends AbstractMessage {
	
	/**
	 * The Constant REQUESTID.
	 */
	public static final String REQUESTID = "REQUESTID";
	
	/**
	 * Instantiates a new apI request message.
	 */
	public APIRequestMessage() {
		
	}
	
	/**
	 * Sets the request id.
	 * 
	 * @param requestId the new request id
	 */
	public void setRequestId(Integer requestId) {
		// The id is written only under _CORR_ID. The REQUESTID key is only ever read, by the
		// getter below.
		setInteger("_CORR_ID", requestId);
		// Every call that stores a request id also sets the inherited isencrypted flag.
		isencrypted = true;
	}
	
	/**
	 * Gets the request id.
	 * 
	 * @return the request id
	 */
	public Integer getRequestId() {
		Integer corrId = getInteger("_CORR_ID");
		// Falls back to REQUESTID only when _CORR_ID is absent, so a set _CORR_ID always wins.
		if(corrId == null) {
			corrId = getInteger(REQUESTID);
		}
		return corrId;
	}

}
