/*
 * Response carrying an Integer transaction id and an Integer request id, each held under its own
 * key in the inherited field store.
 */
package com.valrivik.shared.message.api;

import com.velterio.message.AbstractMessage;

/**
 * Response carrying a transaction id, answering a
 * @see TransactionIdRequestMessage
 */
public class TransactionIdResponseMessage extends AbstractMessage {
	
	public static final String TRANSACTION_ID = "TRANSACTION_ID";
	/**
	 * Same key string as in TransactionIdRequestMessage, so both messages name the request id
	 * alike.
	 */
	private static final String REQUEST_ID = "RequestId";
	
	public TransactionIdResponseMessage() {
	}
	
	/**
	 * The transaction id can only be set through this constructor, since no setter exists; the
	 * no-argument constructor does not set it.
	 */
	public TransactionIdResponseMessage(Integer id) {
		setInteger(TRANSACTION_ID, id);
	}
	
	public Integer getTransactionId() {
		return getInteger(TRANSACTION_ID);
	}

    public final void setRequestId(Integer requestId) {
        setInteger(REQUEST_ID, requestId);
    }
    
    public final Integer getRequestId() {
    	return getInteger(REQUEST_ID);
    }
    
}
