package com.valrivik.shared.message.api;

/**
 * The Class APITransactionOperationMessage.
 */
public abstract class APITransactionOperationMessage extends APIRequestMessage {
	
	/**
	 * The Constant TRANSACTION_ID.
	 */
	public static final String TRANSACTION_ID = "TRANSACTION_ID";
	
	/**
	 * The Constant COMMENT.
	 */
	public static final String COMMENT = "COMMENT";
	
	/**
	 * The Constant REFID.
	 */
	public static final String REFID = "REFID";
	
	
	/**
	 * Instantiates a new apI transaction operation message.
	 */
	public APITransactionOperationMessage() {
		
	}
	
	/**
	 * Gets the transaction id.
	 * 
	 * @return the transaction id
	 */
	public String getTransactionId() {
		// Transaction id, comment and ref id are separate string fields. None of them is derived
		// from another.
		return getString(TRANSACTION_ID);
	}
	
	/**
	 * Sets the transaction id.
	 * 
	 * @param transactionId the new transaction id
	 */
	public void setTransactionId(String transactionId) {
		setString(TRANSACTION_ID, transactionId);
	}
	
	/**
	 * Gets the comment.
	 * 
	 * @return the comment
	 */
	public String getComment() {
		return getString(COMMENT);
	}
	
	/**
	 * Sets the comment.
	 * 
	 * @param comment the new comment
	 */
	public void setComment(String comment) {
		// The comment is stored as given, with no trimming or length check.
		setString(COMMENT, comment);
	}
	
	/**
	 * Gets the txn ref id.
	 * 
	 * @return the txn ref id
	 */
	public String getTxnRefId() {
		// Reads REFID, which is distinct from TRANSACTION_ID. Setting one does not set the other.
		return getString(REFID);
	}
	
	/**
	 * Sets the txn ref id.
	 * 
	 * @param refId the new txn ref id
	 */
	public void setTxnRefId(String refId) {
		setString(REFID, refId);
	}
	

}
