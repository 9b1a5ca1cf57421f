package com.valrivik.shared.message.api;

import java.util.Vector;

/**
 * Carries transaction ids and a vendor-mode flag for sending to DTCC.
 */
public class APISendTransactionToDTCCMessage extends APIRequestMessage {
	private static final String TXN_ID_LIST = "TxnIdList";
	private static final String USE_VENDOR_MODE = "USE_VENDOR_MODE";

	/**
	 * Gets the use vendor mode.
	 * 
	 * @return the use vendor mode
	 */
	public Boolean getUseVendorMode() {
		// A Boolean, not a primitive, is returned straight from the stored field.
		return getBoolean(USE_VENDOR_MODE);
	}

	/**
	 * Sets the use vendor mode.
	 * 
	 * @param useVendorMode
	 *            the use vendor mode
	 */
	public void setUseVendorMode(Boolean useVendorMode) {
		setBoolean(USE_VENDOR_MODE, useVendorMode);
	}

	/**
	 * Sets the transaction id list.
	 * 
	 * @param myAccountTransactionIdFilterList
	 *            the new transaction id list
	 */
	public final void setTransactionIdList(
			Vector<String> myAccountTransactionIdFilterList) {
		// Stored through the object-list accessor under TxnIdList. The cancel-reservation message
		// uses the same key text through the serializable-list accessor.
		super.setObjectList(TXN_ID_LIST, myAccountTransactionIdFilterList);
	}

	/**
	 * Gets the transaction id list.
	 * 
	 * @return the transaction id list
	 */
	public final Vector<String> getTransactionIdList() {
		return super.getObjectList(TXN_ID_LIST, String.class);
	}
}
