package com.valrivik.api.allocation;

/**
 * Manages allocation or fund to counterparty mappings for a specified user.  This is useful when a bulk load of data is required on demand
 * instead of just keeping track of changes through events.  This can be usefull when prompting the user for changes or kicking off a bulk
 * changed to fund or counterparty relationships.
 */
public interface BulkUserDataManager extends BaseUserDataManager
{
    /**
     * Save or update an allocation strategy for the specified user.
     *
     * @param userId TradeWeb user ID
     * @param allocationStrategy
     * @return REQUEST_MANAGER_SAVE_SUCCESS_CODE
     *         REQUEST_MANAGER_SAVE_FAILED_CODE
     */
    public Integer saveAllocationStrategy(String userId, AllocationStrategy allocationStrategy);

    /**
     * Removes the allocation strategy from the user's allocation preferences.
     *
     * @param userId TradeWeb user ID
     * @param strategyName
     * @return REQUEST_MANAGER_REMOVE_SUCCESS_CODE
     *         REQUEST_MANAGER_REMOVE_FAILED_CODE
     */
    public Integer removeAllocationStrategy(String userId, String strategyName);

    /**
     * Retrieves the user's saved allocation strategies and returns a collection of AllocationStrategy objects via a callback.
     *
     * @param userId TradeWeb user ID
     * @param callback
     * @return REQUEST_MANAGER_GET_SUCCESS_CODE
     *         REQUEST_MANAGER_GET_FAILED_CODE
     */
    public Integer getAllocationStrategies(String userId, UserDataCallback callback);

    /**
     * Adds a user data listener.
     *
     * @param listener
     */
    public void addBulkUserDataListener(BulkUserDataListener listener);

    /**
     * Clears the list of user data listeners.
     */
    public void clearBulkUserDataListeners();

    /**
     * Removes a user data listener.
     *
     * @param listener
     */
    public void removeBulkUserDataListener(BulkUserDataListener listener);

    /**
     * Saves the fund to counterparty mapping information.
     *
     * @param userId TradeWeb user ID
     * @param fundId
     * @param counterpartyId
     * @return REQUEST_MANAGER_SAVE_SUCCESS_CODE
     *         REQUEST_MANAGER_SAVE_FAILED_CODE
     */
    public Integer saveFundCounterparty(String userId, String fundId, String counterpartyId);

    /**
     * Removes the fund to counterparty mapping information.
     *
     * @param userId TradeWeb user ID
     * @param fundId
     * @param counterpartyId
     * @return REQUEST_MANAGER_REMOVE_SUCCESS_CODE
     *         REQUEST_MANAGER_REMOVE_FAILED_CODE
     */
    public Integer removeFundCounterparty(String userId, String fundId, String counterpartyId);
}
