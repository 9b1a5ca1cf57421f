/*
 * Message carrying one integer, the count of active clients, under a single key.
 */
package com.valrivik.shared.message.api;

import com.velterio.message.AbstractMessage;

/**
 * The Class ActiveClientCountMessage.
 */
public class ActiveClientCountMessage extends  AbstractMessage {
	
	private static final String CLIENT_COUNT = "clientCount";

	/**
	 * Final, so no subclass can change where the count is stored.
	 */
	public final void setActiveClientCount(Integer clientCount) {
		setInteger(CLIENT_COUNT, clientCount);
	}
	
	public Integer getActiveClientCount() {
		return getInteger(CLIENT_COUNT);
	}

}
