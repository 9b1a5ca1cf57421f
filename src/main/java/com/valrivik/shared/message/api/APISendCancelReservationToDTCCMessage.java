package com.valrivik.shared.message.api;

import java.util.List;

/**
 * Request carrying the transaction ids to send to DTCC as cancel reservations.
 */
public class APISendCancelReservationToDTCCMessage extends APIRequestMessage {
	/**
	 * Stored as a serializable list. The same key text is stored as an object list in the
	 * send-transaction message.
	 */
	private static final String TXN_ID_LIST = "TxnIdList";

	public final void setTransactionIdList(List<String> transactionIdList) {
		super.setSerializableList(TXN_ID_LIST, transactionIdList);
	}

	public final List<String> getTransactionIdList() {
		return super.getSerializableList(TXN_ID_LIST);
	}
}
