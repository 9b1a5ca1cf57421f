package com.valrivik.api.allocation;

/**
 * Creation methods shared by UserDataManager and BulkUserDataManager.
 */
public interface BaseUserDataManager
{
    /**
     * Creates a new allocation strategy
     * @return
     */
    public AllocationStrategy createAllocationStrategy();

    /**
     * Creates a new allocation for inclusion in an allocation strategy.
     * @return
     */
    public Allocation createAllocation();
}
