package com.valrivik.api.allocation;

/**
 * Same events as UserDataListener, but each call also carries the user ID. BulkUserDataManager
 * acts on a specified user rather than the current one.
 */
public interface BulkUserDataListener
{
    /**
     * Provides notification when a change to the user's allocation preferences has occurred.
     *
     * @param userId TradeWeb User ID
     * @param allocationStrategy
     * @param userDataEvent the type of operation which was performed (e.g. CREATE, UPDATE, REMOVE)
     * @param requestId
     */
    public void userDataChanged(String userId, AllocationStrategy allocationStrategy, UserDataEvent userDataEvent, Integer requestId);

    /**
     * Provides notification when a change to the fund to counterparty mapping has occurred.
     *
     * @param userId TradeWeb User ID
     * @param fundId
     * @param counterpartyId
     * @param userDataEvent
     * @param requestId
     */
    public void fundCounterpartyChanged(String userId, String fundId, String counterpartyId, UserDataEvent userDataEvent, Integer requestId);
}
