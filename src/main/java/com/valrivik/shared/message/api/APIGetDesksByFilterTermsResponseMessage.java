package com.valrivik.shared.message.api;

import com.valrivik.api.desk.Desk;
import com.valrivik.api.desk.DeskStatus;
import com.valrivik.api.java.desk.DeskStatusImpl;

import java.util.List;

/**
 * The <code>APIGetDesksByFilterTermsResponseMessage</code> provides an implementation for the
 * message to get desks by filter terms
 */
public class APIGetDesksByFilterTermsResponseMessage extends APIResponseMessage {

	/**
	 * Constant for the desks
	 */
	private static final String DESKS = "DESKS";
	private static final String REQUESTING_USER = "REQUESTING_USER";
	private static final String DESKSTATUS = "DESKSTATUS";

	/**
	 * Public constructor
	 */
	public APIGetDesksByFilterTermsResponseMessage() {
	}

	public DeskStatus getDeskStatus() {
		// Cast to DeskStatusImpl, matching the setter's parameter type. A stored DeskStatus of any
		// other implementation throws ClassCastException.
		return (DeskStatusImpl) super.getMessageable(DESKSTATUS);
	}

	public void setDeskStatus(DeskStatusImpl status) {
		super.setMessageable(DESKSTATUS, status);
	}

	/**
	 * This method returns the clientUserName in the response message.
	 * 
	 * @return String
	 */
	public String getClientUserName() {
		return this.getString(REQUESTING_USER);
	}

	/**
	 * This method sets the clientUserName in the response message.
	 * 
	 * @param clientUserName
	 */
	public void setClientUserName(String clientUserName) {
		super.setString(REQUESTING_USER, clientUserName);
	}

	/**
	 * This method returns the desks.
	 * 
	 * @return List
	 */
	public List<Desk> getDesks() {
		// Returned as List<Desk> without element checks; the generic type is not enforced on what
		// was stored.
		return super.getMessageableList(DESKS);
	}

	/**
	 * This method sets the desks in the response message.
	 * 
	 * @param deskDtos
	 */
	public void setDesks(List<Desk> deskDtos) {
		super.setMessageableList(DESKS, deskDtos);
	}
}
