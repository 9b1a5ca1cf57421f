package com.valrivik.api.allocation;

/**
 * Manages allocation or fund to counterparty mappings for the current user.
 */
public interface UserDataManager extends BaseUserDataManager
{
    /**
     * Save or update an allocation strategy.
     *
     * @param strategy
     * @return REQUEST_MANAGER_SAVE_SUCCESS_CODE
     *         REQUEST_MANAGER_SAVE_FAILED_CODE
     */
    public Integer saveAllocationStrategy(AllocationStrategy strategy);

    /**
     * Removes the allocation strategy from the user's allocation preferences.
     * @param strategyName
     * @return REQUEST_MANAGER_REMOVE_SUCCESS_CODE
     *         REQUEST_MANAGER_REMOVE_FAILED_CODE
     */
    public Integer removeAllocationStrategy(String strategyName);

    /**
     * Retrieves the user's saved allocation strategies and returns a collection of AllocationStrategy objects via a callback.
     *
     * @param callback
     * @return REQUEST_MANAGER_GET_SUCCESS_CODE
     *         REQUEST_MANAGER_GET_FAILED_CODE
     */
    public Integer getAllocationStrategies(UserDataCallback callback);

    /**
     * Adds a user data listener.
     *
     * @param listener
     */
    public void addUserDataListener(UserDataListener listener);

    /**
     * Clears the list of user data listeners.
     */
    public void clearUserDataListeners();

    /**
     * Removes a user data listener.
     *
     * @param listener
     */
    public void removeUserDataListener(UserDataListener listener);

    /**
     * Saves the fund to counterparty mapping information.
     *
     * @param fundId
     * @param counterpartyId
     * @return REQUEST_MANAGER_SAVE_SUCCESS_CODE
     *         REQUEST_MANAGER_SAVE_FAILED_CODE
     */
    public Integer saveFundCounterparty(String fundId, String counterpartyId);

    /**
     * Removes the fund to counterparty mapping information.
     *
     * @param fundId
     * @param counterpartyId
     * @return REQUEST_MANAGER_REMOVE_SUCCESS_CODE
     *         REQUEST_MANAGER_REMOVE_FAILED_CODE
     */
    public Integer removeFundCounterparty(String fundId, String counterpartyId);
}
