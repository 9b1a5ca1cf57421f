/*
 * Carries a list of confirmation statuses and converts it to and from a message. It writes the
 * list under one key and reads it back from that same key, so both methods must keep using it.
 */
package com.valrivik.api.java.confirmation;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.confirmation.ConfirmationEvent;

import java.util.List;

/**
 * Implementation of ConfirmationEvent
 * 
 */
public class ConfirmationEventImpl implements ConfirmationEvent, Messageable {
	private static final String CONFIRMATIONSTATUS = "CONFIRMATIONSTATUS";

	/**
	 * Raw list held by reference: the setter keeps the caller's own list, and populate replaces it
	 * outright with whatever the reader returns.
	 */
	List confirmationStatusImplList;

	public ConfirmationEventImpl() {
	}

	public List getConfirmationStatusList() {
		return confirmationStatusImplList;
	}

	public void setConfirmationStatusList(List confirmationStateImplList) {
		this.confirmationStatusImplList = confirmationStateImplList;
	}

	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setMessageableList(CONFIRMATIONSTATUS, confirmationStatusImplList);
	}

	@Override
	public void populate(MessageableReader ma) {
		confirmationStatusImplList = ma.getMessageableList(CONFIRMATIONSTATUS);
	}
}
