package com.valrivik.shared.message.api;

import com.valrivik.api.java.transactions.TransactionEventImpl;

/**
 * The Class APITransactionEventMessage.
 */
public class APITransactionEventMessage extends APITransactionMessage {
	
	/**
	 * The Constant EVENT.
	 */
	private static final String EVENT = "EVENT";

	/**
	 * Sets the event.
	 * 
	 * @param event
	 *            the new event
	 */
	public final void setEvent(TransactionEventImpl event) {
		super.setMessageable(EVENT, event);
	}

	/**
	 * Gets the event.
	 * 
	 * @return the event
	 */
	public final TransactionEventImpl getEvent() {
		// Returns null when nothing is stored under EVENT.
		TransactionEventImpl result = null;
		Object temp = super.getMessageable(EVENT);
		if(temp != null) {
			// Any stored type other than TransactionEventImpl throws ClassCastException here.
			result = (TransactionEventImpl) temp;
		}
		return result;
	}
	
}
