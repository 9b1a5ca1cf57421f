package com.valrivik.shared.message.api;

import com.valrivik.api.java.allocation.UserDataEventImpl;
import com.valrivik.server.core.model.AllocationStrategyImpl;

/**
 * The Class APIUserDataEventMessage.
 */
public class APIUserDataEventMessage extends APIResponseMessage {
	
	/**
	 * The Constant EVENT.
	 */
	private static final String EVENT = "EVENT";
	
	/**
	 * Same key text as the update-allocation-strategy request. Here it rides on a response
	 * message.
	 */
	private static final String ALLOCATIONSTRATEGY = "ALLOCATIONSTRATEGY";

	/**
	 * Sets the event.
	 * 
	 * @param event the new event
	 */
	public final void setEvent(UserDataEventImpl event) {
		super.setMessageable(EVENT, event);
	}

	/**
	 * Gets the event.
	 * 
	 * @return the event
	 */
	public final UserDataEventImpl getEvent() {
		// Returns null when nothing is stored under EVENT.
		UserDataEventImpl result = null;
		Object temp = super.getMessageable(EVENT);
		if(temp != null) {
			// Any stored type other than UserDataEventImpl throws ClassCastException here.
			result = (UserDataEventImpl) temp;
		}
		return result;
	}
	
	/**
	 * Sets the AllocationStrategy.
	 * 
	 * @param allocationStrategy the new allocationStrategy
	 */
	public final void setAllocationStrategy(AllocationStrategyImpl allocationStrategy) {
		setMessageable(ALLOCATIONSTRATEGY, allocationStrategy);
	}

	/**
	 * Gets the allocationStrategy.
	 * 
	 * @return the allocationStrategy
	 */
	public final AllocationStrategyImpl getAllocationStrategy() {
		// A stored value that is not an AllocationStrategyImpl throws ClassCastException.
		return (AllocationStrategyImpl) super.getMessageable(ALLOCATIONSTRATEGY);
	}
	
}
