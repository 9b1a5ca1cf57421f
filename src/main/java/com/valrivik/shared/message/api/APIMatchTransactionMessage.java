package com.valrivik.shared.message.api;

/**
 * APIMatchTransaction message asks the server to
 * attempt to match the indicated transaction with the closest
 * match from a specified user/agent.
 * 
 */
public class APIMatchTransactionMessage extends APIMatchingMessage {
	
	/**
	 * This is an instance constant, not a static one; the transaction ID travels alongside the
	 * match terms inherited from APIMatchingMessage.
	 */
	public final String TRANSACTIONID = "TRANSACTIONID";

	public String getTransactionId() {
		return getString(TRANSACTIONID);
	}

	public void setTransactionId(String transactionId) {
		setString(TRANSACTIONID, transactionId);
	}
	
}
