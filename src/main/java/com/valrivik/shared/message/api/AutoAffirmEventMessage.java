/*
 * Response holding an auto-affirm object and a requesting user name, each under a separate key.
 */
package com.valrivik.shared.message.api;

import com.velterio.message.Messageable;
import com.valrivik.api.autoAffirm.AutoAffirm;

/**
 * Represents a round trip for an autoaffimation relationship for the functions
 * of submit/remove.
 */
public class AutoAffirmEventMessage extends APIResponseMessage {
	public static String AUTOAFFIRM = "AUTOAFFIRM";
	public final String REQUESTING_USER = "REQUESTING_USER";
	
	public AutoAffirmEventMessage() {}

	public String getClientUserName() {
		return getString(REQUESTING_USER);
	}
	
	public void setClientUserName(String clientUserName) {
		setString(REQUESTING_USER, clientUserName);
	}
	
	public AutoAffirm getAutoAffirm() {
		return (AutoAffirm) getMessageable(AUTOAFFIRM);
	}
	
	/**
	 * The cast lets the value be stored; an AutoAffirm that is not Messageable throws
	 * ClassCastException.
	 */
	public void setAutoAffirm(AutoAffirm autoAffirm) {
		setMessageable(AUTOAFFIRM, (Messageable) autoAffirm);
	}
}
