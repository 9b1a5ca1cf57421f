package com.valrivik.shared.message.api;

import java.util.List;

/**
 * The Class APIVoidAsBlockMessage.
 */
public class APIVoidAsBlockMessage extends APITransactionOperationMessage {
	private static final String REQUESTING_USER = "REQUESTING_USER";
	/**
	 * The full id list is kept apart from the single TRANSACTION_ID inherited from the parent.
	 */
	private static final String TRANSACTION_IDS = "collection_transaction_ids";

	/**
	 * Gets the transaction ids.
	 * 
	 * @return the transaction ids
	 */
	public List<String> getTransactionIds() {
		// Read as a serializable list, matching the write in setTransactionIds.
		return getSerializableList(TRANSACTION_IDS);
	}

	/**
	 * Sets the transaction ids.
	 * 
	 * @param transactionIds
	 *            the new transaction ids
	 */
	public void setTransactionIds(List<String> transactionIds) {
		setSerializableList(TRANSACTION_IDS, transactionIds);
	}
	
	/**
	 * Gets the requesting user name
	 * 
	 * @return the requesting user name
	 */
	public String getClientUserName() {
		// Stored under the same REQUESTING_USER key text as the block reject message.
		return getString(REQUESTING_USER);
	}
	
	/**
	 * Sets the requesting user name
	 */
	public void setClientUserName(String clientUserName) {
		setString(REQUESTING_USER, clientUserName);
	}
}
