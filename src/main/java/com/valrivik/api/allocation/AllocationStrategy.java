package com.valrivik.api.allocation;

import com.valrivik.shared.businessobject.AllocationFund;

import java.util.Collection;

/**
 * A named group of fund allocations. Both user data managers remove strategies by this name.
 */
public interface AllocationStrategy
{
    /**
     * Sets the strategy name.
     *
     * @param strategyName
     */
    public void setStrategyName(String strategyName);

    /**
     * Sets the fund allocation entries.
     *
     * @param allocations
     */
    public void setAllocations(Collection<AllocationFund> allocations);

    /**
     * Gets the strategy name.
     *
     * @return
     */
    public String getStrategyName();

    /**
     * Gets the fund allocations for this strategy.
     *
     * @return
     */
    public Collection<AllocationFund> getAllocations();
}
