/*
 * Synchronous response holding a single list under key LIST, written and read through the
 * inherited messageable-list storage.
 */
package com.valrivik.shared.message.api;

import java.util.List;

public class APIGetClearingCycleStatusResponseMessage extends APISynchronousResponseMessage {
	private static final String LIST = "LIST";

	public List getList() {
		return super.getMessageableList(LIST);
	}

	public void setList(List list) {
		super.setMessageableList(LIST, list);
	}

}
