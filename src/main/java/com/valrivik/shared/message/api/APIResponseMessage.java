package com.valrivik.shared.message.api;

import com.velterio.message.AbstractMessage;

/**
 * The Class APIResponseMessage.
 */
public abstract class APIResponseMessage extends AbstractMessage {
	
	/**
	 * The Constant REQUEST_ID.
	 */
	public static final String REQUEST_ID = "RequestId";
	
	/**
	 * Sets the request id.
	 * 
	 * @param requestId the new request id
	 */
	public final void setRequestId(Integer requestId) {
		// Written under both RequestId and _CORR_ID. Because the method is final, subclasses
		// cannot break this pairing.
		super.setInteger(REQUEST_ID, requestId);
		setInteger("_CORR_ID", requestId);
		isencrypted = true;
	}
	
	/**
	 * Gets the request id.
	 * 
	 * @return the request id
	 */
	public Integer getRequestId() {
		Integer corrId = getInteger("_CORR_ID");
		// _CORR_ID is preferred, and RequestId is used only when it is absent.
		if(corrId == null) {
			corrId = super.getInteger(REQUEST_ID);
		}
		return corrId;
	}

}
