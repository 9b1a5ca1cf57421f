/*
 * Message carrying a single date, stored under the TIMESTAMP key and read back with getDate.
 */
package com.velterio.message;

import java.util.Date;

public class ClientSyncPointMessage extends AbstractMessage {
	public static final String TIMESTAMP = "TIMESTAMP";

	public ClientSyncPointMessage() {
	}

	public ClientSyncPointMessage(Date date) {
		setDate(TIMESTAMP, date);
	}//EOM

	public Date getDate() {
		return getDate(TIMESTAMP);
	}//EOM
}//EOC
