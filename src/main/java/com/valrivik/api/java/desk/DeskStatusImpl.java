/*
 * Holds an error flag and a text message, and copies both to and from a message under the same two
 * keys.
 */
package com.valrivik.api.java.desk;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.desk.DeskStatus;

public class DeskStatusImpl implements DeskStatus, Messageable {
	
	public final static String ISERROR = "isError";
	public final static String MESSAGE = "message";

	/**
	 * This is a Boolean rather than a boolean, so it is null when never set or when the reader
	 * returns null. Unboxing a null value throws a NullPointerException.
	 */
	private Boolean isError;
	private String message;
	
	/**
	 * Creates a new instance of DeskStatusImpl
	 */
	public DeskStatusImpl() {
	}

	public Boolean getIsError() {
		return isError;
	}

	public void setIsError(Boolean isError) {
		this.isError = isError;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setBoolean(ISERROR, isError);
		ma.setString(MESSAGE, message);
	}

	/**
	 * Assigns both fields from the reader, using the keys that toMessageAdapter writes.
	 */
	public void populate(MessageableReader ma) {
		isError = ma.getBoolean(ISERROR);
		message = ma.getString(MESSAGE);
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append(ISERROR).append(": ").append(isError).append("\n");
		buf.append(MESSAGE).append(": ").append(message).append("\n");
		return buf.toString();
	}
}
