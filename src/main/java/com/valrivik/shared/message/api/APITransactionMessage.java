package com.valrivik.shared.message.api;

import com.valrivik.api.java.transactions.TransactionImpl;

/**
 * The Class APITransactionMessage.
 */
public class APITransactionMessage extends APIResponseMessage {
	
	/**
	 * The Constant ATTACHMENT.
	 */
	private static final String ATTACHMENT = "Attachment";

	/**
	 * Sets the transaction attachment.
	 * 
	 * @param attachment
	 *            the new attachment
	 */
	public final void setTransaction(TransactionImpl attachment) {
		// Writes the same Attachment key that getTradeAttachment reads, despite the different
		// method names.
		super.setMessageable(ATTACHMENT, attachment);
	}

	/**
	 * Gets the trade attachment.
	 * 
	 * @return the trade attachment
	 */
	public final TransactionImpl getTradeAttachment() {
		// A stored value that is not a TransactionImpl throws ClassCastException.
		return (TransactionImpl) super.getMessageable(ATTACHMENT);
	}

}
