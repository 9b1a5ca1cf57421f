/*
 * Response carrying a desk object, which is stored and read back under the "desk" key.
 */
package com.valrivik.shared.message.api;

import com.valrivik.api.desk.Desk;

public class DeskEventMessage extends APIResponseMessage {
	
	public static final String DESK = "desk";
	public static final String USERNAME = "username";

	public DeskEventMessage() {}
	
	public Desk getDesk() {
		return (Desk) getMessageable(DESK);
	}
	
	public void setDesk(Desk desk) {
		setMessageable(DESK, desk);
	}
}
