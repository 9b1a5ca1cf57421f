/*
 * Carries a list of Messageable audit entries under the CLIENTAUDITTIMES key, stored and fetched
 * through AbstractMessage's list accessors.
 */
package com.velterio.message;

import java.util.ArrayList;
import java.util.Vector;

public class MessagingAuditClientTimesMessage extends AbstractMessage {
	private static String CLIENTAUDITTIMES = "CLIENTAUDITTIMES";

	public MessagingAuditClientTimesMessage() {
	}

	public MessagingAuditClientTimesMessage(ArrayList clientAuditTimes) {
		setClientAuditTimes(clientAuditTimes);
	}

	public void setClientAuditTimes(ArrayList clientAuditTimes) {
		setMessageableList(CLIENTAUDITTIMES, clientAuditTimes);
	}

	/**
	 * The setter takes an ArrayList but this returns a Vector, so the caller never gets back the
	 * list instance it passed in.
	 */
	public Vector getClientAuditTimes() {
		return getMessageableList(CLIENTAUDITTIMES);
	}
}
