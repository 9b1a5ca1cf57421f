package com.valrivik.shared.message.api;

import java.util.List;

public class APISendBatchTerminationToDtccMessage extends APIRequestMessage {
	/**
	 * Field keys for the batch request. Each accessor pair below reads and writes one of these
	 * keys.
	 */
	private static final String EVENT_ID = "EVENT_ID";
	private static final String REF_ID_LIST = "RefIdList";
	private static final String DTCC_VENDOR_NUMBER = "dtccVendorNumber";
	private static final String USE_FTP_VIT = "useFtpVit";

	/**
	 * Gets the use ftp vit mode.
	 * 
	 * @return the use ftp vit mode
	 */
	public Boolean getUseFtpVit() {
		return getBoolean(USE_FTP_VIT);
	}

	/**
	 * Sets the use ftp vit mode.
	 * 
	 * @param useFtpVit
	 *            the use ftp vit mode
	 */
	public void setUseFtpVit(Boolean useFtpVit) {
		setBoolean(USE_FTP_VIT, useFtpVit);
	}

	public String getDtccVendorNumber() {
		return getString(DTCC_VENDOR_NUMBER);
	}

	public void setDtccVendorNumber(String dtccVendorNumber) {
		setString(DTCC_VENDOR_NUMBER, dtccVendorNumber);
	}

	/**
	 * Sets the deal id filter list.
	 * 
	 * @param myDealIdList
	 *            the new deal id filter list
	 */
	public final void setMyDealIdFilterList(List myDealIdList) {
		// Stored as an object list under RefIdList. The getter reads the elements back as String,
		// so entries of any other type must not be stored.
		super.setObjectList(REF_ID_LIST, myDealIdList);
	}

	/**
	 * Gets the deal id filter list.
	 * 
	 * @return the deal id filter list
	 */
	public final List getMyDealIdFilterList() {
		// The list is read with String as its element class.
		return super.getObjectList(REF_ID_LIST, String.class);
	}

	/**
	 * Sets the event id.
	 * 
	 * @param eventId
	 *            the new event id
	 */
	public void setEventId(String eventId) {
		setString(EVENT_ID, eventId);
	}

	/**
	 * Gets the event id.
	 * 
	 * @return the event id
	 */
	public String getEventId() {
		return getString(EVENT_ID);
	}
}
