/*
 * Holds the extracted and processed times for one client message, with the message's integer ID,
 * as plain fields. toMessageAdapter writes the three fields to a writer under fixed keys, and
 * populate reads them back from a reader under the same keys. The two must keep matching key names
 * and value types for a round trip to restore the object.
 */
package com.velterio.message;

import java.util.Date;

public class ClientAuditTimes implements Messageable {
	/**
	 * Field keys shared by toMessageAdapter and populate. Renaming one stops populate from finding
	 * data written under the old name.
	 */
	private static String CLIENTMESSAGEID = "CLIENTMESSAGEID";
	private static String EXTRACTEDTIME = "EXTRACTEDTIME";
	private static String PROCESSEDTIME = "PROCESSEDTIME";

	private Integer clientMessageID;
	private Date extractedTime;
	private Date processedTime;

	public ClientAuditTimes() {
	}

	public ClientAuditTimes(Integer clientMessageID, Date extractedTime, Date processedTime) {
		setClientMessageID(clientMessageID);
		setExtractedTime(extractedTime);
		setProcessedTime(processedTime);
	}

	/**
	 * @return Returns the clientMessageID.
	 */
	public Integer getClientMessageID() {
		return clientMessageID;
	}

	/**
	 * @param clientMessageID
	 *                The clientMessageID to set.
	 */
	public void setClientMessageID(Integer clientMessageID) {
		this.clientMessageID = clientMessageID;
	}

	/**
	 * @return Returns the extractedTime.
	 */
	public Date getExtractedTime() {
		return extractedTime;
	}

	/**
	 * @param extractedTime
	 *                The extractedTime to set.
	 */
	public void setExtractedTime(Date extractedTime) {
		this.extractedTime = extractedTime;
	}

	/**
	 * @return Returns the processedTime.
	 */
	public Date getProcessedTime() {
		return processedTime;
	}

	/**
	 * @param processedTime
	 *                The processedTime to set.
	 */
	public void setProcessedTime(Date processedTime) {
		this.processedTime = processedTime;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velterio.message.Messageable#toMessageAdapter(com.velterio.message.MessageableWriter)
	 */
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setInteger(CLIENTMESSAGEID, getClientMessageID());
		ma.setDate(EXTRACTEDTIME, getExtractedTime());
		ma.setDate(PROCESSEDTIME, getProcessedTime());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velterio.message.Messageable#populate(com.velterio.message.MessageableReader)
	 */
	public void populate(MessageableReader ma) {
		// Every field is overwritten with whatever the reader returns for its key, so no value
		// from before the call is kept.
		setClientMessageID(ma.getInteger(CLIENTMESSAGEID));
		setExtractedTime(ma.getDate(EXTRACTEDTIME));
		setProcessedTime(ma.getDate(PROCESSEDTIME));
	}
}
