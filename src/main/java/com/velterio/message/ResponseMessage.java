/*
 * Reply message that ties a status string to the integer id of the message it answers.
 */
package com.velterio.message;

public class ResponseMessage extends AbstractMessage {

	public final static String REFERENCEMESSAGEID = "REFERENCEMESSAGEID";
	public final static String STATUS = "STATUS";
	/**
	 * setStatus accepts any string; these three constants are the values the class itself names.
	 */
	public final static String STATUS_ERROR = "ERROR";
	public final static String STATUS_OK = "OK";
	public final static String STATUS_RECOVERY = "RECOVERY";

	public ResponseMessage() {
	}

	public ResponseMessage(Integer referenceMessageId, String status) {
		setReferenceMessageId(referenceMessageId);
		setStatus(status);
	}

	public void setReferenceMessageId(Integer referenceMessageId) {
		setInteger(REFERENCEMESSAGEID, referenceMessageId);
	}

	public Integer getReferenceMessageId() {
		return getInteger(REFERENCEMESSAGEID);
	}

	public void setStatus(String status) {
		setString(STATUS, status);
	}

	public String getStatus() {
		return getString(STATUS);
	}

	/**
	 * The constant is compared first, so a missing or null status yields false rather than an
	 * exception.
	 */
	public boolean isError() {
		return STATUS_ERROR.equals(getStatus());
	}
	
    @Override
    public String toLogString()
    {
        // Appends status and reference id, giving for example "...-ERROR-42"; absent values print
        // as "null".
        return super.toLogString() + "-" + getStatus() + "-" + getReferenceMessageId();
    }
}
