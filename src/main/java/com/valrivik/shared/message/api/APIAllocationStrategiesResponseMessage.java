/*
 * Response message that carries a list of allocation strategies, written and read under one fixed
 * list key through the inherited messageable-list accessors.
 */
package com.valrivik.shared.message.api;

import java.util.List;

public class APIAllocationStrategiesResponseMessage extends APIResponseMessage {
	private static final String ALLOCATIONSTRATEGIES = "ALLOCATIONSTRATEGIES";

	public void setAllocationStrategies(List strategies) {
		super.setMessageableList(ALLOCATIONSTRATEGIES, strategies);
	}

	public List getAllocationStrategies() {
		return super.getMessageableList(ALLOCATIONSTRATEGIES);
	}
}
