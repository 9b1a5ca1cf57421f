package com.valrivik.shared.message.api;

import com.valrivik.server.core.model.AllocationStrategyImpl;

public class APIUpdateAllocationStrategyMessage extends APIRequestMessage {

	/**
	 * Same key text as the allocation strategy field of the user data event message.
	 */
	private static final String ALLOCATIONSTRATEGY = "ALLOCATIONSTRATEGY";
	
	/**
	 * Sets the allocation strategy.
	 * 
	 * @param allocationStrategy
	 *            the allocationStrategy
	 */
	public void setAllocationStrategy(AllocationStrategyImpl allocationStrategy) {
		super.setMessageable(ALLOCATIONSTRATEGY, allocationStrategy);
	}
	
	/**
	 * Gets the allocation strategy.
	 * 
	 * @return the allocation strategy
	 */
	public AllocationStrategyImpl getAllocationStrategy() {
		// A stored value that is not an AllocationStrategyImpl throws ClassCastException.
		return (AllocationStrategyImpl)super.getMessageable(ALLOCATIONSTRATEGY);
	}
}
