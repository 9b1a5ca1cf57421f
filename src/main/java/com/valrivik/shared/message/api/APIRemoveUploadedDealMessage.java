package com.valrivik.shared.message.api;

public class APIRemoveUploadedDealMessage extends APIRequestMessage {
	public static final String DEAL_ID = "DEAL_ID";

	public APIRemoveUploadedDealMessage() {
	}

	/**
	 * Gets the deal id.
	 * 
	 * @return the deal id
	 */
	public String getDealId() {
		return getString(DEAL_ID);
	}

	/**
	 * Sets the deal id.
	 * 
	 * @param transactionId
	 *            the new deal id
	 */
	public void setDealId(String transactionId) {
		// The argument is stored under DEAL_ID, whatever its parameter name says.
		setString(DEAL_ID, transactionId);
	}

}
