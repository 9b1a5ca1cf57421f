/*
 * Holds one transaction event: the operation, the trader and institution it came from, and two
 * flags for a state change and an approval change. It copies these to and from a labeled message.
 * toMessageAdapter and populate use the same five private labels, so a reader filled from this
 * writer restores every field. clone gives a shallow field-by-field copy.
 */
package com.valrivik.api.java.transactions;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.valrivik.api.transactions.TransactionEvent;
import com.valrivik.api.transactions.TransactionOperation;

public class TransactionEventImpl implements TransactionEvent, Messageable, Cloneable {
	private static final String OPERATION = "OPERATION";
	private static final String EVENT_SOURCE_TRADER = "EVENT_SOURCE_TRADER";
	private static final String EVENT_SOURCE_INSTITUTION = "EVENT_SOURCE_INSTITUTION";
	private static final String STATE_CHANGE = "STATE_CHANGE";
	/**
	 * This label string is the key on the wire. The writer and the reader must use exactly the
	 * same text, so changing its spelling stops older messages from being read.
	 */
	private static final String APPROVAL_CHNAGE = "APPROVAL_CHNAGE";
	
	public static final String BROADCASTED_EVENT = "BROADCASTED_EVENT";
	public static final String EVENT_INITIATOR_INSTITUTION_ID = "EVENT_INITIATOR_INSTITUTION_ID";
	private String eventSourceInstitution;
	private String eventSourceTrader;
	private TransactionOperation operation;
	/**
	 * These are Boolean objects, so populate can store whatever the reader returns. Until populate
	 * or a setter runs, a new event reports no state change and an approval change.
	 */
	private Boolean stateChange = Boolean.FALSE;
	private Boolean approvalChange = Boolean.TRUE;

	
	public String getEventSourceInstitution() {
		return eventSourceInstitution;
	}

	public void setEventSourceInstitution(String eventSourceInstitution) {
		this.eventSourceInstitution = eventSourceInstitution;
	}

	public String getEventSourceTrader() {
		return eventSourceTrader;
	}

	public void setEventSourceTrader(String eventSourceTrader) {
		this.eventSourceTrader = eventSourceTrader;
	}

	public TransactionOperation getOperation() {
		return operation;
	}

	public void setOperation(TransactionOperation operation) {
		this.operation = operation;
	}
	
	/**
	 * The flags are printed as stored, so a null flag shows as "null" even though the is-methods
	 * report false for it.
	 */
	public String toString(){
		StringBuffer result = new StringBuffer();
		result.append("Transaction Event Details:\n");
		result.append("Operation: " + operation + "\n");
		result.append("EVENT_SOURCE_TRADER: " + eventSourceTrader + "\n");
		result.append("EVENT_SOURCE_INSTITUTION: " + eventSourceInstitution + "\n");
		result.append("STATE_CHANGE: " + this.stateChange + "\n");
		result.append("APPROVAL_CHNAGE: " + this.approvalChange + "\n");
		return result.toString();
		
	}

	public void toMessageAdapter(MessageableWriter ma) {
		ma.setLabeledEnum(OPERATION, operation);
		ma.setString(EVENT_SOURCE_TRADER, eventSourceTrader);
		ma.setString(EVENT_SOURCE_INSTITUTION, eventSourceInstitution);
		ma.setBoolean(STATE_CHANGE, stateChange);
		ma.setBoolean(APPROVAL_CHNAGE, approvalChange);
	}

	public void populate(MessageableReader ma) {
		this.operation = ma.getLabeledEnum(OPERATION, TransactionOperation.class);
		this.eventSourceTrader = ma.getString(EVENT_SOURCE_TRADER);
		this.eventSourceInstitution = ma.getString(EVENT_SOURCE_INSTITUTION);
		// populate replaces both defaults, including the default true for approvalChange, with the
		// values read from the message.
		this.stateChange = ma.getBoolean(STATE_CHANGE);
		this.approvalChange = ma.getBoolean(APPROVAL_CHNAGE);
	}
	
	public void setApprovalChange(boolean approvalChange) {
		this.approvalChange = approvalChange;
	}

	public void setStateChange(boolean stateChange) {
		this.stateChange = stateChange;
	}
	/**
	 * A null flag counts as false here, which can happen after populate. The same rule applies in
	 * isStateChange.
	 */
	public boolean isApprovalChange() {
		return this.approvalChange != null && this.approvalChange;
	}

	public boolean isStateChange() {
		return this.stateChange != null && this.stateChange;
	}
	/**
	 * This is Object.clone, so the copy shares the operation and string references with the
	 * original.
	 */
	public Object clone() throws CloneNotSupportedException  {
		return super.clone();
	}	
}
