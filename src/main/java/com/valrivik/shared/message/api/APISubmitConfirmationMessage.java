package com.valrivik.shared.message.api;

/**
 * APISubmitConfirmationMessage allows a user to request to submit
 * confirmation details for a transaction.
 */
public class APISubmitConfirmationMessage extends APIRequestMessage {
	/**
	 * Transaction id and deal id are independent keys, and neither setter checks or fills in the
	 * other.
	 */
	private static final String TXN_ID = "TXN_ID";
	private static final String DEAL_ID = "DEAL_ID";

	/**
	 * Sets the transactionId for the transaction to be submitted.
	 * 
	 * @param txnId
	 */
	public void setTransactionId(String txnId) {
		// Stored as a plain string under TXN_ID.
		super.setString(TXN_ID, txnId);
	}

	/**
	 * Sets the dealId for the transaction to be submitted.
	 * 
	 * @param dealId
	 */
	public void setDealId(String dealId) {
		super.setString(DEAL_ID, dealId);
	}

	/**
	 * Gets the transactionId for the transaction to be submitted.
	 * 
	 * @return
	 */
	public String getTransactionId() {
		return super.getString(TXN_ID);
	}

	/**
	 * Gets the dealId for the transaction to be submitted.
	 * 
	 * @return
	 */
	public String getDealId() {
		return super.getString(DEAL_ID);
	}
}
