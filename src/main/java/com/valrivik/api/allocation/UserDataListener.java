package com.valrivik.api.allocation;

/**
 * Change events for the current user, so no user ID is passed. Register through
 * UserDataManager.addUserDataListener.
 */
public interface UserDataListener
{
    /**
     * Provides notification when a change to the user's allocation preferences has occurred.
     *
     * @param allocationStrategy
     * @param userDataEvent the type of operation which was performed (e.g. CREATE, UPDATE, REMOVE)
     * @param requestId
     */
    public void userDataChanged(AllocationStrategy allocationStrategy, UserDataEvent userDataEvent, Integer requestId);

    /**
     * Provides notification when a change to the fund to counterparty mapping has occurred.
     *
     * @param fundId
     * @param counterpartyId
     * @param userDataEvent
     * @param requestId
     */
    public void fundCounterpartyChanged(String fundId, String counterpartyId, UserDataEvent userDataEvent, Integer requestId);
}
